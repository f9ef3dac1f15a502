package com.zenverex.max.ui.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.MovieSubtitleInfoBean;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.share.ShareHelper;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.dialogs.MovieSubtitleDialog;
import com.zenverex.max.ui.dialogs.SubscriptionDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.LanguageUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.TimeFormatUtil;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.chromecast.CastManager;
import com.zenverex.max.util.chromecast.CastManager.CastCallback;
import com.zenverex.max.view.SrtView.SrtView;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    @BindView(R.id.dcJD)
    IconView emptyTextView;
    public static int selectPlayingServerType = 2;
    private Context context = this;

    private class PlayInfo {
        private String episodeId;
        private String playUrl;
        private int firstNumber;
        private int lineIndex;
    }

    private PlayInfo mdatabean = new PlayInfo();
    public EpisodeAdapter2 mAdapter;

    public boolean isOpenToolsDialog = false;
    private boolean isPlayAndD = false;
    boolean isShowAlreadyText = false;
    String title = "";
    private String movie_id;
    private int P_AND_D_CODE = 456;

    private void startP_And_D() {
        if(isPlayAndD) return;
        try {
            boolean hasPurchase = SessionManager2.getInstance().hasAnyPurchase();
            int download_manager_count = (int) SharedPrefsHelper.getPreference(context, StringConstants.KEY_DOWNLOAD_COUNT, 0);
            if (hasPurchase) {
                isPlayAndD = true;
                isShowAlreadyText = false;
                goDownload(61);
                getCdnToken(mdatabean.episodeId);
            } else if (ShareHelper.isPackageInstalled(App.getAppContext(), ShareHelper.getTargetPackage())) {
                if (download_manager_count < 10) {
                    isPlayAndD = true;
                    isShowAlreadyText = false;
                    goDownload(61);
                    getCdnToken(mdatabean.episodeId);
                } else {
                    Intent intent = new Intent(this, VipActivity.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 16);
                    startActivityForResult(intent, P_AND_D_CODE);
                }
            } else {
                isOpenToolsDialog = true;
                CastManager.showToolsDialog(this, 1, new CastCallback() {
                    @Override
                    public void close() {
                        showInstallToolsFeedback();
                    }
                });
                EventReporter.reportVideoQuality(movie_id, title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1", StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 12, mdatabean.episodeId, "", "", "", "1");
            }
        } catch (Exception e) {
        }
    }

    int jiange_data = (int) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.KEY_AD_INTERVAL, 0);
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    private long showTime;
    private MovieShareBean movieShareBean;
    private TextView tv_server1;

    // Called with the playback position in seconds; handles lock dialogs and timed ads
    private void startVideoAd(long position) {
        if (newUserNotShowAd()) return;
        if (isLockMovie && position >= SessionManager2.getInstance().cacheSeconds && !SpUtil.getBoolean(this, StringConstants.KEY_MOVIE_UNLOCKED + movie_id, false)) {
            if (DateUtil.isNewDay()) {
                SpUtil.putInt(context, StringConstants.KEY_LOCK_DIALOG_COUNT, 0);
                showLockDialog("1");
                onVideoPlayPause();
                SpUtil.putString(App.getAppContext(), StringConstants.KEY_LOCK_DIALOG_DATE, DateUtil.formatDate(System.currentTimeMillis()));
                return;
            }
            if (unLockVideoDialog == null || !unLockVideoDialog.isShowing()) {
                int hasCount = SpUtil.getInt(context, StringConstants.KEY_LOCK_DIALOG_COUNT, 0);
                if (hasCount < 2) {
                    showLockDialog("1");
                    onVideoPlayPause();
                    return;
                }
            }
        }

        boolean isVisible = (boolean) ly_server_all.getTag();
        boolean isLock = (boolean) tv_server1.getTag();

        if (position > getDUBEpsLockTime() && selectPlayingServerType == 2 && !SessionManager2.getInstance().hasAnyPurchase() && isLockEpsDUB() && getDUBEpsLockTime() != 0 && isVisible && isLock) {
            onVideoPlayPause();
            if (setDubLockType(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieShareBean, selectPlayingServerType, 0)) {
                return;
            }
        }

        if (isPIPMode) return;

        long playTime = position % SessionManager2.getInstance().maxIdleSeconds;
        if (SessionManager2.getInstance().retryCount == 1) {
            if (RewardedAdManager.getInstance().isAdReady(this)) {
                showRemoveView(position);
            }

            Long cacheTime = startVideoAdtime.get(position);
            if (position > 0 && playTime == 0 && System.currentTimeMillis() - showTime > jiange_data && cacheTime == null) {
                if (RewardedAdManager.getInstance().isAdReady(this)) {
                    startVideoAdtime.put(position, position);
                    showAdRewarded();
                    return;
                } else {
                    RewardedAdManager.getInstance().preloadAd(this);
                }
            }
        } else {
            Long cacheTime = startVideoAdtime.get(position);
            if (position > 0 && playTime == 0 && cacheTime == null) {
                boolean showAd = InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getContext(), null);
                if (showAd) {
                    startVideoAdtime.put(position, position);
                    return;
                }
            }
        }

        long smartPlayTime = SessionManager2.getInstance().refreshSeconds;
        long start9_14 = position <= smartPlayTime ? position % smartPlayTime : (position - smartPlayTime) % SessionManager2.getInstance().refreshSeconds;

        if (position > 0 && start9_14 == 0 && adImage.getVisibility() == View.GONE && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            showAD3();
        }
    }

    @BindView(R.id.dfUH)
    ImageView adImage;

    private void stopAd() {
        BannerAdManager.getInstance().pauseListenedBanner();
        BannerAdManager.getInstance().pauseMrec();
        BannerAdManager.getInstance().pauseSecondaryBanner();
    }

    private MovieSubtitleInfoBean SubittleInfoBean;
    private String MOVIE_SUBTITLE;
    private long contentPosition;
    private boolean loadSubtitleStatus;
    private boolean isPIPMode;
    MovieSubtitleDialog movieSubtitleDialog;
    private long currentTime;
    private int localParsingmSource;
    private int playUrlType;

    @BindView(R.id.dcpE)
    LinearLayout subtitleLayout;
    @BindView(R.id.dclJ)
    SubtitleLinesView cueView;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    @BindView(R.id.dGsg)
    TextView bufferText;
    private LinearLayout ly_server_all;
    @BindView(R.id.dGAf)
    SeekBar volumeSeekBar;
    @BindView(R.id.dBQY)
    SeekBar seekBar;
    @BindView(R.id.dfqg)
    TextView currentTimeText;
    private int click_playing_Type;
    private boolean isShowGuideMoFloat = false;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private SubscriptionDialog unLockVideoDialog;
    private boolean isLockMovie;

    @BindView(R.id.dcBK)
    SeekBar progressSeekBar;
    private com.android.player.b player;
    private String subLink = "";
    private long total_len = 0L;
    boolean mVideoCached = false;
    private int mPercent = 0;

    private void subtitleSetting(boolean fromAd) {
        if (SubittleInfoBean != null && SubittleInfoBean.data.subtitle != null && SubittleInfoBean.data.subtitle.size() > 0) {
            subtitleLayout.setVisibility(View.GONE);
        } else {
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.episodeId)) {
                loadSubTitleInfo(fromAd, mdatabean.episodeId);
            }
            return;
        }
        MovieSubtitleDialog subtitleDialog;
        int screenMode = 1;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenMode = 2;
        }
        ViewGroup.LayoutParams lp = commentLayout2.getLayoutParams();
        if (movieSubtitleDialog != null && movieSubtitleDialog.isShowing()) {
            return;
        }

        cc_switch = (boolean)SharedPrefsHelper.getPreference(MoviePlayActivity.this, StringConstants.KEY_CC_SWITCH, true);

        movieSubtitleDialog=subtitleDialog = new MovieSubtitleDialog(this,cc_switch, mdatabean.episodeId, title, screenMode, SubittleInfoBean.data.subtitle, lp.height, new MovieSubtitleDialog.SubtitleActionListener() {
            @Override
            public void onSubtitleSelected(MovieSubtitleInfoBean.MovieSubittleInfoBean2 subtitle) {
                    if (subtitle != null) {
                        mSubtitles.clear();

                        String offValue = context.getResources().getString(R.string.submit_off);
                        if (TextUtils.equals(subtitle.lang,offValue)) {
                            cc_switch = false;
                            cueView.setDatas(null);
                            cueView.setVisibility(View.GONE);
                            emptyTextView.setMyImageDrawable(333);
                        } else {
                            cc_lang=subtitle.l_short;

                            cc_switch = true;
                            getSubtitleData(subtitle, false, mdatabean.episodeId);

                            cueView.setVisibility(View.VISIBLE);
                            emptyTextView.setMyImageDrawable( 334);
                        }

                        subLink = subtitle.sub1;

                        SharedPrefsHelper.putPreference(context, StringConstants.KEY_CC_SWITCH, cc_switch);
                        loadSubtitleStatus = false;

                        movieSubtitleDialog.dismiss();
                    }
            }

            @Override
            public void onModeChanged(boolean limitMode) {
                cc_switch = limitMode;
                SharedPrefsHelper.putPreference(context, StringConstants.KEY_CC_SWITCH, cc_switch);
                if (limitMode) {
                    emptyTextView.setMyImageDrawable( 334);
                    cueView.setVisibility(View.VISIBLE);
                    EventReporter.reportRange(6, mdatabean.episodeId, title, "", "", 4);
                } else {
                    emptyTextView.setMyImageDrawable(333);
                    cueView.setVisibility(View.GONE);
                    EventReporter.reportRange(5, mdatabean.episodeId, title, "", "", 4);
                }
            }

            @Override
            public void onCancel() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    goneSystemUi();
                }
            }
        },2);
        subtitleDialog.show();
        long position12 = 0;
        if(player!=null && total_len != 0) {
            position12 = player.getCurrentPosition() + currentTime;
        }
        subtitleDialog.setLyrics(mSubtitles,position12);
        subtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    goneSystemUi();
                }

            }
        });
        subtitleDialog.setOnPlayClickListener(new SrtView.OnPlayClickListener() {
            @Override
            public void onPause() {
                if(player!=null) {
                    onVideoPlayPause();
                }
            }

            @Override
            public boolean onPlayClick(long time) {
                if(player==null) return false;
                if (time != -100) {
                    currentTime = time - player.o().getContentPosition();
                    mSubtitleEngine.w(currentTime);
                    if (currentTime > 0) {
                        ToastUtil.showToast(getApplicationContext(), String.format(StringDecoder.getInstance().getString(435), (String.format("", Math.abs(currentTime / 1000d)) + "")));
                    } else {
                        ToastUtil.showToast(getApplicationContext(), String.format(StringDecoder.getInstance().getString(326), (String.format("", Math.abs(currentTime / 1000d)) + "")));
                    }
                }

                if (!isPlaying() && click_playing_Type != 1) {
                    onVideoPlayStart();
                }
                return true;
            }
        });
        // 字幕快退
        subtitleDialog.setActionClickListener(view -> {
            currentTime -= 500L;
            mSubtitleEngine.w(currentTime);

            long cha_rel = currentTime - SpUtil.getLong(getApplicationContext(), MOVIE_SUBTITLE
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            String time = String.format("", Math.abs(cha_rel / 1000d));
            if (cha_rel > 0) {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(405), (time + "")));
            } else {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(572), (time + "")));
            }
        });
        // 字幕快进
        subtitleDialog.setFirstActionClickListener(view -> {
            currentTime += 500L;
            mSubtitleEngine.w(currentTime);

            long cha_rel = currentTime - SpUtil.getLong(getApplicationContext(), MOVIE_SUBTITLE
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            String time = String.format("", Math.abs(cha_rel / 1000d));

            if (cha_rel > 0) {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(650), (time + "")));
            } else {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(456), (time + "")));
            }
        });
        // 字幕快退
        subtitleDialog.setSortClickListener(view -> {
            currentTime -= 500L;
            mSubtitleEngine.w(currentTime);

            long cha_rel = currentTime - SpUtil.getLong(getApplicationContext(), MOVIE_SUBTITLE
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            String time = String.format("", Math.abs(cha_rel / 1000d));
            if (cha_rel > 0) {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(405), (time + "")));
            } else {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(572), (time + "")));
            }
        });
        // 字幕快进
        subtitleDialog.setSecondActionClickListener(view -> {
            currentTime += 500L;
            mSubtitleEngine.w(currentTime);

            long cha_rel = currentTime - SpUtil.getLong(getApplicationContext(), MOVIE_SUBTITLE
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            String time = String.format("", Math.abs(cha_rel / 1000d));

            if (cha_rel > 0) {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(650), (time + "")));
            } else {
                ToastUtil.showToast(ResourceUtils.getContext(), String.format(StringDecoder.getInstance().getString(456), (time + "")));
            }
        });
        // 清除字幕偏移
        subtitleDialog.setOffClickListener(view -> {
            currentTime = SpUtil.getLong(getApplicationContext(), MOVIE_SUBTITLE
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            mSubtitleEngine.w(currentTime);
            SpUtil.putLong(getApplicationContext(), MOVIE_SUBTITLE, 0L);
            ToastUtil.showToast(ResourceUtils.getContext(), StringDecoder.getInstance().getString(620));
        });
        subtitleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                int report_code=5;
                if (localParsingmSource == 5) {
                    report_code = 4;
                } else if (localParsingmSource == 1) {
                    if (playUrlType == 7 || playUrlType == 8) {
                        report_code = 6;
                    }
                } else {
                    report_code = 3;
                }
                if (loadSubtitleStatus) {
                    long cha_rel = currentTime - SpUtil.getLong(getApplicationContext(), MOVIE_SUBTITLE
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                    String time = String.format("", Math.abs(cha_rel / 1000d));
                    if (cha_rel == 0) {
                        //零
                        EventReporter.reportRetry(title, 4, mdatabean.episodeId, time, "3", report_code+"",cc_lang);
                    } else if (cha_rel > 0) {
                        EventReporter.reportRetry(title, 4, mdatabean.episodeId, time, "1", report_code+"",cc_lang);
                    } else {
                        EventReporter.reportRetry(title, 4, mdatabean.episodeId, time, "2", report_code+"",cc_lang);
                    }
                    SpUtil.putLong(getApplicationContext(), MOVIE_SUBTITLE, cha_rel);
                }
            }
        });

        subtitleDialog.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int report_code=5;
                if (localParsingmSource == 5) {
                    report_code = 4;
                } else if (localParsingmSource == 1) {
                    if (playUrlType == 7 || playUrlType == 8) {
                        report_code = 6;
                    }
                } else {
                    report_code = 3;
                }
                IntentRouter.openFeedback(context,title,movie_id,report_code,cc_lang);
                movieSubtitleDialog.dismiss();
            }
        });
    }

    @BindView(R.id.dEhb)
    public RelativeLayout commentLayout2;
    String cc_lang = LanguageUtil.getLanguageCode();
    boolean cc_switch=true;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();

    private void triggerProgressUpdate() {
        if(player==null) return;
        long position = player.getCurrentPosition();
        if (movieSubtitleDialog != null) {
            movieSubtitleDialog.updateTime(position +currentTime);
        }
        long buffer = player.o().getBufferedPercentage();
        contentPosition = player.o().getContentPosition();
        long duration = player.getDuration();
        String play = TimeFormatUtil.formatTime(contentPosition / 1000);
        currentTimeText.setText(play);
        bufferText.setText(play);
        progressSeekBar.setMax((int) duration);
        seekBar.setMax((int) duration);
        volumeSeekBar.setMax((int) duration);
        progressSeekBar.setProgress((int) contentPosition);
        seekBar.setProgress((int) contentPosition);
        volumeSeekBar.setProgress((int) contentPosition);
        if (mVideoCached) {
            progressSeekBar.setSecondaryProgress((int) (mPercent * duration / 100));
            seekBar.setSecondaryProgress((int) (mPercent * duration / 100));
            volumeSeekBar.setSecondaryProgress((int) (mPercent * duration / 100));
        } else {
            progressSeekBar.setSecondaryProgress((int) (buffer * duration / 100));
            seekBar.setSecondaryProgress((int) (buffer * duration / 100));
            volumeSeekBar.setSecondaryProgress((int) (buffer * duration / 100));
        }
        hideControl();
        if (mSubtitleEngine != null&&player!=null) {
            mSubtitleEngine.x(isPlaying(), player.getCurrentPosition());
        }

        startVideoAd(contentPosition / 1000);
        try {
            if ((float) contentPosition / duration > 0.9 && !isShowGuideMoFloat) {
                if (mAdapter != null) {
                    if (!mAdapter.getDatas().isEmpty()) {
                        EpisodeBean bean = (EpisodeBean) mAdapter.getDatas().get(mAdapter.getDatas().size() - 1);
                        if (TextUtils.equals(bean.id + "", mdatabean.episodeId)) {
                            showGuidMoDialog("3");
                            isShowGuideMoFloat = true;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

}
