package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.FileDownloadListener;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieSubtitleBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.ui.dialogs.PlayUrlDialog;
import com.zenverex.max.ui.popwindow.AnchoredPopup;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.MyAnimationUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.UiUtils;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.util.chromecast.CastManager;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener,
        VideoGestureView.VideoLockGestureListener {


    @BindView(R.id.dcpE) LinearLayout subtitleLayout;

    @BindView(R.id.dGpy) IconView anchorView;
    @BindView(R.id.daqJ) FrameLayout commentFrame;
    @BindView(R.id.dfWb) MediaRouteButton castButton;
    @BindView(R.id.dHgq) TextView commentHintText;
    @BindView(R.id.dclJ) SubtitleLinesView cueView;
    @BindView(R.id.dDtB) View autoHideView;
    @BindView(R.id.dfWi) View castTipView;
    @BindView(R.id.dgEg) MediaRouteButton castButton2;
    @BindView(R.id.dBoo) FrameLayout commentToggleLayout;
    @BindView(R.id.dCuc) View connectTipView;
    @BindView(R.id.detZ) IconView castControlView;
    @BindView(R.id.dgTR) IconView pipIconView;
    @BindView(R.id.dACO) TextView castEntryText;
    @BindView(R.id.ddti) RelativeLayout controlLayout;
    @BindView(R.id.dgYn) TextView commentCountView;
    @BindView(R.id.dBTg) RelativeLayout playlistLayout;
    private final Context context = this;

    @BindView(R.id.dEhb)
    public RelativeLayout commentLayout2;


    private int mSource;
    private int localParsingmSource;

    private MovieDetailBean2 movieTVHomeBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;

    private String movie_id;

    private CastContext mCastContext;
    private SessionManager mSessionManager;
    private CastStateListener mCastStateListener;

    /* 画中画 */
    private boolean isPIPMode;

    private String MOVIE_SUBTITLE;
    private long currentTime;
    private int playUrlType;
    private String nowPlayingUrl;

    private PlayInfo mdatabean = new PlayInfo();
    private String subtitlePath;
    public boolean isOpenToolsDialog = false;


    String title = "";
    private boolean isToolsOut = false;
    private String subLink = "";
    boolean cc_switch = true;
    private boolean isClickChromeCast;
    private long is_local = 0;

    private String chromecastCDNOrToUrl = ""; // Chromecast连接播放地址


    private interface CdnUrlCallback {
        void onUrl(String cdn);

        void onUrlList(List<String> cdnList);
    }

    private void getSubtitleData(final MovieSubtitleBean.MovieSubittleInfoBean2 subtitle,
                                 final boolean isFull, final String type) {
        subtitlePath = StorageUtil.getDownloadsPath() + File.separator + subtitle.t_name;
        MOVIE_SUBTITLE = type + subtitle.lang;
        if (new File(StorageUtil.getDownloadsPath() + File.separator + subtitle.t_name).exists()) {
            currentTime = SpUtil.getLong(
                    getApplicationContext(),
                    MOVIE_SUBTITLE,
                    0L
            ) + SpUtil.getLong(
                    getApplicationContext(),
                    MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0L);
            setSubtitle(isFull);
        } else {
            ApiRequests.downloadFile(subtitle.sub,  // 文件URL地址
                    StorageUtil.getDownloadsPath()
                            + File.separator + subtitle.t_name // 文件下载完成要存储的位置
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new FileDownloadListener() {
                        @Override
                        public void onFileReady(File file) {
                            try {
                                FileUtils.unzip(file.getAbsolutePath(),
                                        StorageUtil.getDownloadsPath(),
                                        true);

                                boolean isReoption = (localParsingmSource == 5
                                        || (localParsingmSource == 1 && (playUrlType == 7 || playUrlType == 8)));
                                // 字幕时间偏移处理
                                double af = isReoption
                                        ? (subtitle.mflx_forward > 0
                                        ? subtitle.mflx_forward : subtitle.mflx_delay > 0
                                        ? -subtitle.mflx_delay : 0)
                                        : (subtitle.m123_forward > 0
                                        ? subtitle.m123_forward : subtitle.m123_delay > 0
                                        ? -subtitle.m123_delay : 0);

                                currentTime = (long) (af * 1000);
                                SpUtil.putLong(
                                        MoviePlayActivity.this.getApplicationContext(),
                                        MOVIE_SUBTITLE + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        currentTime);

                                setSubtitle(isFull);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if (subtitleLayout != null) {
                                subtitleLayout.setVisibility(View.GONE);
                            }
                        }

                    });
        }

    }

    private void goDownload(int langIndex) {
        sendPoint(langIndex);

        int caInt4id = (int) SharedPrefsHelper.get(context, StringConstants.encodedText83, 0);
        if (SessionManager2.getInstance().hasAnyPurchase()) {  // 购买过
            addDTask("3");
        } else if (ShareHelper.isPackageInstalled(App.getAppContext(),
                ShareHelper.getTargetPackage())) {  // 工具已安装
            if (caInt4id < 3) {  // 次数小于3，可直接下载
                addDTask("2");
            } else {
                VipActivity.startActivity(this, 10);
            }
        } else {
            isOpenToolsDialog = true;
            CastManager.showToolsDialog(this, 1,
                    new CastManager.CastCallback() {
                        @Override
                        public void close() {
                            showInstallToolsFeedback();
                        }
                    });
            EventReporter.reportToolsEvent(
                    movie_id, title,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "1",
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0, 12,
                    mdatabean.episodeId,
                    "",
                    "",
                    "",
                    "1"
            );
        }
    }

    private void goFeedBack(PageType pageType) {
        String episode = (movieTVSeriesMyflixerDetailEPSBeanNew3 == null) ? "0"
                : (movieTVSeriesMyflixerDetailEPSBeanNew3.id + "");
        sendPoint(60);
        Intent intent = new Intent(context, SinglePageActivity.class);
        intent.putExtra(SinglePageActivity.
                BUNDLE_KEY_PAGE, pageType.getValue());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                movie_id + "_" + episode);
        context.startActivity(intent);
    }

    private void goSelectTheme(int langIndex) {
        sendPoint(langIndex);
        ThemeSelectActivity.startMyActivity(this, 230, "2");
    }

    private void goShare(int langIndex) {
        sendPoint(langIndex);
        ShareUtils.share(this, StringDecoder.decode(new byte[]{}, new byte[]{}), movie_id, title, 3);
    }

    private void goTools() {
        if (ShareHelper.isPackageInstalled(this,
                ShareHelper.getTargetPackage())) {  // 已安装
            App.adEnabled = false;
            ShareHelper.openTools(this, "1",
                    mSource, 0);
        } else {  // 未安装
            ChannelBean configBean = SessionManager2.getInstance().getSavedConfig();
            if (configBean != null) {
                App.adEnabled = false;
                StorageUtil.openUrlInBrowser(this,
                        SignatureUtil.buildToolsDownloadUrl(
                                configBean.l3,
                                configBean.bundleid,
                                "2",
                                configBean.l2,
                                "1",
                                mSource,
                                0
                        ));
            }
        }
        playlistLayout.setVisibility(View.GONE);
    }

    private void goneTime() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (autoHideView.getVisibility() == View.VISIBLE) {
                    autoHideView.setVisibility(View.GONE);
                }
            }
        }, 8 * 1000);
    }

    private void gotoChromecast(boolean isTvMode) {
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            loadRemoteMedia(isTvMode);
        } else {
            if (SessionManager2.getInstance().isTypeZero()) {
                if (isClickChromeCast) {
                    loadRemoteMedia(isTvMode);
                } else {
                    showLockDialog("3");
                }
            } else {
                int caInt4id = (int) SharedPrefsHelper.get(
                        ResourceUtils.getContext(), StringConstants.encodedText84, 0);
                if (caInt4id < 3) {
                    loadRemoteMedia(isTvMode);
                } else {
                    VipActivity.startActivity(this, 22);
                }
            }
        }
    }

    private void gotoDLAN() {
        ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
        if (channelBean == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.a22request_real, null);
            AnchoredPopup anchoredPopup = new AnchoredPopup(-160, popupView, anchorView);
            PopupWindow popupWindow = anchoredPopup.getPopupWindow();
            TextView sponsor = popupView.findViewById(R.id.dGgc);
            sponsor.setText(StringDecoder.getInstance().getText(977));
            sponsor.setOnClickListener(v -> {
                EventReporter.reportPlayEvent(
                        movie_id, title, mSource,
                        73,
                        "",
                        "",
                        5, 0, "", (int) SharedPrefsHelper.get(ResourceUtils.getContext(), StringConstants.encodedText86, 0)
                );

                IntentRouter.openPlayer(MoviePlayActivity.this,
                        (is_local == 1) ? chromecastCDNOrToUrl : nowPlayingUrl,
                        title,
                        movie_id,
                        0
                );
                popupWindow.dismiss();
            });


            TextView reboot = popupView.findViewById(R.id.dcsy);
            reboot.setText(StringDecoder.getInstance().getText(991));
            reboot.setOnClickListener(v -> {
                EventReporter.reportPlayEvent(
                        movie_id, title, mSource,
                        74,
                        "",
                        "",
                        5, 0, "", (int) SharedPrefsHelper.get(ResourceUtils.getContext(), StringConstants.encodedText86, 0)
                );
                IntentRouter.openPlayer(MoviePlayActivity.this,
                        (is_local == 1) ? chromecastCDNOrToUrl : nowPlayingUrl,
                        title,
                        movie_id,
                        1
                );
                popupWindow.dismiss();
            });


            TextView closeBtn = popupView.findViewById(R.id.deNC);
            closeBtn.setText(StringDecoder.getInstance().getText(1077));
            closeBtn.setOnClickListener(v -> {
                EventReporter.reportPlayEvent(
                        movie_id, title, mSource,
                        78,
                        "",
                        "",
                        5, 0, "", (int) SharedPrefsHelper.get(ResourceUtils.getContext(), StringConstants.encodedText86, 0)
                );
                String urls;
                if (is_local == 1) {
                    urls = chromecastCDNOrToUrl;
                } else {
                    urls = nowPlayingUrl;
                }
                new PlayUrlDialog(this,
                        urls,
                        movie_id,
                        title, mSource)
                        .show();
                popupWindow.dismiss();
            });
        } else {
            if (ShareHelper.isPackageInstalled(App.getAppContext(),
                    ShareHelper.getTargetPackage())) {
                isToolsOut = true;
                getCastCDNUrl(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                        new CdnUrlCallback() {
                            @Override
                            public void onUrl(String surl) {
                                dismissProgressDialog();

                                String pic = "";
                                if (movieTVHomeBean != null && movieTVHomeBean.data != null && !TextUtils.isEmpty(movieTVHomeBean.data.cover)) {
                                    pic = movieTVHomeBean.data.cover;
                                }

                                if (subLink == null) subLink = "";
                                if (TextUtils.isEmpty(surl)) {
                                    ShareHelper.castWithTools(
                                            MoviePlayActivity.this,
                                            title,
                                            movie_id,
                                            "",
                                            movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                                            is_local == 1 ? chromecastCDNOrToUrl : nowPlayingUrl,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            pic,
                                            cc_switch ? subLink : ""
                                    );
                                } else {
                                    ShareHelper.castWithTools(MoviePlayActivity.this,
                                            title,
                                            movie_id,
                                            "",
                                            movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                                            surl,
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            pic,
                                            cc_switch ? subLink : ""
                                    );
                                }
                            }

                            @Override
                            public void onUrlList(List<String> cdnList) {

                            }
                        });
            } else { // 未安装工具
                isOpenToolsDialog = true;
                if (subLink == null) subLink = "";
                CastManager.showCastToolsDialog(this, nowPlayingUrl, title,
                        movie_id,
                        movieTVSeriesMyflixerDetailEPSBeanNew3.id + "",
                        cc_switch ? subLink : "",
                        movieTVHomeBean.data.cover);
            }
        }
    }

    /**
     * 画中画模式下隐藏工具条
     */
    private void hideControl() {
        if (isPIPMode) {
            cueView.setVisibility(View.GONE);
            pipIconView.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏横版评论布局区域
     */
    private void hideHCommentLayout(int commentListRealHeight) {
        sentPointCommentLen();

        commentHintText.setVisibility(View.VISIBLE);
        commentCountView.setVisibility(View.VISIBLE);
        commentToggleLayout.setVisibility(View.VISIBLE);
        goneSystemUi();

        if (commentListRealHeight == 0) {
            int screenHeight = DisplayUtils.getScreenHeight(this);
            int toScreenHeigth = screenHeight / 5 * 3;
            MyAnimationUtils.animateSize(commentLayout2, toScreenHeigth, DisplayUtils.getScreenHeight(this), new UiUtils() {
                        @Override
                        public void onAnimationEnd(int realSize) {
                            LinearLayout.LayoutParams lp =
                                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT);
                            commentLayout2.setLayoutParams(lp);
                            commentFrame.setVisibility(View.GONE);
                        }
                    }
            );
        } else {
            commentFrame.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            commentLayout2.setLayoutParams(lp);
        }

    }

    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().
                    isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), castButton2);
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), castButton);

                mCastContext = CastContext.getSharedInstance(this);

                mSessionManager = mCastContext.getSessionManager();

                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int newState) {
                        if (newState != CastState.NO_DEVICES_AVAILABLE) {
                            castButton2.setVisibility(View.VISIBLE);
                        }
                    }
                };

                castButton2.setOnClickListener(view -> {
                    EventReporter.reportPlayEvent(movie_id, title, mSource, 14, "", "", 5, 0, "",
                            (int) SharedPrefsHelper.get(ResourceUtils.getContext(),
                                            StringConstants.encodedText86, 0));
                });

                Drawable r = ResourceUtils.getDrawable(R.drawable.g23progress_enrage);
                castButton2.setRemoteIndicatorDrawable(r);

                if (castEntryText != null) {
                    castEntryText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.reportPlayEvent(movie_id, title, mSource, 72,
                                    "", "",
                                    5, 0, "",
                                    (int) SharedPrefsHelper.get(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                            gotoChromecast(false);
                        }
                    });
                }

                // 已与设备连接，隐藏
                if (mSessionManager.getCurrentCastSession() != null &&
                        mSessionManager.getCurrentCastSession().isConnected()) {
                    if (connectTipView != null) {
                        connectTipView.setVisibility(View.GONE);
                        castControlView.setVisibility(View.GONE);
                    }
                }

                if (castTipView != null) {
                    castTipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VipActivity.startActivity(MoviePlayActivity.this, 22);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

}
