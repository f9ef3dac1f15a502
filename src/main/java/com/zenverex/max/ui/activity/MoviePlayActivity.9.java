package com.zenverex.max.ui.activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastSession;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.data.bean.SidebarItem;
import com.zenverex.max.data.bean.ReSidebarData;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.ui.dialogs.SidebarDialog;
import com.zenverex.max.ui.dialogs.AdOptionsDialog;
import com.zenverex.max.ui.dialogs.SubtitleListDialog;
import com.zenverex.max.ui.dialogs.RemindDialog;
import com.zenverex.max.ui.fragment.PlayerControllerFragment;
import com.zenverex.max.ui.widget.CustomSeekView;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.ui.adapter.DialogListener;
import com.zenverex.max.util.MyAnimationUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.UiUtils;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.AppStrings;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * @description 播放页
 */
public class MoviePlayActivity extends BaseActivity2 implements Player.Listener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    private Context context = this;

    // 服务器类型
    public static int selectPlayingServerType = 2;
    private PlayerControllerFragment detailFragment;

    private long currentTime;
    private long showTime;

    @BindView(R.id.ddti)               RelativeLayout controlLayout;    // 控制布局
    @BindView(R.id.dCuc)           View connectTipView;
    @BindView(R.id.dAsk)                LinearLayout batteryLayout;  // 电量布局
    @BindView(R.id.dbVt)                RelativeLayout awardLayout;  //激励视频的布局
    @BindView(R.id.dEfv)                TextView awardTextView;  //激励视频
    @BindView(R.id.dHbw)             GifImageView gifImage; // 广告GIF
    @BindView(R.id.dBTg)        RelativeLayout playlistLayout;
    @BindView(R.id.dgZl)              RelativeLayout bottomBarLayout;
    @BindView(R.id.dFUk)                   LinearLayout adLayout;         // 广告布局

    @BindView(R.id.dDLm)                 IconView bitrateTextView;
    @BindView(R.id.dgTR)                   IconView fullscreenIcon;       // 全屏
    @BindView(R.id.dCoK)              FrameLayout detailContainer; // 详情页

    @BindView(R.id.dEhb)           public RelativeLayout commentLayout2;

    @BindView(R.id.deFA)        TextView downloadSpeedText;
    @BindView(R.id.dclJ)                    SubtitleLinesView cueView;
    @BindView(R.id.daTL)        CustomSeekView alreadyTextView;
    @BindView(R.id.daRE)        RelativeLayout bottomDialogLayout;
    @BindView(R.id.daqJ)        FrameLayout posterContainer;
    @BindView(R.id.detZ)        IconView castControlView;
    @BindView(R.id.daoT)        RelativeLayout castLayout;
    @BindView(R.id.dhDg)        TextView castNameText;

    private int mSource;

    private ExoPlayerWrapper player;
    private String movie_id;
    private String ori_type = "1";

    boolean isShowAlreadyText = false;

    private boolean isClickEspToChromecast;
    private boolean isClickPip;
    private boolean isLockMovie;
    private boolean isPIPMode;
    private String lockTvId;
    private LinearLayout ly_server_all;
    private TextView tv_server1;
    private CastSession mCastSession;
    String title = "";

    private boolean isClickPlayPause = false; //判断是否点击过暂停播放
    private long total_len = 0; //电影播放总长度

    private boolean isiVideoAdShowing = true;

    int jiange_data = (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getAppContext(), StringConstants.encodedText38, 0);

    private ReSidebarData reSidebarData;
    SidebarDialog popre;
    SubtitleListDialog movieSubtitleDialog;

    private boolean isPlayAndD = false;

    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;
    @BindView(R.id.dfuJ)    LinearLayout adContainer3;
    @BindView(R.id.dfUH)    ImageView adImage;

    @BindView(R.id.dfrZ)    ImageView adCloseView;
    boolean isOkBannnerNative = false;
    boolean cc_switch = true;

    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private long is_local = 0;
    private String chromecastCDNOrToUrl = "";

    int countDownTime = 5;
    RemindDialog dialogRem;

    private void setSubTitleLocation(int type) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cueView.getLayoutParams();
        if (type == 0) {
            layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(this, 10.0F));
        } else if (type == 1) {
            if (TextUtils.equals("1", ori_type)) {
                layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(this, 45.0F));
            } else if (TextUtils.equals("2", ori_type)) {
                layoutParams.setMargins(0, 0, 0, ResourceUtils.dp2px(this, 75.0F));
            }
        }
        cueView.setLayoutParams(layoutParams);
    }

    private void setSubTitleLocation2() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) downloadSpeedText.getLayoutParams();
        if (TextUtils.equals("1", ori_type)) {
            layoutParams.setMargins(0, ResourceUtils.dp2px(this, 5.0F), 0, 0);
        } else if (TextUtils.equals("2", ori_type)) {
            layoutParams.setMargins(0, ResourceUtils.dp2px(this, 50.0F), 0, 0);
        }
        downloadSpeedText.setLayoutParams(layoutParams);
    }

    private String subtitlePath;
    private boolean loadSubtitleStatus;

    private void setSubtitle(final boolean ifpop) {
        mSubtitleEngine.c(player.getMediaPlayer());
        mSubtitleEngine.setSubtitlePath(subtitlePath);
        mSubtitleEngine.setOnSubtitlePreparedListener(new com.avery.subtitle.c.b() {
            @Override
            public void a(@Nullable List<com.avery.subtitle.i.c> arrayList) {
                mSubtitleEngine.start();
                mSubtitles.clear();
                mSubtitles.addAll(arrayList);
                loadSubtitleStatus = true;
                if (movieSubtitleDialog != null && player != null && total_len != 0) {
                    movieSubtitleDialog.setLyrics(mSubtitles, 0L);
                }
                mSubtitleEngine.w(currentTime);
            }
        });
        mSubtitleEngine.setOnSubtitleChangeListener(new com.avery.subtitle.c.a() {
            @Override
            public void b(@Nullable List<com.avery.subtitle.i.c> arrayList) {
                if (cc_switch && !isPIPMode) {
                    if (arrayList == null || arrayList.isEmpty()) {
                        cueView.setVisibility(View.GONE);
                        cueView.setDatas(null);
                    } else {
                        cueView.setVisibility(View.VISIBLE);
                        cueView.setDatas(arrayList);
                    }
                } else {
                    cueView.setVisibility(View.GONE);
                }
            }
        });
        if (ifpop) {
            subtitleSetting(true);
        }
    }

    private void setUnLockType() {
        /**
         * 解锁
         */
        isLockMovie = false;
        SpUtil.putBoolean(context, StringConstants.encodedText68 + lockTvId, true);
        int unlockTotalType = SpUtil.getInt(context, StringConstants.encodedText151, 0);
        unlockTotalType = unlockTotalType + 1;
        SpUtil.putInt(context, StringConstants.encodedText151, unlockTotalType);
    }

    private void showAD2(RelativeLayout adContainer2) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (SessionManager2.getInstance().hasAnyPurchase()) {
                return;
            }
            adCloseView.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
            BannerAdManager.getInstance().showMrec(adContainer2, MoviePlayActivity.this, adlistener2);
            if (isOkBannnerNative) {
                BannerAdManager.getInstance().resumeMrec();
            }


        }
    }


    private void showAD3() {


        if (SessionManager2.getInstance().hasAnyPurchase()) {
            return;
        }
        banner3Showed = true;
        BannerAdManager.getInstance().showSecondaryBanner(adContainer3, MoviePlayActivity.this, adlistener3);
        if (banner3Showed && banner3Loaded) {
            if (adImage.getVisibility() == View.GONE)
                adImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示激励视频的广告
     */
    private void showAdRewarded() {

        if (SessionManager2.getInstance().hasAnyPurchase()) {
            return;
        }
        if (SpUtil.getBoolean(ResourceUtils.getAppContext(), StringConstants.encodedText60, false)) {
            return;
        }

        if (System.currentTimeMillis() - showTime > jiange_data) {
            if (SessionManager2.getInstance().retryCount == 1) {
                if (RewardedAdManager.getInstance().isAdReady(this)) {
                    isiVideoAdShowing = false; // 激励视频广告正在播放中
                    onVideoPlayPause();  // 暂停视频播放
                    // 显示激励视频
                    RewardedAdManager.getInstance().showAd2(this);
                    EventReporter.reportCount(8);
                } else {
                    RewardedAdManager.getInstance().preloadAd(this);
                }
            } else {
                InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getAppContext(), null);
            }
        }
    }

    /**
     * 首次进入显示文字
     */
    private void showAlreadyText(boolean isHidden) {

        isShowAlreadyText = true;
        alreadyTextView.setVisibility(View.VISIBLE);
        if (isHidden) {
            alreadyTextView.start(StringDecoder.getInstance().getText(772));
        } else {
            alreadyTextView.start(StringDecoder.getInstance().getText(191));
        }
        alreadyTextView.setOnTypeViewListener(new CustomSeekView.TypeViewListener() {
            @Override
            public void onTypeFinished() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (alreadyTextView != null) {
                            alreadyTextView.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
            }
        });
    }

    private void showBottonDialog() {

        if (BillingManager3.getInstance().floatingAd != null) {
            bottomDialogLayout.setVisibility(View.GONE);
            gifImage.setVisibility(View.VISIBLE);
            AppStrings.loadGif(gifImage, BillingManager3.getInstance().floatingAd.getGif());

        } else {
            bottomDialogLayout.setVisibility(View.VISIBLE);
            gifImage.setVisibility(View.GONE);
            IconView gg_logo = (IconView) findViewById(R.id.dcKC);
            AppCompatImageView gg_mas_icon = (IconView) findViewById(R.id.dhYk);
            TextView gg_title = (TextView) findViewById(R.id.dAKU);
            TextView gg_source = (TextView) findViewById(R.id.dFQZ);

            ChannelBean channel = SessionManager2.getInstance().getChannelInfo();
            if (channel != null) {
                gg_source.setText(channel.name);
                ImageLoader.loadImage(this, gg_logo, channel.logo);

                gg_mas_icon.setImageDrawable(ResourceUtils.getDrawable(R.mipmap.t9changed_decompress));
                gg_title.setText(ResourceUtils.getString(R.string.app_name));
            }
        }
        bitrateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playlistLayout.setVisibility(View.GONE);
            }
        });

        playlistLayout.setVisibility(View.VISIBLE);
        playlistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playlistLayout.getVisibility() == View.VISIBLE)
                    goTools();
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playlistLayout.getVisibility() == View.VISIBLE)
                    goTools();
            }
        }, 5000);


    }

    private void showCastDialog() {
        boolean serverAllTag = (Boolean) ly_server_all.getTag();
        boolean dubEpsMovieVip = (Boolean) tv_server1.getTag();
        boolean isVIP = SessionManager2.getInstance().hasAnyPurchase();
        if (selectPlayingServerType == 2 && !isVIP && isLockEpsDUB()) {
            if (getDUBEpsLockTime() != 0 && dubEpsMovieVip && serverAllTag) {
                VipActivity.startActivity(context, 0);
            } else {
                gotoDLAN(); // 使用局域网投屏
            }
        } else {
            gotoDLAN(); // 使用局域网投屏
        }
    }

    private void showChromeCastColView() {
        castLayout.setVisibility(View.VISIBLE);
        connectTipView.setVisibility(View.GONE);
        castControlView.setVisibility(View.GONE);
        // 暂停播放器
        onVideoPlayPause();
        if (isClickEspToChromecast) {
            isClickEspToChromecast = false;
            gotoChromecast(true);
        }
    }

    private void showColView(int tab_position) {
        if (is_local == 1) {
            if (tab_position == 0) {
                return;
            } else if (tab_position == 1) {
                if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                    showNormalColView();
                    return;
                }
            } else if (tab_position == 2) {
                if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                    showNormalColView();
                    ly_server_all.setVisibility(View.INVISIBLE);
                    if (!isClickPip && !isPIPMode) {
                        showControl();
                    }
                    return;
                }
            }
        }
        // 已连接 Chromecast 时显示投屏布局
        if (mCastSession != null && mCastSession.isConnected()) {
            showChromeCastColView();
        } else {
            showNormalColView();
        }
    }


    private void showControl() {

        if (controlLayout.getVisibility() == View.VISIBLE) {
            controlLayout.setVisibility(View.GONE);
            setSubTitleLocation(0);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenIcon.setVisibility(View.GONE);
            }
        } else {
            controlLayout.setVisibility(View.VISIBLE);
            setSubTitleLocation(1);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fullscreenIcon.setVisibility(View.VISIBLE);
                batteryLayout.setVisibility(View.VISIBLE);
                setPowerType();
            } else {
                batteryLayout.setVisibility(View.GONE);
            }
            controllerTimer();
        }
    }

    private void showDetailPage(MovieDetailBean2 detailBean) {
        try {
            if (detailFragment == null) {
                detailFragment = PlayerControllerFragment.newInstance(detailBean);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.dCoK, detailFragment);
                transaction.commitAllowingStateLoss();
            }
            if (detailContainer != null) {
                detailContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    private void showDlDialog() {
        int mode = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
        ViewGroup.LayoutParams layoutParams = commentLayout2.getLayoutParams();
        AdOptionsDialog dialog = new AdOptionsDialog(this, new AdOptionsDialog.Callback2() {
            @Override
            public void onOptionA() {
                controllerTimer(); // 点击隐藏控制台
                VipActivity.startActivity(MoviePlayActivity.this, 3);
                EventReporter.reportCoupon(movie_id, title, mSource, 32, "", "", 5, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getAppContext(), StringConstants.encodedText86, 0));
            }

            @Override
            public void onOptionB() {
                controllerTimer(); // 点击隐藏控制台
                saveFav(7);
            }

            @Override
            public void onOptionC() {
                controllerTimer(); // 点击隐藏控制台
                goDownload(68);
            }

            @Override
            public void onOptionD() {
                controllerTimer(); // 点击隐藏控制台
                sendPoint(69);
                startP_And_D();
            }

            @Override
            public void onCancel() {
            }
        }, mode, layoutParams.height, movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + "2", isPlayAndD);
        dialog.show();
    }

    private String showFirstAD() {
        if (newUserNotShowAd()) {
            return "2"; // 新人没有激励视频广告
        }
        try {
            if (SessionManager2.getInstance().level == 1 && !SessionManager2.getInstance().hasAnyPurchase()) {
                int normalTime = SpUtil.getInt(context, StringConstants.encodedText71, 3);
                if (normalTime > 0) {
                    SpUtil.putInt(context, StringConstants.encodedText71, SpUtil.getInt(context, StringConstants.encodedText71, 3) - 1);
                    return "2";
                } else if (SpUtil.getBoolean(context, StringConstants.encodedText73 + movie_id, false)) {
                    //激励视频
                    showNormalAwardVideo();
                    return "2";
                } else {
                    SpUtil.putBoolean(context, StringConstants.encodedText73 + movie_id, true);
                    awardLayout.setVisibility(View.VISIBLE);
                    awardTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sendPoint(64);
                            awardLayout.setVisibility(View.GONE);
                            VipActivity.startActivity(MoviePlayActivity.this, 8, movie_id, 132);
                        }
                    });
                    CountDownTimer timer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            castNameText.setText((countDownTime--) + "");
                        }

                        @Override
                        public void onFinish() {
                            if (awardLayout.getVisibility() == View.VISIBLE && !isFinishing()) {
                                showNormalAwardVideo();
                            }
                            awardLayout.setVisibility(View.GONE);
                        }
                    };
                    timer.start();
                    return "1";
                }
            } else {
                showNormalAwardVideo();
                return "2";
            }
        } catch (Exception ignored) {
            //开启激励视频广告
            showNormalAwardVideo();
        }
        return "2";
    }

    /**
     * 新手引导
     *
     * @param type
     */
    private void showGuidMoDialog(final String type) {

        if (reSidebarData == null) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横竖屏切换
            if (TextUtils.equals(type, "3")) {
                bottomBarLayout.setVisibility(View.GONE);
            }
            final int widthPixels = DisplayUtils.readScreenWidth(this);
            final int dhzhi = (int) (ScreenUtil.dp2px(context, 80.0F) + com.android.baselib.util.ScreenInfo.getDisplaySize(context) / 5 * 3);
            popre = new SidebarDialog(type, MoviePlayActivity.this, reSidebarData, movie_id, new DialogListener() {
                @Override
                public void onItemClick(int type2, SidebarItem item) {
                    if (type2 == 0) {
                        sendPoint(41);
                        EventReporter.reportSidebarEvent(type, "5", item.id, item.title);

                    } else if (type2 == 1) {
                        EventReporter.reportSidebarEvent(type, "6", item.id, item.title);
                        if (dialogRem != null && dialogRem.isShowing()) {
                            return;
                        }
                        dialogRem = new RemindDialog(MoviePlayActivity.this, reSidebarData.glink, reSidebarData.text3, reSidebarData.text6, reSidebarData.logo, item);
                        dialogRem.show();

                    } else if (type2 == 2) {
                        //以type 2来说，当点击内容，也就是点击赞助自己或者下载app  控制台应该收起来所以下面借用2来展开
                        controlLayout.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        onVideoPlayPause();
                        MyAnimationUtils.animateWidth(commentLayout2, dhzhi, widthPixels, new UiUtils() {
                            @Override
                            public void onAnimationEnd(int value) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                commentLayout2.setLayoutParams(layoutParams);
                                posterContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                @Override
                public void onDismiss() {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    EventReporter.reportSidebarEvent(type, "4", "", "");
                    if (player != null && ResourceUtils.isForeground(MoviePlayActivity.this)) {
                        if (!isClickPlayPause) {
                            onVideoPlayStart();
                            popre = null;
                        }
                    }
                    if (TextUtils.equals(type, "3")) {
                        MyAnimationUtils.animateWidth(commentLayout2, dhzhi, widthPixels, new UiUtils() {
                            @Override
                            public void onAnimationEnd(int value) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                commentLayout2.setLayoutParams(layoutParams);
                                posterContainer.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });

            popre.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            popre.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            popre.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            popre.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) { // 隐藏下拉提示条
                    int hideOptions;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        hideOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                    } else {
                        hideOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;

                    }
                    popre.getWindow().getDecorView().setSystemUiVisibility(hideOptions);
                }
            });
            popre.show();
            if (TextUtils.equals(type, "3")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dhzhi, ViewGroup.LayoutParams.MATCH_PARENT);
                commentLayout2.setLayoutParams(layoutParams);
            }
        }
    }
}
