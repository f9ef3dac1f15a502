package com.zenverex.max.ui.activity;
import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Rational;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.core.ad.config.AdConfig;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.core.common.FeatureSwitch;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.DetailTypeBean;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.event.AdEvent;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.LanguageUtil;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {

    /**
     * This field is static, so the selected server is shared by all instances. clickService also
     * stores it in preferences.
     */
    public static int selectPlayingServerType = 2;
    private int click_playing_Type;
    private Handler controllerTimerHandler;
    @BindView(R.id.dfUH)
    ImageView adImage;
    @BindView(R.id.dFUk)
    LinearLayout nativeAdContainer;
    @BindView(R.id.dbvy)
    TextView errorText;
    @BindView(R.id.dclJ)
    SubtitleLinesView cueView;
    @BindView(R.id.dGkD)
    TextView dubTipText;
    @BindView(R.id.dfuJ)
    LinearLayout adContainer3;
    @BindView(R.id.dgrG)
    LinearLayout dubLayout;
    @BindView(R.id.dCDd)
    ProgressBar loadingProgress;
    @BindView(R.id.dBLG)
    View dimView;
    @BindView(R.id.deFA)
    TextView downloadSpeedText;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dgTR)
    IconView iconView;
    @BindView(R.id.ddti)
    RelativeLayout controlLayout;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    private boolean isClickEspToChromecast;
    private int localParsingmSource;
    public EpisodeAdapter2 mAdapter;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private SessionManager mSessionManager;
    private int mSource;
    private MovieShareBean movieShareBean;
    private MovieDetailBean2 movieTVHomeBean;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    private int playUrlType;
    private ExoPlayerWrapper player;
    private long showTime;
    private List<EpisodeBean> next2Player = new ArrayList<>();
    private int isShowPlayType = 0;
    private boolean isSHowNODub = false;
    String title = "";
    private boolean localParsingIsOpen = true;
    private boolean clickServiceType = false;
    private long total_len = 0L;
    private boolean isSetHistory = false;
    private boolean isiVideoAdShowing = true;

    private interface CdnUrlCallback {
        void onUrl(String url);

        void onUrlList(List<String> urls);
    }

    MaxRewardedAdListener adlistener4 = new MaxRewardedAdListener() {
        @Override
        public void onAdHidden(MaxAd ad) {
            RewardedAdManager.isAdShowing = false;
            // Reloading on hide keeps the next rewarded ad ready.
            RewardedAdManager.getInstance().reload(MoviePlayActivity.this);
            EventBus.getInstance().post(new AdEvent(28));
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            showTime = System.currentTimeMillis();
            isiVideoAdShowing = true;
            // Playback resumes after the reward unless click_playing_Type is 1. Every config path
            // calls onVideoPlayStart.
            if (click_playing_Type != 1 && isiVideoAdShowing) {
                if (AdConfig.getInstance().isConfigEnabled()) {
                    if (FeatureSwitch.isOn()) {
                        onVideoPlayStart();
                    } else {
                        onVideoPlayStart();
                    }
                } else {
                    onVideoPlayStart();
                }
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {}

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {}

        @Override
        public void onAdLoaded(MaxAd ad) {}

        @Override
        public void onRewardedVideoCompleted(MaxAd ad) {}

        @Override
        public void onRewardedVideoStarted(MaxAd ad) {}
    };

    MaxAdViewAdListener adlistener3 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd ad) {
            banner3Loaded = true;
            // The image appears only once the banner has been both shown and loaded.
            // closeNativeAd3 clears both flags.
            if (banner3Showed && banner3Loaded && adImage.getVisibility() == View.GONE) {
                adImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {}

        @Override
        public void onAdCollapsed(MaxAd ad) {}

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdExpanded(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {}

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {}
    };
    private boolean banner3Loaded = false;
    private boolean banner3Showed = false;

    MaxAdViewAdListener adlistener2 = new MaxAdViewAdListener() {
        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            error.getWaterfall();
            error.getAdLoadFailureInfo();
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            isOkBannnerNative = true;
        }

        @Override
        public void onAdClicked(MaxAd ad) {}

        @Override
        public void onAdCollapsed(MaxAd ad) {}

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

        @Override
        public void onAdDisplayed(MaxAd ad) {}

        @Override
        public void onAdExpanded(MaxAd ad) {}

        @Override
        public void onAdHidden(MaxAd ad) {}
    };
    boolean isOkBannnerNative = false;
    boolean isshow = false;
    private float x3clickSP = 1.0F;

    // Hides the player controls once the controller timer runs out
    Runnable rn = new Runnable() {
        @Override
        public void run() {
            ImageView iconView = MoviePlayActivity.this.iconView;
            if (iconView != null && iconView.getVisibility() == View.VISIBLE) {
                MoviePlayActivity.this.iconView.setVisibility(View.GONE);
            }
            RelativeLayout controlLayout = MoviePlayActivity.this.controlLayout;
            if (controlLayout != null && controlLayout.getVisibility() == View.VISIBLE) {
                MoviePlayActivity.this.controlLayout.setVisibility(View.GONE);
                setSubTitleLocation(0);
            }
        }
    };
    private int clickPipType = 0;
    String cc_lang = LanguageUtil.getLanguage();
    boolean cc_switch = true;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private int subtitleIsHave = 0;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private boolean isFirstPlayer = true;
    private boolean isSeekBarTo = false;
    private int play_type = 1;
    private int if_success = 3;
    private long link_len = 0L;
    private long m123_len = 0L;
    private long flixer_len = 0L;
    private long server_len = 0L;
    private long cache_len = 0L;
    private String lname = "0";
    private long is_back = 0L;
    private long is_local = 0L;
    private long firsttime = -1L;
    private long firsttime2 = -1L;
    private long lagtimes = 0L;
    private long lagtimes_server = 0L;
    private int if_first = 0;
    int countDownTime = 5;
    private List<DetailTypeBean> mDTypeList = new ArrayList<>();
    private int mPage = 1;
    String commentSource = "1";
    boolean isLayoutChanges = true;
    boolean isReportChangeTab = true;
    private int lastCurrentPosition = 0;
    long showCommentCurrentTime = 0L;
    private String commentCount = "0";
    boolean audioFocusChangeBeforePlayerState = false;
    private SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();
    private String chromecastCDNOrToUrl = "";
    private boolean isShowNoResourceDialog = false;
    private String currentCommentTxt = "";
    private String cSelectType = "2";
    List<String> showCommentFlagList = new ArrayList<>();
    private String typeFilter = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    private int mPageSize = 30;
    private int mListPage = 1;
    private boolean isCalculated = false;

    /**
     * The entry is built and stored through ThreadUtil. movieTVHomeBean and movie_id are read when
     * the task runs, not when this is called.
     */
    private void AddHistoryData(final String epsCount, final String listId, final String episodeName) {
        try {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    WatchHistory history = new WatchHistory();
                    history.movieId = movie_id;
                    history.postUrl = movieTVHomeBean.data.cover;
                    history.title = movieTVHomeBean.data.title;
                    history.videofrom = 3;
                    history.listId = listId;
                    history.eps_cnts = epsCount;
                    history.eName = episodeName;
                    // break leaves only the inner loop, so if listId appears under several keys,
                    // the last match's eps_num is kept. Ids are compared as strings.
                    for (String key : movieTVHomeBean.data.eps_dict.keySet()) {
                        for (EpisodeBean episode : movieTVHomeBean.data.eps_dict.get(key)) {
                            if (TextUtils.equals("" + episode.id, listId)) {
                                history.Spare3 = episode.eps_num;
                                break;
                            }
                        }
                    }
                    MovieTaskManager.getInstance().addHistory(history, true, false);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * serviceType 1 prefers ost6 and leaves isShowPlayType at 0. Any other value prefers dub6 and
     * sets it to 1. If the preferred stream is empty, ost6 is used when present, otherwise dub6.
     * Playback starts only if no no-dub dialog was shown.
     */
    private void ParsingControl(final String episodeId, MovieShareBean movieShareBean, int serviceType) {
        isSHowNODub = false;
        String service13Url = "";

        String qualityUrl = "";

        if (movieShareBean != null && movieShareBean.data != null) {
            String s13url = movieShareBean.data.dub6;

            if (serviceType == 1) {
                qualityUrl = movieShareBean.data.ost6;

                service13Url = StringDecoder.getInstance().getString(804);

                // The no-dub dialog is considered only when dub6 is empty, the previous pick was
                // the dub stream (isShowPlayType 1) and k1 is "1". isShowPlayType is read here
                // before it is overwritten below.
                if (TextUtils.isEmpty(s13url) && isShowPlayType == 1) {

                    if (movieTVHomeBean != null && TextUtils.equals(movieTVHomeBean.data.k1, "1")) {
                        isSHowNODub = showNoDubDialog(episodeId, movieShareBean, serviceType);
                    }
                }
                isShowPlayType = 0;

            } else {

                service13Url = StringDecoder.getInstance().getString(796);

                qualityUrl = movieShareBean.data.dub6;
                isShowPlayType = 1;
            }

            // Fall back to whichever stream the other server offers
            if (TextUtils.isEmpty(qualityUrl)) {
                if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {

                    qualityUrl = movieShareBean.data.ost6;

                    // isShowPlayType is 1 here only when serviceType is not 1. So this dialog
                    // check fires when the dub stream was asked for but only ost6 exists.
                    if (TextUtils.isEmpty(s13url) && isShowPlayType == 1) {
                        if (movieTVHomeBean != null && TextUtils.equals(movieTVHomeBean.data.k1, "1")) {
                            isSHowNODub = showNoDubDialog(episodeId, movieShareBean, serviceType);
                        }
                    }
                    isShowPlayType = 0;
                } else {
                    qualityUrl = movieShareBean.data.dub6;

                    isShowPlayType = 1;

                }

            }

            // When the dialog was shown, the player is left untouched and the choice is left to
            // the dialog.
            if (!isSHowNODub) {
                setServerLink(service13Url, false);

                playUrlType = 10;

                localParsingmSource = 8;

                initPlayer(qualityUrl, episodeId, serviceType);
            }

        } else {
            // Nothing to play: show the retry button
            loadingProgress.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A rating is requested only once the history holds at least two entries that were each
     * watched past half. The scan stops at the second such entry. Returns the dialog's result, or
     * false.
     */
    private boolean ShowRate(ShareUtils.DismissCallback dismissCallback) {
        ArrayList<WatchHistory> watchHistory = MovieTaskManager.getInstance().getHistory();
        if (watchHistory != null && watchHistory.size() >= 2) {
            int num = 0;
            for (WatchHistory history :
                    watchHistory) {
                if (num >= 2)
                    break;
                long totalPlayProgress = history.totalPlayProgress;
                int playProgress = history.playProgress;
                // The totalPlayProgress > 0 check keeps the ratio from dividing by zero. An entry
                // counts when more than half was watched, e.g. 3000 of 5000 gives 0.6.
                if (totalPlayProgress > 0 && ((float) playProgress / (float) totalPlayProgress) > 0.5) {
                    num++;
                }
            }
            if (num >= 2) {
                return ShareUtils.showConfirmDialog(MoviePlayActivity.this, dismissCallback);
            }
        }
        return false;
    }

    private void addDTask(String clickService) {
        if (movieTVHomeBean == null || movieTVSeriesMyflixerDetailEPSBeanNew3 == null)
            return;
        // Nothing is queued until both the detail and the current episode are known.
        MovieTaskManager.getInstance().enqueueSingle(MoviePlayActivity.this
                , movie_id
                , movieTVSeasonBean4
                , "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id
                , movieTVHomeBean.data.cover
                , mtitle
                , movieTVSeasonBean4
                , movieTVSeriesMyflixerDetailEPSBeanNew3.title
                , selectPlayingServerType
                , clickService);
    }

    private void chromecastPause() {
        if (mCastContext != null && mSessionManager != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mSessionManager.removeSessionManagerListener(mSessionManagerListener, CastSession.class);
            // Clearing the session here is what lets chromecastResume attach again.
            mCastSession = null;
        }
    }

    private void chromecastResume() {
        // Listeners are re-attached only after chromecastPause has cleared mCastSession, so
        // repeated resumes do not register them twice. mCastContext must be set whenever
        // mSessionManager is.
        if (mCastSession == null && mSessionManager != null) {
            mCastSession = mSessionManager.getCurrentCastSession();
            mCastContext.addCastStateListener(mCastStateListener);
            mSessionManager.addSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    // Removes the comment entries (types 6 and -30) from the detail list
    private void cleanComment() {
        // Matches are collected first and removed afterwards, because removing inside the for-each
        // loop would throw ConcurrentModificationException.
        List<DetailTypeBean> commentItems = new ArrayList<>();
        for (DetailTypeBean item : mDTypeList) {
            int mtype = item.mtype;
            if (mtype != 6 && mtype != -30) {
                continue;
            }
            commentItems.add(item);
        }
        mDTypeList.removeAll(commentItems);
    }

    private void clickService(String clickService, int newServiceType) {
        isSetHistory = false;
        // A switch to server 2 is refused when there is no dub6 stream. If setDubLockType returns
        // true, playback is paused and the switch does not happen.
        if (newServiceType == 2) {
            if (movieShareBean == null)
                return;

            if (movieShareBean.data == null || TextUtils.isEmpty(movieShareBean.data.dub6)) {

                return;

            }

            if (setDubLockType("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, movieShareBean, newServiceType, 1)) {
                onVideoPlayPause();
                return;
            }

        }

        selectPlayingServerType = newServiceType;
        if (newServiceType == 1) {
            dubTipText.setText(StringDecoder.getInstance().getString(804));

            dubLayout.setVisibility(View.VISIBLE);

        } else {
            dubTipText.setText(StringDecoder.getInstance().getString(796));
        }

        // The choice is stored before the adapter and data checks, so it persists even when no
        // reload follows.
        SharedPrefsHelper.putPreference(MoviePlayActivity.this, StringConstants.encodedText86, selectPlayingServerType);


        if (mAdapter == null)
            return;
        if (movieShareBean == null || movieShareBean.data == null)
            return;
        clickServiceType = true;
        downloadSpeedText.setVisibility(View.INVISIBLE);
        setServerLink(clickService, true);

        EventReporter.reportCoupon(movie_id, title, mSource, 30
                , movieTVSeriesMyflixerDetailEPSBeanNew3 == null ? "" : "" + movieTVSeriesMyflixerDetailEPSBeanNew3.id
                , mtitle, 5, 0, "service6", (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));

        // closeLink releases the player and clears localParsingIsOpen. The flag must be set back
        // to true after it and before getCdnToken fetches the new link.
        closeLink();
        localParsingIsOpen = true;

        isClickEspToChromecast = true;

        getCdnToken("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id);

    }


    private void closeLink() {
        releasePlayer();
        localParsingIsOpen = false;
        retryButton.setVisibility(View.GONE);
        dimView.setVisibility(View.VISIBLE);
        cueView.setDatas(null);
        cueView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        errorText.setText(StringDecoder.getInstance().getString(516));

        // total_len restarts at zero for each new link.
        total_len = 0;
    }


    private void closeNativeAd() {
        BannerAdManager.getInstance().pauseMrec();
        nativeAdContainer.setVisibility(View.GONE);
    }

    private void closeNativeAd3() {

        BannerAdManager.getInstance().pauseSecondaryBanner();
        BannerAdManager.getInstance().destroySecondaryBanner();
        adContainer3.removeAllViews();
        adImage.setVisibility(View.GONE);
        // Both flags are reset so adlistener3 cannot reveal adImage until the banner is shown and
        // loaded again.
        banner3Loaded = false;
        banner3Showed = false;
    }

    private void controllerTimer() {

        // Every call restarts the 5000 ms countdown. Removing the pending rn first keeps only one
        // hide scheduled. The Handler binds to the looper of the thread that first calls this.
        if (controllerTimerHandler == null) {
            controllerTimerHandler = new Handler();

            controllerTimerHandler.postDelayed(rn, 5000);
        } else {
            controllerTimerHandler.removeCallbacks(rn);
            controllerTimerHandler.postDelayed(rn, 5000);
        }
    }

    private void descryAdLister() {
        stopAd();

        BannerAdManager.getInstance().destroyListenedBanner();

        BannerAdManager.getInstance().destroyMrec();

        BannerAdManager.getInstance().destroySecondaryBanner();

        RewardedAdManager.getInstance().destroyAd(this);

        // After teardown these listeners are null, so any later use has to check for that.
        adlistener2 = null;

        adlistener3 = null;

        adlistener4 = null;
    }

    /**
     * Returns true only when PiP was requested. Any exception gives false.
     */
    private boolean enterPicInPic(String autoOrOpenOrManual) {
        try {

            // A duration of zero or less means no media length is known, so PiP is not entered.
            // With no player the check is skipped.
            if (player != null && player.getDuration() <= 0)
                return false;

            // Progress is saved before the feature check, so it is saved even on devices without
            // PiP.
            saveHistoryTime(false);

            PackageManager pm = getPackageManager();

            // PictureInPictureParams needs API 26, and the device must also report the PiP
            // feature.
            if (Build.VERSION.SDK_INT >= 26 && pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

                EventReporter.reportQuality(autoOrOpenOrManual);

                if (mPictureInPictureParamsBuilder == null) {
                    mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                }

                Rational rational = new Rational(16, 9);

                mPictureInPictureParamsBuilder.setAspectRatio(rational);

                enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());

                return true;

            }

        } catch (Exception e) {

        }

        return false;
    }


    private void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }


    private void get2Player(final CdnUrlCallback callback) {
        final List<String> m3urlList = new ArrayList<>();
        // Only the first queued episode is looked up. With none queued, the callback gets an empty
        // list at once.
        if (next2Player.size() > 0) {

            getCastCDNUrl2("" + next2Player.get(0).id, m3urlList, 1, callback);

        } else {

            callback.onUrlList(m3urlList);

        }
    }

    private void getCastCDNUrl(String id, final CdnUrlCallback callback) {
        showProgressDialog(0);
        // The timestamp is in whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        RequestHelper.submitReport(id, "" + System.currentTimeMillis() / 1000
                , new ErrorHandlingCallback<MovieShareBean>() {
                    @Override
                    public void onFailure(Call<MovieShareBean> call, Throwable t) {
                        callback.onUrl("");
                    }

                    @Override
                    public void onSuccess(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                        // A missing response or body returns without calling the callback.
                        if (response == null || response.body() == null) {

                        } else {
                            MovieShareBean movieShareBean = response.body();
                            String urlStreams = "";
                            // ost6 is preferred only while server 1 is selected. Otherwise dub6 is
                            // used, and ost6 if dub6 is empty. The result may still be empty, in
                            // which case onUrl gets an empty string.
                            if (movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.ost6) && selectPlayingServerType == 1) {
                                urlStreams = movieShareBean.data.ost6;

                            } else if (movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                urlStreams = movieShareBean.data.dub6;

                            }
                            if (TextUtils.isEmpty(urlStreams)) {
                                if (movieShareBean.data != null) {
                                    if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                        urlStreams = movieShareBean.data.dub6;
                                    } else {
                                        urlStreams = movieShareBean.data.ost6;
                                    }
                                }

                            }

                            callback.onUrl(urlStreams);
                        }
                    }
                });
    }

}
