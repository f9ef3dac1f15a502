package com.zenverex.max.ui.activity;

import com.zenverex.max.data.bean.MovieListBean;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.event.AdEvent;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.ui.adapter.EpisodeAdapter;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.comment.CommentListBean;
import com.zenverex.max.mvc.view.LoadMoreFooter;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.dialogs.InfoDialog;
import com.zenverex.max.ui.fragment.MovieCommentFragment;
import com.zenverex.max.util.DeviceIdProvider;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.view.PlayerProgressView;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import androidx.mediarouter.app.MediaRouteButton;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.zenverex.max.base.App;
import com.zenverex.max.network.FileDownloadListener;
import com.zenverex.max.data.bean.ChannelBean;
import com.zenverex.max.data.bean.MovieSubtitleBean;
import com.zenverex.max.ui.dialogs.PlayUrlDialog;
import com.zenverex.max.ui.popwindow.AnchoredPopup;
import com.zenverex.max.util.MyAnimationUtils;
import com.zenverex.max.util.UiUtils;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.DisplayUtils;
import com.zenverex.max.util.chromecast.CastManager;
import com.zenverex.max.share.ShareHelper;
import java.io.File;
import java.io.IOException;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenverex.max.data.bean.ReSidebarData;
import com.zenverex.max.mvc.model.EpisodeItem;
import com.zenverex.max.ui.fragment.GuideGridFragment;
import com.zenverex.max.ui.fragment.EpisodeFragment;
import android.media.AudioManager;
import com.android.player.PlayerType;
import com.android.player.UrlDataSource;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.adapter.EpisodeAdapter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.view.videogesture.BrightnessHelper;
import io.github.leonhover.theme.ThemeViewEntities;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.litesuits.orm.db.DataBase;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.util.chromecast.CastActivity;
import java.util.Iterator;
import android.content.res.Configuration;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.SubscribeMovie;
import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.util.AudioFocusManager;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.text.TextPaint;
import com.google.android.exoplayer2.PlaybackParameters;
import com.zenverex.max.ui.dialogs.PriceOptionDialog;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.DateUtil;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;
import android.os.CountDownTimer;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.ads.callback.BillingManager3;
import com.zenverex.max.data.bean.SidebarItem;
import com.zenverex.max.ui.dialogs.SplitDialog;
import com.zenverex.max.ui.dialogs.AdOptionsDialog;
import com.zenverex.max.ui.dialogs.RemindDialog;
import com.zenverex.max.ui.fragment.PlayerControllerFragment;
import com.zenverex.max.ui.widget.CustomSeekView;
import com.zenverex.max.ui.adapter.DialogListener;
import com.zenverex.max.util.AppStrings;
import pl.droidsonroids.gif.GifImageView;
import com.zenverex.max.ui.dialogs.MessageDialog2;
import com.zenverex.max.ui.dialogs.NoticeDialog;
import com.zenverex.max.ui.popwindow.CenteredPopup;
import com.zenverex.max.ui.popwindow.comment.CommentInputDialog;
import com.zenverex.max.util.NativeAdUtil;
import com.zenverex.max.util.NetworkUtil;
import com.zenverex.max.util.WeakContextHandler;
import android.content.DialogInterface;
import com.zenverex.max.ui.dialogs.SubscriptionDialog;
import com.zenverex.max.util.TimeFormatUtil;
import com.zenverex.max.util.chromecast.CastManager.CastCallback;
import com.zenverex.max.view.SrtView.SrtView;
import android.view.Window;
import com.facebook.CallbackManager;
import com.zenverex.max.ui.popwindow.EpisodePanel;
import com.zenverex.max.ui.popwindow.comment.LoginPopup;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.LogHelper;
import com.zenverex.max.view.videogesture.GestureIndicatorView;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import com.zenverex.max.util.ActivityRegistry;
import com.zenverex.max.view.RollingTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import com.google.android.exoplayer2.PlaybackException;
import com.zenverex.max.util.UiUtils2;
import com.zenverex.max.view.ClickableLinkSpan;
import java.util.Collection;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.data.bean.FilterListBean;
import com.zenverex.max.data.bean.comment.CommentResultBean;
import com.zenverex.max.data.event.ItemsEvent;
import com.zenverex.max.data.event.KeyValueEvent;
import com.zenverex.max.data.event.CodeInfoEvent;
import com.zenverex.max.data.event.MessageEvent;
import com.zenverex.max.data.event.StopEvent;
import com.zenverex.max.data.event.PauseEvent;
import com.zenverex.max.data.event.TextEvent;
import com.zenverex.max.ui.popwindow.OperationsPopupWindow;
import com.zenverex.max.ui.popwindow.MovieListPopupWindow;
import io.reactivex.disposables.Disposable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.zenverex.max.ui.dialogs.SubtitleDialog;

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
    public EpisodeAdapter mAdapter;
    private CastContext mCastContext;
    private CastSession mCastSession;
    private CastStateListener mCastStateListener;
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private SessionManager mSessionManager;
    private int mSource;
    private MovieShareBean movieShareBean;
    private MovieDetailBean2 titleDetail;
    private EpisodeBean playingEpisode;
    private String movie_id;
    private String mtitle;
    private int playUrlType;
    private ExoPlayerWrapper player;
    private long showTime;
    private int isShowPlayType = 0;
    private boolean isSHowNODub = false;
    private boolean localParsingIsOpen = true;
    private boolean clickServiceType = false;

    private interface CdnUrlCallback {
        void onUrl(String url);

        void onUrlList(List<String> urls);
    }

    MaxRewardedAdListener adlistener4 = new MaxRewardedAdListener() {
        @Override
        public void onAdHidden(MaxAd ad) {
            RewardedAdManager.rewardedShowing = false;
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
    String cc_lang = ScreenUtil.getLanguage();
    boolean cc_switch = true;
    private List<com.avery.subtitle.i.c> mSubtitles = new ArrayList<>();
    private int subtitleIsHave = 0;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private boolean isFirstPlayer = true;
    private boolean isSeekBarTo = false;
    private int play_type = 1;
    private int if_success = 3;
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
    private List<CommentItem> mDTypeList = new ArrayList<>();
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
    List<String> showCommentFlagList = new ArrayList<>();
    private String typeFilter = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";
    private int mPageSize = 30;
    private int mListPage = 1;
    private boolean isCalculated = false;

    /**
     * The entry is built and stored through ThreadUtil. titleDetail and movie_id are read when
     * the task runs, not when this is called.
     */
    private void AddHistoryData(final String epsCount, final String listId, final String episodeName) {
        try {
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    WatchHistory history = new WatchHistory();
                    history.movieId = movie_id;
                    history.postUrl = titleDetail.data.cover;
                    history.title = titleDetail.data.title;
                    history.videofrom = 3;
                    history.listId = listId;
                    history.eps_cnts = epsCount;
                    history.eName = episodeName;
                    // break leaves only the inner loop, so if listId appears under several keys,
                    // the last match's eps_num is kept. Ids are compared as strings.
                    for (String key : titleDetail.data.eps_dict.keySet()) {
                        for (EpisodeBean episode : titleDetail.data.eps_dict.get(key)) {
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

                    if (titleDetail != null && TextUtils.equals(titleDetail.data.k1, "1")) {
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
                        if (titleDetail != null && TextUtils.equals(titleDetail.data.k1, "1")) {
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
        if (titleDetail == null || playingEpisode == null)
            return;
        // Nothing is queued until both the detail and the current episode are known.
        MovieTaskManager.getInstance().enqueueSingle(MoviePlayActivity.this
                , movie_id
                , seasonTitle
                , "" + playingEpisode.id
                , titleDetail.data.cover
                , mtitle
                , seasonTitle
                , playingEpisode.title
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
        List<CommentItem> commentItems = new ArrayList<>();
        for (CommentItem item : mDTypeList) {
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

            if (setDubLockType("" + playingEpisode.id, movieShareBean, newServiceType, 1)) {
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
                , playingEpisode == null ? "" : "" + playingEpisode.id
                , mtitle, 5, 0, "service6", (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));

        // closeLink releases the player and clears localParsingIsOpen. The flag must be set back
        // to true after it and before getCdnToken fetches the new link.
        closeLink();
        localParsingIsOpen = true;

        isClickEspToChromecast = true;

        getCdnToken("" + playingEpisode.id);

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
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {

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
                        // A missing response or body hands an empty string to the callback.
                        if (response == null || response.body() == null) {
                            callback.onUrl("");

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

    private Context context = this;
    //    selectPlayingServerType==1 is ost
    String title = "";

    @BindView(R.id.dhOa)
    PlayerProgressView commentTipView;
    @BindView(R.id.dDjl)
    TextView vipEntryView;

    /**
     * This holds a start time in milliseconds until a link response arrives, then elapsed seconds.
     */
    private long link_len = 0;
    private int page_type; //当前正在播放的集
    private String seasonTitle; //当前正在播放的季的子标题
    private String season_id;
    private long mUnxtime;
    private LinearLayout ly_server_all;
    private TextView tv_server1, tv_server2;
    TextView tv_more_info;
    private String mRootId = "";
    /**
     * Only the first two entries feed the cast URL chain.
     */
    private List<EpisodeBean> next2Player = new ArrayList<EpisodeBean>();
    @BindView(R.id.dDxA)
    TextView commentCountHeader;
    TextView commentCountTop;
    @BindView(R.id.dftI)
    LoadMoreFooter commentLoadMore;
    private MovieCommentFragment movieHCommentFragment;
    @BindView(R.id.dgYn)
    TextView commentCountView;
    private String gWord;//当前投屏链接

    private String cSelectType = "2";

    /**
     * Builds the cast URL list by chained requests. The first is for tvId, then it moves through
     * next2Player from index ii, stopping once ii reaches 2. Starting at 0, that is at most three
     * URLs: tvId plus the first two queued episodes. A failure hands back whatever was collected
     * so far.
     */
    private void getCastCDNUrl2(String tvId, List<String> urllist, int ii, CdnUrlCallback callback) {
        RequestHelper.submitReport(tvId, System.currentTimeMillis() / 1000 + "", new ErrorHandlingCallback<MovieShareBean>() {
            @Override
            public void onSuccess(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response != null && response.body() != null) {
                    MovieShareBean movieShareBean = response.body();
                    String url = "";
                    // selectPlayingServerType is a static field, so its value is read when the
                    // response arrives, not when the request started. ost6 wins only when it is 1;
                    // otherwise dub6 is preferred.
                    if (movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.ost6) && selectPlayingServerType == 1) {
                        url = movieShareBean.data.ost6;
                    } else if (movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        url = movieShareBean.data.dub6;
                    }
                    if (TextUtils.isEmpty(url)) {
                        if (movieShareBean.data != null) {
                            if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                url = movieShareBean.data.dub6;
                            } else {
                                url = movieShareBean.data.ost6;
                            }
                        }
                    }
                    // This is appended even when empty (for example when data is null), so there
                    // is one entry per answered request.
                    urllist.add(url);
                    if (ii == 2) {//只加载两集
                        callback.onUrlList(urllist);
                    } else if (ii < 2 && next2Player.size() > ii) {
                        String urlMd5 = next2Player.get(ii).id + "";
                        getCastCDNUrl2(urlMd5, urllist, ii + 1, callback);
                    } else {
                        callback.onUrlList(urllist);
                    }
                } else {
                    callback.onUrlList(urllist);
                }
            }

            @Override
            public void onFailure(Call<MovieShareBean> call, Throwable t) {
                callback.onUrlList(urllist);
            }
        });
    }


    /**
     * link_len stores the start time in milliseconds, so the response handler can turn it into
     * elapsed seconds. mUnxtime is the same moment in seconds and is sent as the request
     * timestamp.
     */
    private void getCdnToken(String episodesId) {
        //cdn视频请求时间戳
        link_len = new Date().getTime();
        mUnxtime = System.currentTimeMillis() / 1000;
        getMovieInfo(episodesId, mUnxtime + "");

    }

    /**
     * When reload is true, the word list is refreshed, and on page 1 the comment part of
     * mDTypeList is rebuilt from scratch. Otherwise the page is appended.
     */
    private void getCommentList(boolean reload) {

        ApiRequests.postMixedFields("3", playingEpisode.id + "", mRootId, mPage, cSelectType, new StatusListener() {
            @Override
            public void onEvent(int status, String reason) {
                if (mPage > 1) {
                    mPage--;
                }
                dismissProgressDialog();
                finishLoadMore();
            }

            @Override
            public void onNotice(int code, String response) {

                dismissProgressDialog();

                finishLoadMore();

                CommentListBean commentListBean = JsonParser.parse(response, CommentListBean.class);
                // An empty or missing word list falls to the fixed text, even when comments exist.
                if (commentListBean != null && commentListBean.getData().getListData() != null && commentListBean.getData().getWord() != null && commentListBean.getData().getWord().size() > 0) {
                    if (reload) {
                        showCommentFlagList = commentListBean.getData().getWord();
                        // Shuffling picks a random first word, which becomes gWord.
                        Collections.shuffle(showCommentFlagList);
                        gWord = showCommentFlagList.get(0);
                        commentCountView.setText(gWord);
                        commentTipView.startWithList(showCommentFlagList);
                    }
                }else{
                    commentTipView.startWithText( StringDecoder.getInstance().getString(1258));
                    commentCountView.setText( StringDecoder.getInstance().getString(1258));
                }
                // On a fresh first page, the old mtype 10 header is removed here and re-added
                // below only if comments exist, so the list never holds two headers.
                if (mPage == 1 && reload) {
                    cleanComment();
                    CommentItem findCommentDetailItem = null;
                    for (CommentItem detailItem : mDTypeList) {
                        if (detailItem.mtype == 10) {
                            findCommentDetailItem = detailItem;
                            break;
                        }
                    }
                    if (findCommentDetailItem != null) {
                        mDTypeList.remove(findCommentDetailItem);
                    }
                    if (commentListBean != null) {
                        commentCount = commentListBean.getData().getLen();
                    }
                    if (commentCountTop != null) {
                        commentCountTop.setText(commentCount);
                    }
                    commentCountHeader.setText(commentCount);
                    if (footerView != null) {
                        if (playDetailAdapter.getFooterView() == null) {
                            playDetailAdapter.setFooterView(footerView);
                        }
                    }


                    playDetailAdapter.setDatas(mDTypeList, titleDetail.data.ep, movie_id, season_id, playingEpisode.id + "", mRootId, titleDetail.data.unixt);
                    playDetailAdapter.notifyDataSetChanged();
                }

                if (commentListBean != null && commentListBean.getData().getListData() != null && commentListBean.getData().getListData().size() > 0) {
                    if (mPage == 1 && reload) {
                        CommentItem titleDetailItem = new CommentItem();
                        titleDetailItem.data_type = cSelectType;
                        titleDetailItem.mtype = 10;
                        mDTypeList.add(titleDetailItem);
                    }
                    commentCount = commentListBean.getData().getLen();
                    if (commentCountTop != null) {
                        commentCountTop.setText(commentCount);
                    }
                    commentCountHeader.setText(commentCount);
                    // The footer goes once comments are present; a later fresh first-page reload
                    // puts it back if missing.
                    playDetailAdapter.removeFooterView();
                    for (CommentItem bean : commentListBean.getData().getListData()) {
                        bean.mtype = 6;
                    }

                    mDTypeList.addAll(commentListBean.getData().getListData());
                    //评论不足20条需要增加一个提示
                    if (commentListBean.getData().getListData().size() < 20 && !TextUtils.isEmpty(commentCount) && Integer.parseInt(commentCount) % 20 != 0) {
                        CommentItem fengeDetailItem = new CommentItem();
                        fengeDetailItem.mtype = -30;
                        mDTypeList.add(fengeDetailItem);
                    }

                    notifyHCommentData(showCommentFlagList, reload, false);

                    playDetailAdapter.setDatas(mDTypeList, titleDetail.data.ep, movie_id, season_id, playingEpisode.id + "", mRootId, titleDetail.data.unixt);
                    playDetailAdapter.notifyDataSetChanged();
                } else {
                    if (movieHCommentFragment != null) {
                         movieHCommentFragment.noMoreData();
                    }
                    commentLoadMore.setNoMoreData(true);
                }
            }

        });


    }

    /**
     * Returns the free value of the matching episode across all seasons, compared by id as text.
     * It returns 0 when there is no current episode, no dub lock, or no match.
     */
    private long getDUBEpsLockTime() {
        if (playingEpisode == null) {
            return 0;
        }
        String currentId = playingEpisode.id + "";
        if (titleDetail != null && titleDetail.data != null && getDubLock()) {
            for (String seasonKey : titleDetail.data.eps_dict.keySet()) {
                for (EpisodeBean episode : titleDetail.data.eps_dict.get(seasonKey)) {
                    if (TextUtils.equals(episode.id + "", currentId)) {
                        return episode.free;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * True only when k2 is 1. It requires titleDetail.data to be non-null.
     */
    private boolean getDubLock() {
        if (titleDetail.data.k2 == 1) {
            return true;
        }
        return false;
    }

    private MediaInfo getMediaInfo(EpisodeBean curr, String url) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        // The subtitle is set only when both the season subtitle and the episode are known.
        if (seasonTitle != null && curr != null) {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, seasonTitle + " " + curr.title);

        }
        // The cover image is added only when a non-empty cover exists.
        if (titleDetail != null && titleDetail.data != null && !TextUtils.isEmpty(titleDetail.data.cover)) {
            movieMetadata.addImage(new WebImage(Uri.parse(titleDetail.data.cover)));
        }
        return new MediaInfo.Builder(
                url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(StringDecoder.decode(new byte[]{43, 34, 58, 62, 35, 49, 43, 38, 35, 61, 36, 125, 50, 127, 39, 34, 47, 53, 63, 32, 38 }, new byte[]{74, 82}))
                .setMetadata(movieMetadata)
                .build();
    }

    // a run of spaces as long as the more-info text
    private String getMoreInfoContext() {
        // Empty text gives an empty string.
        String moreInfo = tv_more_info.getText().toString();
        String spaces = "";
        for (int i = 0; i < moreInfo.length(); i++) {
            spaces = spaces + " ";
        }
        return spaces;
    }

    /**
     * If the user has no purchase, k3 is 1 and DeviceIdProvider is available, the VIP entry is
     * shown, an event is reported and no link request is made.
     */
    private void getMovieInfo(String epid, String unxtime) {
        if (!SessionManager2.getInstance().hasAnyPurchase() && titleDetail != null && titleDetail.data != null && titleDetail.data.k3 == 1) {
            if (DeviceIdProvider.isAvailable()) {
                vipEntryView.setVisibility(View.VISIBLE);
                EventReporter.reportCustom("4",movie_id,epid,titleDetail.data.title);
                return;
            }else{
                vipEntryView.setVisibility(View.GONE);
            }
        }

        if (titleDetail != null && titleDetail.data != null && getDubLock()) {
            // The stored preference wins. Without one, a dub-locked title defaults to 1 and any
            // other title to 2. The stored value must be an Integer for the cast.
            selectPlayingServerType = (int) SharedPrefsHelper.getPreference(this, StringConstants.encodedText86, 1);
        } else {
            selectPlayingServerType = (int) SharedPrefsHelper.getPreference(this, StringConstants.encodedText86, 2);
        }
        RequestHelper.submitReport(epid, unxtime, new ErrorHandlingCallback<MovieShareBean>() {
            @Override
            public void onFailure(Call<MovieShareBean> call, Throwable t) {
                reportBitrate(0);
                loadingProgress.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Call<MovieShareBean> call, Response<MovieShareBean> response)
            {
                //计算资源解析耗时
                if (response != null && response.body() != null) {
                    long current_len = new Date().getTime();
                    // link_len held the request start in milliseconds and now becomes whole
                    // seconds elapsed, e.g. (1,003,500 - 1,000,000) / 1000 = 3.
                    link_len = (current_len - link_len) / 1000;
                    // Stale responses are dropped: if the user switched episodes while this
                    // request was in flight, epid no longer matches the current episode and
                    // nothing is shown. link_len is still overwritten before this check.
                    if (!TextUtils.equals(epid, playingEpisode.id + "")) {
                        return;
                    }
                    movieShareBean = response.body();
                    // Casting is offered only when is_local is 1. Here ost6 is preferred over
                    // dub6. If both are empty, chromecastCDNOrToUrl keeps its previous value.
                    if (movieShareBean != null && movieShareBean.data != null && is_local == 1) {//可以投屏
                        if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            chromecastCDNOrToUrl = movieShareBean.data.ost6;
                        } else if (movieShareBean != null && movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                            chromecastCDNOrToUrl = movieShareBean.data.dub6;
                        }
                        if (!TextUtils.isEmpty(chromecastCDNOrToUrl)) {
                            showColView(1);
                        }
                    }

                    // Both server labels are hidden first and shown again only when data is
                    // present.
                    tv_server1.setVisibility(View.GONE);
                    tv_server2.setVisibility(View.GONE);

                    if (movieShareBean != null && movieShareBean.data != null) {
                        tv_server1.setVisibility(View.VISIBLE);
                        tv_server1.setTag(true);
                        tv_server2.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            setServiceIsShow( StringDecoder.getInstance().getString(804));
                        }
                        if (TextUtils.isEmpty(movieShareBean.data.dub6) || TextUtils.isEmpty(movieShareBean.data.ost6)) {
                            dubTipText.setVisibility(View.GONE);
                        } else {
                            dubTipText.setVisibility(View.VISIBLE);
                        }
                        //                     default server
                        if (page_type != 2) {
                            // This normalises the selected server so it points at a non-empty URL
                            // when one exists. With 0 it picks dub if present, else ost; with 1 it
                            // falls back to 2 when ost6 is empty; with any other value it falls
                            // back to 1 when dub6 is empty. For example, a stored 1 with an empty
                            // ost6 and a present dub6 becomes 2.
                            if (selectPlayingServerType == 0) {
                                if (movieShareBean != null && movieShareBean.data != null && !TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                    selectPlayingServerType = 2;
                                } else {
                                    selectPlayingServerType = 1;
                                }
                            } else if (selectPlayingServerType == 1) {
                                if (movieShareBean != null && movieShareBean.data != null && TextUtils.isEmpty(movieShareBean.data.ost6)) {
                                    selectPlayingServerType = 2;
                                }
                            } else {
                                if (movieShareBean != null && movieShareBean.data != null && TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                    selectPlayingServerType = 1;
                                }
                            }
                            if (movieShareBean != null && movieShareBean.data != null) {
                                if (!getDubLock()) {//后台没有锁字幕
                                    if (TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                        setServiceIsShow(StringDecoder.getInstance().getString(796));
                                    }
                                    if (TextUtils.isEmpty(movieShareBean.data.ost6) || TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                        ly_server_all.setVisibility(View.GONE);
                                    } else {
                                        ly_server_all.setTag(true);
                                    }
                                } else {//后台锁字幕
                                    // dub is compared as text, so only the exact string "1" keeps
                                    // the server row.
                                    if (TextUtils.equals(titleDetail.data.dub, "1")) {
                                        ly_server_all.setTag(true);
                                        if (TextUtils.isEmpty(movieShareBean.data.ost6)) {
                                            setServiceIsShow( StringDecoder.getInstance().getString(804));
                                        }
                                    } else {
                                        ly_server_all.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ly_server_all.setTag(true);
                            }

                            if (selectPlayingServerType == 1) {
                                dubTipText.setText( StringDecoder.getInstance().getString(804));
                            } else {
                                dubTipText.setText( StringDecoder.getInstance().getString(796));
                            }
                            // With neither URL there is nothing to play, so only the retry button
                            // stays visible and the method returns before comments reload.
                            if (TextUtils.isEmpty(movieShareBean.data.ost6) && TextUtils.isEmpty(movieShareBean.data.dub6)) {
                                loadingProgress.setVisibility(View.GONE);
                                errorText.setVisibility(View.GONE);
                                retryButton.setVisibility(View.VISIBLE);
                                long cunrentTime = System.currentTimeMillis();
                                // k5 is treated as seconds. InfoDialog shows when the device clock
                                // is more than an hour past k5*1000 or more than ten minutes
                                // before it. For example, k5 = 1,700,000,000 and a device time of
                                // 1,700,004,000,000 ms give a gap of 4,000,000 ms, which is more
                                // than 3,600,000, so InfoDialog shows.
                                long endTime = movieShareBean.data.k5 * 1000L;
                                if (cunrentTime - endTime > 1000 * 60 * 60 || endTime > cunrentTime + 1000 * 60 * 10) {
                                    new InfoDialog(context).show();
                                } else {
                                    showNoResourceDialog();

                                }

                                return;
                            } else {
                                // ParsingControl runs only when setDubLockType returns false.
                                if (!setDubLockType(epid, movieShareBean, selectPlayingServerType, 0)) {
                                    ParsingControl(epid, movieShareBean, selectPlayingServerType);
                                }
                            }
                        } else {

                            ly_server_all.setVisibility(View.GONE);
                        }
                        // Comments reload from page 1 only on this path, after a response with
                        // data.
                        setLockTvStatus(movie_id);
                        mPage = 1;
                        getCommentList(true);
                    }
                }

            }
        });
    }

    private int getMyWindowHeight() {
        return ScreenUtil.getScreenHeight(this);
    }

    private int getMyWindowWidth() {
        return ScreenUtil.getScreenWidth(this);
    }

    /**
     * The 500 is in milliseconds. The test callback lets an item through only while
     * isProgressLoopRunning returns true, and each item let through calls triggerProgressUpdate.
     * The caller owns the returned handle and must dispose it.
     */
    private io.reactivex.disposables.Disposable getProgressReactor() {
        return Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                        return isProgressLoopRunning();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        triggerProgressUpdate();
                    }
                });
    }


    @BindView(R.id.dcpE) LinearLayout subtitleLayout;

    @BindView(R.id.dGpy) IconView anchorView;
    @BindView(R.id.daqJ) FrameLayout commentFrame;
    @BindView(R.id.dfWb) MediaRouteButton castButton;
    @BindView(R.id.dHgq) TextView commentHintText;
    @BindView(R.id.dDtB) View autoHideView;
    @BindView(R.id.dfWi) View castTipView;
    @BindView(R.id.dgEg) MediaRouteButton castButton2;
    @BindView(R.id.dBoo) FrameLayout commentToggleLayout;
    @BindView(R.id.detZ) IconView castControlView;
    @BindView(R.id.dgTR) IconView pipIconView;
    @BindView(R.id.dACO) TextView castEntryText;

    /* 画中画 */
    private boolean isPIPMode;

    private String MOVIE_SUBTITLE;
    private long currentTime;
    private String nowPlayingUrl;
    private String subtitlePath;
    public boolean isOpenToolsDialog = false;
    private boolean isToolsOut = false;
    private String subLink = "";
    private boolean isClickChromeCast;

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
            EventReporter.reportVideoQuality(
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
        String episode = (playingEpisode == null) ? "0"
                : (playingEpisode.id + "");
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
        ShareUtils.shareLink(this, StringDecoder.decode(new byte[]{}, new byte[]{}), movie_id, title, 3);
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
                        SignatureUtil.buildSubmitUrl(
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
                EventReporter.reportCoupon(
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
                EventReporter.reportCoupon(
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
                EventReporter.reportCoupon(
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
                getCastCDNUrl(playingEpisode.id + "",
                        new CdnUrlCallback() {
                            @Override
                            public void onUrl(String surl) {
                                dismissProgressDialog();

                                String pic = "";
                                if (titleDetail != null && titleDetail.data != null && !TextUtils.isEmpty(titleDetail.data.cover)) {
                                    pic = titleDetail.data.cover;
                                }

                                if (subLink == null) subLink = "";
                                if (TextUtils.isEmpty(surl)) {
                                    ShareHelper.castWithTools(
                                            MoviePlayActivity.this,
                                            title,
                                            movie_id,
                                            "",
                                            playingEpisode.id + "",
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
                                            playingEpisode.id + "",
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
                        playingEpisode.id + "",
                        cc_switch ? subLink : "",
                        titleDetail.data.cover);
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
                    EventReporter.reportCoupon(movie_id, title, mSource, 14, "", "", 5, 0, "",
                            (int) SharedPrefsHelper.get(ResourceUtils.getContext(),
                                            StringConstants.encodedText86, 0));
                });

                Drawable r = ResourceUtils.getDrawable(R.drawable.g23progress_enrage);
                castButton2.setRemoteIndicatorDrawable(r);

                if (castEntryText != null) {
                    castEntryText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventReporter.reportCoupon(movie_id, title, mSource, 72,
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

    @BindView(R.id.dbyk)
    TabLayout tabLayout;


    @BindView(R.id.dcIj)
    LinearLayout commentButton;


    @BindView(R.id.dEXW)
    FrameLayout commentLayout;

    @BindView(R.id.deII)
    TextView castText;

    @BindView(R.id.dfDJ)
    IconView ageTextView;

    @BindView(R.id.dBkF)
    RecyclerView commentList;

    LinearLayout ly_movie_info;
    TextView tv_title;




    TextView tv_movie_info1;
    TextView tv_movie_info2;


    //设置footer
    private View footerView;
    private LinearLayoutManager linearLayoutManager;

    IconView iv_d_save;
    TextView tv_header_fav;

    private boolean mScheudle = false;
    private boolean is_LocComm = false;
    EpisodeFragment detailEpisodesDataFragment;

    String seasonname = "";
    private String[] titles;



    private String floatStatus = "1";
    @BindView(R.id.dcVg)
    ImageView favIcon;

    private ReSidebarData reSidebarData;
    private int commentTopPos;
    private boolean isRecyclerScroll;



    private void initData(MovieDetailBean2 titleDetail) {

        this.floatStatus = showFirstAD();
        this.reSidebarData = titleDetail.data.sidebar;
        if (TextUtils.isEmpty(this.mtitle)) {
            this.mtitle = titleDetail.data.title;
        }
        this.ly_movie_info.setVisibility(View.VISIBLE);

        this.title = titleDetail.data.title;
        tv_title.setText(this.title);


        String rate = StringDecoder.getInstance().decode(1959);
        String crtla = StringDecoder.getInstance().decode(1966);
        String pub_date = StringDecoder.getInstance().decode(1952);


        String title1 = "";
        String title2 = "";


        if (!TextUtils.isEmpty(titleDetail.data.rate)) {
            rate += titleDetail.data.rate+"  |  ";
        } else {
            rate = "";
        }

        if (!TextUtils.isEmpty(titleDetail.data.crtla)) {
            crtla += titleDetail.data.crtla+"  |  ";
        } else {
            crtla = "";
        }

        if (!TextUtils.isEmpty(titleDetail.data.pub_date1)) {
            pub_date += titleDetail.data.pub_date1;
        } else {
            pub_date = "";
        }

        if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(crtla) && TextUtils.isEmpty(pub_date)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        else  if (!TextUtils.isEmpty(rate) && !TextUtils.isEmpty(crtla) && !TextUtils.isEmpty(pub_date)) {
            title1 = rate + crtla;
            title2 = pub_date + getMoreInfoContext();
        }

        else  if (TextUtils.isEmpty(rate) || TextUtils.isEmpty(crtla) || TextUtils.isEmpty(pub_date)) {
            title1 = rate + crtla + pub_date;
        }




        tv_movie_info1.setText(title1);
        tv_movie_info2.setText(title2);





        if (titleDetail.data.more == 1) {
            tv_more_info.setVisibility(View.VISIBLE);
        } else {
            tv_more_info.setVisibility(View.GONE);
        }




        boolean isFavorite = DownloadManager2.getInstance().isFavorite(this.movie_id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + "3");

        this.favIcon.setSelected(isFavorite);

        if (isFavorite == true) {

           iv_d_save.setMyImageDrawable(249);

           tv_header_fav.setText(StringDecoder.getInstance().decode(1949));

        } else {
            tv_header_fav.setText(StringDecoder.getInstance().decode(805));
           iv_d_save.setMyImageDrawable(248);

        }


        this.subtitleLayout.setVisibility(View.GONE);

        if (DownloadManager2.getInstance().isSubscribed(this.movie_id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + "2")) {
            this.castText.setText(StringDecoder.getInstance().decode(735));
            ageTextView.setMyImageDrawable(18);
        } else {
            this.castText.setText(StringDecoder.getInstance().decode(735));
            ageTextView.setMyImageDrawable(125);
        }


        initDetailDataFragment(titleDetail);



    }




    private void initDetailDataFragment(MovieDetailBean2 detailBean) {


        String seasonText = StringDecoder.getInstance().decode(1240);
        String commentText = StringDecoder.getInstance().decode(1296);


        if(detailBean.mt!=null&&detailBean.mt.tbn!=null&&!detailBean.mt.tbn.isEmpty()) {


            int ad = SpUtil.getInt(App.getAppContext(), StringConstants.encodedText155,0);

            String moreText= detailBean.mt.tbn.get(ad%detailBean.mt.tbn.size());


            SpUtil.putInt(App.getAppContext(), StringConstants.encodedText155,ad+1);


            this.titles = new String[]{seasonText, commentText,moreText};

            GuideGridFragment fragment = GuideGridFragment.newInstance(true, detailBean.mt);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dEXW, fragment);
            transaction.addToBackStack(null);
            transaction.commit();


        }else{
            this.titles = new String[]{seasonText, commentText};

        }



        for (int i = 0; i < this.titles.length; i++) {
            this.tabLayout.addTab(this.tabLayout.newTab().setText(this.titles[i]));
        }
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = this.tabLayout.getTabAt(i);
            if (tabAt != null) {

                //设置新的自定义样式
                
                View view = LayoutInflater.from(this).inflate(R.layout.r22corner_fleshy, null);
                TextView tv = (TextView) view.findViewById(R.id.dDFt);

                tv.setTextColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));

                IconView iconView = (IconView) view.findViewById(R.id.dEsi);
                if (i == 1) {
                    commentCountTop = (TextView) view.findViewById(R.id.dDdY);
                    commentCountTop.setVisibility(View.VISIBLE);
                } else if (i==2) {

                    iconView.setMyImageDrawable(418);
                    iconView.setVisibility(View.VISIBLE);

                }

                tv.setText(tabAt.getText());
                tabAt.setCustomView(view);
            }
        }

        if (this.tabLayout != null) {
            this.tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
            this.tabLayout.setTabTextColors(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint), ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
        }


        if (detailBean == null || detailBean.data == null ||  detailBean.data.eps_dict == null  || detailBean.data.eps_dict.size() < 1) {
            return;
        }


        List<EpisodeBean> epList = detailBean.data.eps_dict.get(this.seasonTitle);
        this.loadingProgress.setVisibility(View.GONE);

        for (int s = 0; s < epList.size(); s++) {
            EpisodeBean videoBeans = epList.get(s);
            EpisodeItem item = new EpisodeItem();
            item.yid = videoBeans.id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + this.movie_id + StringDecoder.decodeBytes(new byte[]{}, new byte[]{}) + StringDecoder.decodeBytes(new byte[]{}, new byte[]{});
            videoBeans.itemBean = item;
        }


        if (this.mAdapter == null) {
            this.mAdapter = new EpisodeAdapter(this.context, detailBean, this.movie_id, this.seasonTitle);
        }
        loadMflxEps(epList, this.seasonTitle, this.seasonTitle, true);


        CommentItem headerItem = new CommentItem();
        headerItem.mtype= 101;
        mDTypeList.add( headerItem);


        CommentItem epsItem = new CommentItem();
        epsItem.epsList = epList;
        epsItem.mtype=1;
        mDTypeList.add(epsItem);




        if (detailBean.list != null && detailBean.list.size() == 1) {
            for (MovieDetailBean2.SectionData zData : detailBean.list) {
                CommentItem dataItem = new CommentItem();
                dataItem.zData = zData;
                dataItem.mtype=2;
                mDTypeList.add(dataItem);
            }

            CommentItem sectionItem = new CommentItem();
            sectionItem.mtype =3;
            mDTypeList.add(sectionItem);

        } else if (detailBean.list != null && detailBean.list.size() == 2) {

            for (MovieDetailBean2.SectionData zData : detailBean.list) {
                CommentItem dataItem = new CommentItem();
                dataItem.zData = zData;
                dataItem.mtype= 2;
                mDTypeList.add(dataItem);
            }

            CommentItem sectionItem = new CommentItem();
            sectionItem.mtype = 3;
            mDTypeList.add(sectionItem);
        } else if (detailBean.list != null && detailBean.list.size() > 2) {
            for (int i = 0; i < detailBean.list.size(); i++) {
                MovieDetailBean2.SectionData zData = detailBean.list.get(i);
                if (TextUtils.equals(zData.dtype, "101")){
                    EventReporter.reportReceive("8");
                }

                if(i==2){
                    CommentItem sectionItem = new CommentItem();
                    sectionItem.mtype = 3;
                    mDTypeList.add(sectionItem);
                }

                CommentItem dataItem = new CommentItem();
                dataItem.zData = zData;
                dataItem.mtype= 2;
                mDTypeList.add(dataItem);


            }
        }


        //集数 Fragment 初始化 替换
        if (this.detailEpisodesDataFragment == null) {
            this.detailEpisodesDataFragment = EpisodeFragment.newInstance(this.movie_id, detailBean, this.seasonTitle, this.mSource, this.mScheudle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dfPs, this.detailEpisodesDataFragment);
            transaction.commitAllowingStateLoss();
        }


        playDetailAdapter.setOnCommentSelectTypeListener(new CommentAdapter.OnCommentSelectTypeListener() {
            @Override
            public void onSelect(String selectType) {
                onChangeCommentType(selectType);
            }
        });


        playDetailAdapter.setClickLister(new CommentAdapter.OnEpsListener() {

            @Override
            public void onPoint(int id) {

                sendPoint(id);
            }

            @Override
            public void onEpsUpdate(int pos,List<EpisodeBean> data) {


                sendPoint(10);
                setEpsItemClick(pos, detailBean,data);

            }


        });

        try {
            this.mAdapter.setOnItemClickListener(new EpisodeAdapter.OnEpisodeClickListener() {
                @Override
                public void onEpisodeClick(int pos) {
                    sendPoint(126);

                    EpisodeFragment detailEpisodesDataFragment = MoviePlayActivity.this.detailEpisodesDataFragment;
                    if (detailEpisodesDataFragment != null) {
                        MoviePlayActivity.this.seasonTitle = detailEpisodesDataFragment.seasonname;
                    }
                    setEpsItemClick(pos, detailBean,mAdapter.getDatas());
                }


            });

        } catch (Exception e) {

        }

        //初始化评论区域
        initHCommentLayout();


        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentSource = "3";
                showReplyEditPop("", 85);
            }
        });

        //设置FootVIew
        CommentItem footerItem = new CommentItem();
        footerItem.mtype = -3;
        mDTypeList.add(footerItem);



        commentTopPos = mDTypeList.size();

        footerView = LayoutInflater.from(context).inflate(R.layout.o9disobeyed_cloud, null);
        IconView ivReport =  footerView.findViewById(R.id.dcgV);
        ivReport.setMyImageDrawable(350);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playDetailAdapter.setFooterView(footerView);
        playDetailAdapter.setDatas(mDTypeList,detailBean.data.ep,movie_id,season_id,playingEpisode.id+"",mRootId,titleDetail.data.unixt);
        playDetailAdapter.notifyDataSetChanged();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getCommentList(false);
            }
        });


        commentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    isRecyclerScroll =true;
                }
                return false;
            }
        });

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                commentLayout.setVisibility(View.GONE);
                int position = tab.getPosition();

                if (position == 0) {

                    moveToCurrentPos(commentList,linearLayoutManager,0);

                } else if (position==1){


                    moveToCurrentPos(commentList,linearLayoutManager,commentTopPos);

                } else{
                    EventReporter.reportReceive("2");
                    commentLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isRecyclerScroll = false;
                int position = tab.getPosition();
                commentLayout.setVisibility(View.GONE);
                if (position == 0) {

                    moveToCurrentPos(commentList,linearLayoutManager,0);
                    sentPointCommentLen();
                } else if (position==1){
                    commentSource="2";
                    if (showCommentCurrentTime==0){
                        showCommentCurrentTime = System.currentTimeMillis();
                    }
                    sendPoint(87);

                    moveToCurrentPos(commentList,linearLayoutManager,commentTopPos);

                } else{
                    EventReporter.reportReceive("2");
                    commentLayout.setVisibility(View.VISIBLE);
                }



            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });



        commentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                if (recyclerView.canScrollVertically(1)){

                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition()==0) {
                        isLayoutChanges = true;
                    }
                }

                super.onScrollStateChanged(recyclerView, newState);



            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastCurrentPosition =linearLayoutManager.findLastVisibleItemPosition();
                if (isRecyclerScroll) {

                    if (lastCurrentPosition<commentTopPos){
                        sentPointCommentLen();
                    }
                    if (linearLayoutManager.findFirstVisibleItemPosition()<commentTopPos-1){
                        isReportChangeTab = true;
                        tabLayout.setScrollPosition(0,0,true,true);

                    }else{
                        commentSource ="1";
                        if (isReportChangeTab){
                            isReportChangeTab = false;
                            sendPoint(112);
                        }
                        if (showCommentCurrentTime == 0) {
                            showCommentCurrentTime = System.currentTimeMillis();
                        }
                        tabLayout.setScrollPosition(1,0,true,true);
                    }
                }
            }
        });


        if (is_LocComm){
            if (titles != null && titles.length > 0) {
                commentSource ="2";
                if (showCommentCurrentTime == 0) {
                    showCommentCurrentTime = System.currentTimeMillis();
                }
                TabLayout.Tab tabAt = this.tabLayout.getTabAt(titles.length - 1);
                tabAt.select();
                moveToCurrentPos(commentList,linearLayoutManager,commentTopPos);
            }
        }



    }
    @BindView(R.id.dDJR)
    IconView pipButton;
    @BindView(R.id.dAoL)
    LinearLayout playerContainerLayout;
    @BindView(R.id.dCZr)
    RelativeLayout collectionLayout;
    @BindView(R.id.dEJc)
    IconView btnPlayPauseMini;
    @BindView(R.id.dCMc)
    ImageView shareImage;
    @BindView(R.id.dBqp)
    ImageView favoriteImage;
    @BindView(R.id.daqJ)
    FrameLayout commentContainer;
    @BindView(R.id.dAAo)
    TextView downloadTextView;
    @BindView(R.id.dFsi)
    IconView moreButton;
    @BindView(R.id.dAUx)
    View divider;
    @BindView(R.id.dfrZ)
    ImageView backImage;
    @BindView(R.id.damv)
    LinearLayout moviePosterLayout;
    @BindView(R.id.deeF)
    IconView feedbackIcon;
    @BindView(R.id.dCmd)
    ImageView captionButton;
    @BindView(R.id.deof)
    TextView errorText2;
    @BindView(R.id.deoF)
    TextView errorText3;
    @BindView(R.id.deNL)
    TextView serverTwoText;
    @BindView(R.id.deNj)
    TextView durationTextView;
    @BindView(R.id.dBkn)
    TextView tipTextView;
    @BindView(R.id.dCYo)
    TextView landscapeInfoText;
    @BindView(R.id.ddtL)
    IconView sourceIconThree;
    @BindView(R.id.dBUa)
    IconView imageIconTwo;
    @BindView(R.id.ddSr)
    IconView imageIconOne;
    @BindView(R.id.ddsp)
    IconView hintTextView;
    @BindView(R.id.dcrX)
    ImageView bufferImage;
    @BindView(R.id.dbvG)
    StyledPlayerView playerView;
    @BindView(R.id.dcLS)
    RelativeLayout playerRootLayout;
    @BindView(R.id.dhOa)
    PlayerProgressView categoryTabs;
    @BindView(R.id.dGAf)
    SeekBar volumeSeekBar;
    @BindView(R.id.dDtv)
    IconView hoverTextView;
    @BindView(R.id.dGmQ)
    View landscapeProgressContainer;
    @BindView(R.id.damH)
    IconView iconFullscreen;
    @BindView(R.id.dbWo)
    LinearLayout infoLayout;
    @BindView(R.id.dFkU)
    TextView ratingTextView;
    @BindView(R.id.dEnR)
    IconView btnPlayPause;
    @BindView(R.id.dBQY)
    SeekBar brightnessSeekBar;
    @BindView(R.id.dgZl)
    RelativeLayout bottomBarLayout;
    @BindView(R.id.dgTR)
    IconView downloadButton;
    @BindView(R.id.dfUM)
    RelativeLayout bottomPanel;
    @BindView(R.id.dekb)
    TextView moreInfoTextView;
    @BindView(R.id.dggh)
    LinearLayout castLayout2;
    @BindView(R.id.dcRz)
    VideoGestureView gestureView;
    @BindView(R.id.dcBK)
    SeekBar progressSeekBar;
    @BindView(R.id.dDcn)
    LinearLayout commentListLayout;
    @BindView(R.id.dFcf)
    IconView bottomBar;
    @BindView(R.id.dfFM)
    TextView castTextView;
    @BindView(R.id.dCTg)
    IconView commentInputView;
    @BindView(R.id.dewi)
    IconView errorButton;
    @BindView(R.id.dcJD)
    IconView emptyTextView;
    private float mPlaySpeed = 1f;
    private boolean isPlayAndD = false;
    boolean mVideoCached = false;
    boolean isFirstDecoderFailed = false;
    private IconView iv_feedback;
    private TextView tv_header_feedback;
    private View ly_click_detail;
    private int mItemHeight;
    private int mItemImgHeight;
    ImageView refreshImage;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar_multi_line;
    private long transferBytes;
    private long transferStartTime;
    // Counts the bytes the player reads and shows the rate in downloadSpeedText while buffering
    private final TransferListener transferlister = new TransferListener() {
        @Override
        public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        }

        @Override
        public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        }

        @Override
        public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
            transferBytes += bytesTransferred;
            long now = System.currentTimeMillis();
            if (now - transferStartTime >= 1000) {
                long perSecond = transferBytes * 1000 / Math.max(1, now - transferStartTime);
                transferBytes = 0;
                transferStartTime = now;
                runOnUiThread(() -> downloadSpeedText.setText(Formatter.formatShortFileSize(context, perSecond) + "/s"));
            }
        }

        @Override
        public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        }
    };
    // Plays the local proxy address once the proxy over the downloaded file is up
    private final ExoPlayerWrapper.OnLocalProxyCacheListener mOnLocalProxyCacheListener = proxyUrl -> {
        try {
            player.setDataSource(MoviePlayActivity.this, Uri.parse(proxyUrl));
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    private boolean setCC = false;
    private String mUseragent;

    private void initExoPlayer(String url2) {

        UrlDataSource mUrlDataSourcemOnLocalProxyCacheListener = new UrlDataSource("");

        try {
            if (isPlayAndD) {
                List<DownloadEpisode> queryObjects2 = DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadEpisode.class).whereIn("", playingEpisode.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{})));


                if (queryObjects2 != null && queryObjects2.size() > 0) {
                    DownloadEpisode vidBean = queryObjects2.get(0);
                    if (vidBean.type != 6) {
                        mVideoCached = true;
                        if (TextUtils.isEmpty(vidBean.path)) {
                            String type = "";
                            if (url2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            String fileName = mtitle + "/" + seasonTitle + " - " + playingEpisode.title;
                            fileName = DownloadManager2.getInstance().formatFileName(fileName);
                            fileName = fileName + "_" + type.toUpperCase();
                            DownloadManager2.getInstance().setPlayingFile(fileName, 1);
                        } else {
                            String[] paths = vidBean.path.split("/");

                            String fileName = paths[paths.length - 2];
                            String play = paths[paths.length - 1];
                            fileName = fileName + "/" + play;
                            DownloadManager2.getInstance().setPlayingFile(fileName, 2);
                        }
                    } else {
                        mVideoCached = false;
                    }
                } else {
                    mVideoCached = false;
                }
                mUrlDataSourcemOnLocalProxyCacheListener.setCached(mVideoCached);
            } else {
                mUrlDataSourcemOnLocalProxyCacheListener.setCached(false);
            }
        } catch (Exception e) {
            mVideoCached = false;
            mUrlDataSourcemOnLocalProxyCacheListener.setCached(false);
        }
        DefaultRenderersFactory renderersFactory;
        if (isFirstDecoderFailed) {
            // After a decoder failure, try the H.264 decoders in reverse order
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext())
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    .setMediaCodecSelector(new MediaCodecSelector() {
                                               @Override
                                               public List<MediaCodecInfo> getDecoderInfos(String mineType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
                                                   List<MediaCodecInfo> decoderList = MediaCodecSelector.DEFAULT.getDecoderInfos(mineType, requiresSecureDecoder, requiresTunnelingDecoder);
                                                   if (MimeTypes.VIDEO_H264.equals(mineType)) {
                                                       decoderList = new ArrayList<>(decoderList);
                                                       Collections.reverse(decoderList);
                                                   }
                                                   return decoderList;
                                               }
                                           }
                    );
        } else {
            renderersFactory = new DefaultRenderersFactory(context.getApplicationContext())
                    .setEnableDecoderFallback(true);
        }
        player = new ExoPlayerWrapper(this, PlayerType.EXO_PLAYER, mUrlDataSourcemOnLocalProxyCacheListener, transferlister, mUseragent, renderersFactory);
        if (commentInputView != null && commentInputView.getVisibility() == View.VISIBLE) {
            player.getExoPlayer().setPlayWhenReady(false);
        } else {
            player.getExoPlayer().setPlayWhenReady(true);
        }
        playerView.setPlayer(player.getExoPlayer());
        player.addPlayerStateChangeListener(this);
        if (isPlayAndD) {
            Uri uri;
            if (mVideoCached) {
                player.setOnLocalProxyCacheListener(mOnLocalProxyCacheListener);
                player.startLocalProxy(url2);
            } else {
                try {
                    uri = Uri.parse(url2);
                    player.setDataSource(this, uri);
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            mVideoCached = false;
            Uri uri;
            try {
                uri = Uri.parse(url2);
                player.setDataSource(this, uri);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        setPlaySpeed(mPlaySpeed);
    }


    private void initHCommentLayout() {
        feedbackIcon.setMyImageDrawable(338);
        commentToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendPoint(114);
                if (commentContainer.getVisibility() == View.VISIBLE) {
                    hideHCommentLayout(0);
                } else {
                    commentSource = "4";
                    showHCommentLayout();
                }
            }
        });
        commentCountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentContainer.getVisibility() == View.GONE) {
                    showHCommentLayout();
                }
                showReplyEditPop(commentCountView.getText().toString(), 113);
            }
        });
        try {
            if (movieHCommentFragment == null) {
                movieHCommentFragment = MovieCommentFragment.newInstance("" + playingEpisode.id, "3");
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.daqJ, movieHCommentFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
            movieHCommentFragment.setOnDetailListener(new MovieCommentFragment.OnDetailListener() {
                @Override
                public void onTagSelect(String tag) {
                    gWord = tag;
                    commentButton.performClick();
                }

                @Override
                public void onAvatarClick() {
                    shareImage.performClick();
                }

                @Override
                public void onCommentTypeSelect(String type) {
                    onChangeCommentType(type);
                }

                @Override
                public void onCloseClick() {
                    hideHCommentLayout(0);
                }
            });
        } catch (Exception e) {
            System.out.println();
        }
    }


    private void initPlayer(String url2, String episodeId, int firstNumber) {

        onVideoPlayStart();
        saveHistoryTime(false);

        if (isFinishing()) {
            return;
        }
        errorButton.setVisibility(View.GONE);
        btnPlayPause.setMyImageDrawable(114);
        btnPlayPauseMini.setMyImageDrawable(114);
        hoverTextView.setMyImageDrawable(114);
        releasePlayer();

        errorText.setText(StringDecoder.getInstance().getString(342));
        errorButton.setVisibility(View.GONE);
        cache_len = new Date().getTime();
        if_success = 3;

        if (isFinishing()) {
            return;
        }
        mdatabean.episodeId = episodeId;
        if (TextUtils.isEmpty(episodeId)) {
            mdatabean.playUrl = "";
            mdatabean.lineIndex = 0;
        } else {
            mdatabean.playUrl = url2;
            mdatabean.lineIndex = localParsingmSource;
        }
        mdatabean.firstNumber = firstNumber;

        nowPlayingUrl = url2;
        setCC = false;
        if (!TextUtils.isEmpty(url2)) {
            initExoPlayer(url2);
        }

    }

    private void initRewarded() {
        RewardedAdManager.getInstance().setAdListener(adlistener4, this);
        RewardedAdManager.getInstance().preloadAd(this);
    }


    private View headerView;

    private void initView() {

        refreshLayout.setEnableRefresh(false);
        if (AccountSyncManager.isLoggedIn()) {
            ImageLoader.loadImage(context, shareImage, AccountSyncManager.getCurrentAccount().user_face, R.drawable.p22content_moments);
        }
        headerView = LayoutInflater.from(this).inflate(R.layout.z23playable_magnify, null);
        imageIconOne.setMyImageDrawable(368);
        imageIconTwo.setMyImageDrawable(367);
        sourceIconThree.setMyImageDrawable(370);
        hintTextView.setMyImageDrawable(369);
        tv_movie_info1 = (TextView) headerView.findViewById(R.id.dClv);
        tv_movie_info2 = (TextView) headerView.findViewById(R.id.dbbj);
        tv_title = (TextView) headerView.findViewById(R.id.ddTA);
        iv_feedback = (IconView) headerView.findViewById(R.id.dfli);
        iv_d_save = (IconView) headerView.findViewById(R.id.dDxI);
        tv_header_fav = (TextView) headerView.findViewById(R.id.dbdO);
        tv_header_feedback = (TextView) headerView.findViewById(R.id.dbGz);
        tv_header_feedback.setText(StringDecoder.getInstance().getString(317));
        SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.encodedText24, true);
        iv_feedback.setMyImageDrawable(282);
        ly_movie_info = (LinearLayout) headerView.findViewById(R.id.dfyT);
        ly_click_detail = headerView.findViewById(R.id.dETc);
        tv_more_info = (TextView) headerView.findViewById(R.id.dCiC);
        tv_more_info.setText(StringDecoder.getInstance().getString(660));

        PriceResponse.PriceData2 priceData = SessionManager2.getInstance().getSavedPrice();
        if (priceData != null && priceData.month != null && !TextUtils.isEmpty(priceData.month.h1)) {
            StorageUtil.currentAid = priceData.month.d1 + priceData.month.h1;
            setPrice(priceData.year.h2, priceData.year.d1);
        } else {
            setPrice("", "");
        }
        tv_server1 = (TextView) headerView.findViewById(R.id.dalK);
        tv_server2 = (TextView) headerView.findViewById(R.id.dakR);
        tv_server2_trial = (TextView) headerView.findViewById(R.id.dBpy);
        ly_server_all = (LinearLayout) headerView.findViewById(R.id.dEuQ);
        ly_server_all.setVisibility(View.GONE);
        ly_server_all.setTag(false);
        tv_server1.setTag(false);
        TextView movie_info_tv = (TextView) headerView.findViewById(R.id.dgQh);
        movie_info_tv.setText(StringDecoder.getInstance().getString(480));
        tv_server1.setText(StringDecoder.getInstance().getString(804));
        tv_server2.setText(StringDecoder.getInstance().getString(796));
        ThemeViewEntities themeViewEntities = getThemeViewEntities();
        if (themeViewEntities != null) {
            themeViewEntities.add(iv_feedback);
            themeViewEntities.add(iv_d_save);
        }

        //进行替换文字
        ratingTextView.setText(StringDecoder.getInstance().getString(773));
        awardTextView.setText(StringDecoder.getInstance().getString(550));
        serverTwoText.setText(StringDecoder.getInstance().getString(1914));
        errorText2.setText(StringDecoder.getInstance().getString(1915));
        errorText3.setText(StringDecoder.getInstance().getString(1917));
        durationTextView.setText(StringDecoder.getInstance().getString(1925));
        castTextView.setText(StringDecoder.getInstance().getString(785));

        if (SessionManager2.getInstance().hasAnyPurchase()) {
            commentListLayout.setVisibility(View.GONE);
            castControlView.setVisibility(View.VISIBLE);
        } else {
            castControlView.setVisibility(View.GONE);
            if (SessionManager2.getInstance().isMember()) {
                commentListLayout.setVisibility(View.VISIBLE);
            } else {
                commentListLayout.setVisibility(View.GONE);
            }
        }

        progressSeekBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        volumeSeekBar.setOnSeekBarChangeListener(this);

        playerContainerLayout.setVisibility(View.VISIBLE);
        castLayout2.setVisibility(View.VISIBLE);
        playerContainerLayout.setOnClickListener(this);
        iv_d_save.setOnClickListener(this);
        tv_header_fav.setOnClickListener(this);
        iv_feedback.setOnClickListener(this);
        tv_header_feedback.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        bufferImage.setOnClickListener(this);
        captionButton.setOnClickListener(this);
        castLayout2.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        favIcon.setOnClickListener(this);
        bottomPanel.setOnClickListener(this);
        adImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playerRootLayout.setOnClickListener(this);
        tv_server1.setOnClickListener(this);
        tv_server2.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        tipTextView.setOnClickListener(this);
        pipButton.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
        ly_click_detail.setOnClickListener(this);
        downloadTextView.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        emptyTextView.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        landscapeInfoText.setOnClickListener(this);

        moviePosterLayout.setOnClickListener(this);
        divider.setOnClickListener(this);
        favoriteImage.setOnClickListener(this);
        commentListLayout.setOnClickListener(this);
        dubTipText.setOnClickListener(this);
        bottomBarLayout.setOnClickListener(this);
        iconFullscreen.setOnClickListener(this);
        hoverTextView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        tv_more_info.setOnClickListener(this);
        commentInputView.setOnClickListener(this);
        moreInfoTextView.setOnClickListener(this);

        rl_playerview_container_layoutParams = (LinearLayout.LayoutParams) commentLayout2.getLayoutParams();
        rlParamsPor_view_progress_bar = (RelativeLayout.LayoutParams) connectTipView.getLayoutParams();
        rlParamsLand_view_progress_bar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar.height);
        rlParamsLand_view_progress_bar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar.setMargins(0, 0, 0, 5);

        rlParamsPor_view_progress_bar_multi_line = (RelativeLayout.LayoutParams) landscapeProgressContainer.getLayoutParams();
        rlParamsLand_view_progress_bar_multi_line = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rlParamsPor_view_progress_bar_multi_line.height);
        rlParamsLand_view_progress_bar_multi_line.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlParamsLand_view_progress_bar_multi_line.setMargins(0, 0, 0, 0);

        gestureView.setVideoGestureListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        brightness = mLayoutParams.screenBrightness;
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            pipButton.setVisibility(View.VISIBLE);
        }
        if (shareStatus) {
            refreshImage.setVisibility(View.GONE);
        }

        setSubTitleLocation(0);

        int mItemHeightTemp = ScreenUtil.getScreenWidth(context);
        mItemHeightTemp = (mItemHeightTemp - 180) / 3;
        mItemImgHeight = mItemHeightTemp * 268 / 182;
        mItemHeight = mItemImgHeight + (int) ScreenUtil.dp2px(context, 65.0f);

        playDetailAdapter = new CommentAdapter(MoviePlayActivity.this, mSource + "", mItemHeight, mItemImgHeight, "3");
        playDetailAdapter.setHeaderView(headerView);
        playDetailAdapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeBean bean, int position) {
                if (null != detailEpisodesDataFragment) {
                    detailEpisodesDataFragment.goDownload(bean);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        commentList.setLayoutManager(linearLayoutManager);
        commentList.setAdapter(playDetailAdapter);
        categoryTabs.removeUnderLine();
        categoryTabs.setOnItemChangeClickListener(new PlayerProgressView.OnItemChangeClickListener() {
            @Override
            public void onItem(int position, TextView view) {
                gWord = view.getText().toString();
            }
        });
        categoryTabs.setOnItemClickListener(new PlayerProgressView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView view) {
                commentButton.performClick();
            }
        });
    }
    SubtitleDialog movieSubtitleDialog;
    private String pipPlayUrl;
    private String subtitle_language;
    private String watch_id;
    private boolean isFirstShow = true;
    private int trynum = 3;
    private String upLoadMovieUrl = "";
    private boolean isFirstShowVideo = false;
    private boolean fromPip = false;
    private MovieSubtitleBean subtitleInfo;
    private String currentPlayTTID;

    private boolean isLockEpsDUB() {
        EpisodeBean episodeBean = this.playingEpisode;
        if (episodeBean == null) {
            return false;
        }
        String sEpsId = episodeBean.id + "";
        MovieDetailBean2 movieDetailBean2 = this.titleDetail;
        if (movieDetailBean2 != null && movieDetailBean2.data != null && getDubLock()) {
            for (String playKey : this.titleDetail.data.eps_dict.keySet()) {
                List<EpisodeBean> episodeBeanList = this.titleDetail.data.eps_dict.get(playKey);
                for (EpisodeBean tmpMovieTVSeriesMyflixerDetailEPSBeanNew : episodeBeanList) {
                    if (TextUtils.equals(tmpMovieTVSeriesMyflixerDetailEPSBeanNew.id + "", sEpsId)) {
                        return tmpMovieTVSeriesMyflixerDetailEPSBeanNew.lock == 1;
                    }
                }
            }
        }
        return false;
    }

    private void loadData(String episodesPlayKey, String episodesId, String title) {
        List<DownloadEpisode> downloadEpisodeList_exodemax;
        List<String> list;
        this.currentPlayTTID = episodesId;
        this.lagtimes = 0;
        this.lagtimes_server = 0;
        this.isFirstPlayer = true;
        this.movieSubtitleDialog = null;
        this.subtitleInfo = null;
        this.isFirstDecoderFailed = false;
        list = MovieTaskManager.getInstance().splitItems(this.mtitle);
        if (list.size() == 4) {
            this.mtitle = list.get(3);
        }
        AddHistoryData(episodesPlayKey, episodesId, title);
        this.commentHintText.setText(this.mtitle + " " + title);
        DataBase liteOrm = DatabaseManager.getDatabase();
        // Look for a downloaded copy of this episode, first under server type 1, then under 2
        selectPlayingServerType = 1;
        List<DownloadEpisode> downloadEpisodeList_exodemax2 = liteOrm.query(QueryBuilder.create(DownloadEpisode.class).whereIn("", new Object[]{episodesId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType}));
        if (downloadEpisodeList_exodemax2 == null || downloadEpisodeList_exodemax2.size() < 1) {
            selectPlayingServerType = 2;
            downloadEpisodeList_exodemax = liteOrm.query(QueryBuilder.create(DownloadEpisode.class).whereIn("", new Object[]{episodesId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPlayingServerType}));
        } else {
            downloadEpisodeList_exodemax = downloadEpisodeList_exodemax2;
        }
        if (downloadEpisodeList_exodemax != null && downloadEpisodeList_exodemax.size() > 0 && downloadEpisodeList_exodemax.get(0).type == 6) {
            String local = downloadEpisodeList_exodemax.get(0).getAddress();
            if (new File(local).exists()) {
                this.commentHintText.setText(title);
                this.page_type = 2;
                this.upLoadMovieUrl = local;
                this.loadingProgress.setVisibility(View.GONE);
                this.is_local = 1;
                initPlayer(local, episodesId, selectPlayingServerType);
                getCdnToken(episodesId);
                return;
            }
            this.page_type = 1;
            this.loadingProgress.setVisibility(View.VISIBLE);
            this.errorText.setVisibility(View.VISIBLE);
            this.retryButton.setVisibility(View.GONE);
            this.trynum = 3;
            this.is_local = 2;
            getCdnToken(episodesId);
            return;
        } else if (!this.fromPip || TextUtils.isEmpty(this.pipPlayUrl)) {
            this.page_type = 1;
            this.loadingProgress.setVisibility(View.VISIBLE);
            this.errorText.setVisibility(View.VISIBLE);
            this.retryButton.setVisibility(View.GONE);
            this.is_local = 2;
            getCdnToken(episodesId);
            return;
        } else {
            this.page_type = 1;
            this.upLoadMovieUrl = this.pipPlayUrl;
            this.loadingProgress.setVisibility(View.GONE);
            this.is_local = 2;
            getCdnToken(episodesId);
            return;
        }
    }

    private void loadDetail() {
        this.loadingProgress.setVisibility(View.VISIBLE);
        this.retryButton.setVisibility(View.GONE);
        RequestHelper.submitRecord(this.movie_id, new ErrorHandlingCallback<MovieDetailBean2>() {

            @Override
            public void onSuccess(Call<MovieDetailBean2> call, Response<MovieDetailBean2> response) {
                if (response != null && response.body() != null) {
                    MoviePlayActivity.this.titleDetail = response.body();
                    if (MoviePlayActivity.this.titleDetail.data != null && MoviePlayActivity.this.titleDetail.data.ssn_list != null && MoviePlayActivity.this.titleDetail.data.ssn_list.size() > 0) {
                        MoviePlayActivity.this.mUseragent = MoviePlayActivity.this.titleDetail.data.ua;
                        List<String> ssn_list = MoviePlayActivity.this.titleDetail.data.ssn_list;
                        WatchHistory currentMoiveHistory = MovieTaskManager.getInstance().findHistoryByMovieId(MoviePlayActivity.this.movie_id);
                        if (MoviePlayActivity.this.isFirstShowVideo && !MoviePlayActivity.this.fromPip) {
                            MoviePlayActivity.this.seasonTitle = ssn_list.get(ssn_list.size() - 1);
                        } else if (!TextUtils.isEmpty(MoviePlayActivity.this.watch_id)) {
                            try {
                                for (String playKey : MoviePlayActivity.this.titleDetail.data.eps_dict.keySet()) {
                                    for (EpisodeBean tmpMovieTVSeriesMyflixerDetailEPSBeanNew : MoviePlayActivity.this.titleDetail.data.eps_dict.get(playKey)) {
                                        if (TextUtils.equals(tmpMovieTVSeriesMyflixerDetailEPSBeanNew.id + "", MoviePlayActivity.this.watch_id)) {
                                            MoviePlayActivity.this.seasonTitle = playKey;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                if (!TextUtils.isEmpty(MoviePlayActivity.this.season_id)) {
                                    Iterator<String> it = ssn_list.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            break;
                                        }
                                        String seasonItem = it.next();
                                        if (seasonItem.contains(MoviePlayActivity.this.season_id)) {
                                            MoviePlayActivity.this.seasonTitle = seasonItem;
                                            break;
                                        }
                                    }
                                } else if (currentMoiveHistory == null || TextUtils.isEmpty(currentMoiveHistory.eps_cnts)) {
                                    MoviePlayActivity.this.seasonTitle = ssn_list.get(ssn_list.size() - 1);
                                } else {
                                    Iterator<String> it2 = ssn_list.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            break;
                                        }
                                        String playKey = it2.next();
                                        if (TextUtils.equals(playKey, currentMoiveHistory.eps_cnts)) {
                                            MoviePlayActivity.this.seasonTitle = playKey;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (currentMoiveHistory == null || TextUtils.isEmpty(currentMoiveHistory.eps_cnts)) {
                            MoviePlayActivity.this.seasonTitle = ssn_list.get(ssn_list.size() - 1);
                        } else {
                            Iterator<String> it3 = ssn_list.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                String playKey2 = it3.next();
                                if (TextUtils.equals(playKey2, currentMoiveHistory.eps_cnts)) {
                                    MoviePlayActivity.this.seasonTitle = playKey2;
                                    break;
                                }
                            }
                        }
                        if (MoviePlayActivity.this.seasonTitle == null) {
                            MoviePlayActivity.this.seasonTitle = ssn_list.get(ssn_list.size() - 1);
                        }
                        MoviePlayActivity.this.initData(MoviePlayActivity.this.titleDetail);
                    }
                }
            }

            @Override
            public void onFailure(Call<MovieDetailBean2> call, Throwable t) {

                MoviePlayActivity.this.loadingProgress.setVisibility(View.GONE);
                MoviePlayActivity.this.showRetryBt();
                MoviePlayActivity.this.errorText.setVisibility(View.GONE);
                if (MoviePlayActivity.this.titleDetail != null && MoviePlayActivity.this.playingEpisode != null) {
                    MoviePlayActivity.this.loadData(MoviePlayActivity.this.season_id, MoviePlayActivity.this.watch_id, MoviePlayActivity.this.mtitle);
                }
            }
        });

    }

    private void loadMflxEps(List<EpisodeBean> movieTVSeriesMyflixerDetailEpsList2, String playSeasonTitle, String playSeasonEn, boolean isSuccess) {
        this.seasonname = playSeasonEn;
        if (!isSuccess || movieTVSeriesMyflixerDetailEpsList2 == null) {
            this.loadingProgress.setVisibility(View.GONE);
            showRetryBt();
            this.errorText.setVisibility(View.GONE);
        } else {
            if (this.isFirstShowVideo && !this.fromPip) {
                WatchHistory currentMoiveHistory = MovieTaskManager.getInstance().findHistoryByMovieId(this.movie_id);
                Iterator<EpisodeBean> it = movieTVSeriesMyflixerDetailEpsList2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew = it.next();
                    if (TextUtils.equals(movieTVSeriesMyflixerDetailEPSBeanNew.id + "", currentMoiveHistory.listId)) {
                        this.playingEpisode = movieTVSeriesMyflixerDetailEPSBeanNew;
                        this.playingEpisode.isPlaying = true;
                        break;
                    }
                }
            } else {
                WatchHistory currentMoiveHistory2 = MovieTaskManager.getInstance().findHistoryByMovieId(this.movie_id);
                if (!TextUtils.isEmpty(this.watch_id)) {
                    if (this.playingEpisode == null) {
                        Iterator<EpisodeBean> it2 = movieTVSeriesMyflixerDetailEpsList2.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew2 = it2.next();
                            if (TextUtils.equals(movieTVSeriesMyflixerDetailEPSBeanNew2.id + "", this.watch_id)) {
                                this.playingEpisode = movieTVSeriesMyflixerDetailEPSBeanNew2;
                                this.playingEpisode.isPlaying = true;
                                break;
                            }
                        }
                    }
                } else if (this.mScheudle) {
                    this.playingEpisode = movieTVSeriesMyflixerDetailEpsList2.get(movieTVSeriesMyflixerDetailEpsList2.size() - 1);
                } else if (currentMoiveHistory2 == null || TextUtils.isEmpty(currentMoiveHistory2.listId)) {
                    this.playingEpisode = movieTVSeriesMyflixerDetailEpsList2.get(0);
                } else {
                    Iterator<EpisodeBean> it3 = movieTVSeriesMyflixerDetailEpsList2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        EpisodeBean playingEpisode = it3.next();
                        if (TextUtils.equals(playingEpisode.id + "", currentMoiveHistory2.listId)) {
                            this.playingEpisode = playingEpisode;
                            this.playingEpisode.isPlaying = true;
                            break;
                        }
                    }
                }
                if (this.playingEpisode == null) {
                    this.playingEpisode = movieTVSeriesMyflixerDetailEpsList2.get(0);
                }
                this.playingEpisode.isPlaying = true;
                setNext2PlayerData(movieTVSeriesMyflixerDetailEpsList2, 0);
                loadData(this.seasonTitle, this.playingEpisode.id + "", this.playingEpisode.title);
                if (this.isFirstShow && !this.fromPip) {
                    this.isFirstShow = false;
                }
            }
            RecyclerView.Adapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void loadRemoteMedia(final boolean isFromStart) {
        get2Player(new CdnUrlCallback() {

            @Override
            public void onUrlList(List<String> urls2) {

                String url;

                if (MoviePlayActivity.this.is_local == 1) {
                    url = MoviePlayActivity.this.chromecastCDNOrToUrl;
                } else {
                    url = MoviePlayActivity.this.nowPlayingUrl;
                }

                if (TextUtils.isEmpty(url)) {
                    return;
                }

                if (MoviePlayActivity.this.mCastSession == null) {
                    return;
                }

                final RemoteMediaClient remoteMediaClient = MoviePlayActivity.this.mCastSession.getRemoteMediaClient();
                if (remoteMediaClient == null) {
                    return;
                }


                long startPosition = MoviePlayActivity.this.player == null ? MoviePlayActivity.this.tempPlayProgress : MoviePlayActivity.this.player.getCurrentPosition();
                if (isFromStart) {
                    startPosition = 0;
                }

                // Open the cast screen once the receiver reports its first status
                remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {

                    @Override
                    public void onStatusUpdated() {
                        Intent intent = new Intent(MoviePlayActivity.this, CastActivity.class);

                        MoviePlayActivity.this.startActivity(intent);
                        remoteMediaClient.unregisterCallback(this);
                    }
                });
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(MoviePlayActivity.this.getMediaInfo(MoviePlayActivity.this.playingEpisode, url)).setAutoplay(true).setPreloadTime(20.0d).build();
                MediaQueueData.Builder builder = new MediaQueueData.Builder();
                List<MediaQueueItem> items = new ArrayList<>();
                items.add(mediaQueueItem);

                if (urls2 != null && urls2.size() > 0) {
                    for (int i = 0; i < urls2.size(); i++) {
                        String tmpurl = urls2.get(i);
                        if (!TextUtils.isEmpty(tmpurl)) {
                            items.add(new MediaQueueItem.Builder(MoviePlayActivity.this.getMediaInfo(MoviePlayActivity.this.next2Player.get(i), tmpurl)).setAutoplay(true).setPreloadTime(20.0d).build());
                        }
                    }
                }

                builder.setItems(items);

                remoteMediaClient.load(new MediaLoadRequestData.Builder().setQueueData(builder.build()).setAutoplay(Boolean.TRUE).setCurrentTime(startPosition).build());
            }

            @Override
            public void onUrl(String url2) {

            }
        });
    }

    private void loadSubTitleInfo(final boolean isClickSubTitle, final String chapterId) {
        this.cc_switch = ((Boolean) SharedPrefsHelper.getPreference(this, StringConstants.encodedText74, true)).booleanValue();
        this.subtitle_language = (String) SharedPrefsHelper.getPreference(this, StringConstants.encodedText75, "");
        ApiRequests.postTwoStrings(chapterId, "3", new StatusListener() {

            @Override
            public void onEvent(int code, String err) {

                MoviePlayActivity.this.subtitleLayout.setVisibility(View.GONE);
                MoviePlayActivity.this.cueView.setVisibility(View.GONE);
                MoviePlayActivity.this.emptyTextView.setMyImageDrawable(328);
                if (isClickSubTitle) {
                    if (code == 404 && err.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        MoviePlayActivity.this.subtitleIsHave = 2;
                        ToastUtil.show(StringDecoder.getDefault().lookup(278));
                        return;
                    }
                    ToastUtil.show(StringDecoder.getDefault().lookup(466));
                }

            }

            @Override
            public void onNotice(int code, String notice) {

                MoviePlayActivity.this.subtitleIsHave = 1;
                MoviePlayActivity.this.subtitleInfo = JsonParser.parse(notice, MovieSubtitleBean.class);

                try {
                    Collections.sort(MoviePlayActivity.this.subtitleInfo.data.subtitle, (o1, o2) -> {

                        if (o1.l_display.compareTo(o2.l_display) > 0) {
                            return 1;
                        }
                        return o1.l_display.compareTo(o2.l_display) < 0 ? -1 : 0;
                    });
                } catch (Exception e) {
                }


                if (MoviePlayActivity.this.cc_switch) {
                    String language = SignatureUtil.getLanguage2();
                    MovieSubtitleBean.MovieSubittleInfoBean2 movieSubittleInfoBean3 = null;

                    // Prefer the saved subtitle language, then the device language
                    for (MovieSubtitleBean.MovieSubittleInfoBean2 tempMovieSubittleInfoBean2 : MoviePlayActivity.this.subtitleInfo.data.subtitle) {
                        if (!tempMovieSubittleInfoBean2.isSclect && !TextUtils.isEmpty(MoviePlayActivity.this.subtitle_language) && TextUtils.equals(MoviePlayActivity.this.subtitle_language, tempMovieSubittleInfoBean2.l_display)) {
                            MoviePlayActivity.this.subLink = tempMovieSubittleInfoBean2.sub1;
                            movieSubittleInfoBean3 = tempMovieSubittleInfoBean2;
                            break;
                        }
                    }

                    if (movieSubittleInfoBean3 == null) {
                        for (MovieSubtitleBean.MovieSubittleInfoBean2 movieSubittleInfoBean2 : MoviePlayActivity.this.subtitleInfo.data.subtitle) {
                            if (!movieSubittleInfoBean2.isSclect) {
                                if (movieSubittleInfoBean2.l_short != null && movieSubittleInfoBean2.l_short.equals(language)) {
                                    MoviePlayActivity.this.subLink = movieSubittleInfoBean2.sub1;
                                    movieSubittleInfoBean3 = movieSubittleInfoBean2;
                                    break;
                                } else if (movieSubittleInfoBean2.l_short != null && movieSubittleInfoBean2.l_short.equals(SignatureUtil.getLanguage2())) {
                                    MoviePlayActivity.this.subLink = movieSubittleInfoBean2.sub1;
                                    movieSubittleInfoBean3 = movieSubittleInfoBean2;
                                } else if (MoviePlayActivity.this.subtitleLayout != null) {
                                    MoviePlayActivity.this.subtitleLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    if (movieSubittleInfoBean3 != null) {
                        movieSubittleInfoBean3.isSclect = true;
                        MoviePlayActivity.this.getSubtitleData(movieSubittleInfoBean3, isClickSubTitle, chapterId);
                    }

                }
            }
        });
    }

    AudioFocusManager audioFocusManager;
    private int m_featured;
    private int m_s;
    private int page_load;
    private int process;
    private long stayTime;
    private String ori_type = "1";

    private class PlayInfo {
        private String episodeId;
        private String playUrl;
        private int source;
        private int subSource;
        private int firstNumber;
        private int lineIndex;
    }

    private void moveToCurrentPos(RecyclerView recyclerView, LinearLayoutManager manager, int currentPos) {
        commentLayout.setVisibility(View.GONE);
        if (TextUtils.equals(ori_type, "2")) return;
        //将点击的视图项滚动到列表顶部
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(currentPos);
                manager.scrollToPositionWithOffset(currentPos, 0);
            }
        });
    }

    private void movieLinkShare(PlayInfo playInfo) {
        setScale(false);
        if(!setCC) {
            loadSubTitleInfo(false, playInfo.episodeId);
            setCC = true;
        }
        if(TextUtils.isEmpty(playInfo.playUrl)) return;
        if(upLoadMovieUrl != null && upLoadMovieUrl.equals(playInfo.playUrl)) return;

        String reportTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        upLoadMovieUrl = playInfo.playUrl;
        EventReporter.reportVideoStart(movie_id, page_type + "", "6", StringDecoder.decode(new byte[]{}, new byte[]{}), localParsingmSource + "", "", 0, reportTag, playInfo.episodeId, process, page_load, playInfo.playUrl, selectPlayingServerType);
    }

    // 新用户的免广告次数，每个页面只扣减一次
    private boolean newUserNotShowAd() {
        if(isCalculated) return true;
        int freeAdNum = SpUtil.getInt(context, StringConstants.NEW_USER_FREE_AD_COUNT, 2);
        if(freeAdNum > 0) {
            if(!isCalculated) {
                SpUtil.putInt(context, StringConstants.NEW_USER_FREE_AD_COUNT, (freeAdNum-1));
                isCalculated = true;
            }
            return true;
        }
        return false;
    }

    private void setCommentCount(int isAdd) {
        if(!TextUtils.isEmpty(commentCount)) {
            int c = Integer.parseInt(commentCount);
            c = c + isAdd;
            commentCount = c + "";
        } else {
            commentCount = "1";
        }
        if(commentCountTop != null) {
            commentCountTop.setText(commentCount);
        }
        commentCountHeader.setText(commentCount);
        if(movieHCommentFragment != null) {
            movieHCommentFragment.titleView.setText(commentCount);
        }
    }

    private void saveFav(int point) {
        try {
            FavoriteBean favoriteBean = new FavoriteBean();
            favoriteBean.videofrom = 3;
            favoriteBean.movieId = movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + favoriteBean.videofrom;
            favoriteBean.postUrl = titleDetail.data.cover;
            favoriteBean.title = titleDetail.data.title;
            favoriteBean.dub = titleDetail.data.dub;
            favoriteBean.ep = titleDetail.data.ep;
            DownloadManager2.getInstance().saveFavorite(favoriteBean, true, false);
            boolean isSelected = DownloadManager2.getInstance().isFavorite(favoriteBean.movieId);
            if(isSelected) {
                sendPoint(point);
                SpUtil.putBoolean(this, StringConstants.HAS_SAVED_ITEM, true);
                SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.HAS_FAVORITE, true);
                EventBus.getDefault().post(StringConstants.EVENT_SAVED_CHANGED);
            } else {
                sendPoint(9);
            }
            favIcon.setSelected(isSelected);
            if(isSelected) {
                iv_d_save.setMyImageDrawable(249);
                tv_header_fav.setText(StringDecoder.getInstance().getString(1949));
            } else {
                tv_header_fav.setText(StringDecoder.getInstance().getString(805));
                iv_d_save.setMyImageDrawable(248);
                ToastUtil.show(StringDecoder.getInstance().getString(1403), isSelected);
            }
        } catch (Exception e) {
        }
    }

    private void reportBitrate(int bitrateNum) {
        if(titleDetail != null && titleDetail.list != null && titleDetail.list.size() > 0) {
            for(MovieDetailBean2.SectionData item:titleDetail.list) {
                if(TextUtils.equals(item.title, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    m_s = 1;
                }
                if(TextUtils.equals(item.title, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    m_featured = 1;
                }
            }
        }
        int msource = isSHowNODub?3:selectPlayingServerType;
        try {
            if(fromPip == false && mAdapter != null) {
                EventReporter.reportBitrate(mSource,movie_id,titleDetail.data.title,playingEpisode.id+"",
                        playingEpisode.title, 5, mAdapter.getDatas().size(),
                        titleDetail.data.ssn_list.size(), 2, 2 + "", "", "",
                        floatStatus, bitrateNum, msource, m_s, m_featured);
            }

            if(mRootId != null && !TextUtils.isEmpty(mRootId)) {
                EventReporter.reportMenu(AccountSyncManager.isLoggedIn()?"1":"2", "2", movie_id, title);
            }
        } catch (Exception e) {

        }

    }

    private void saveSub() {
        try {
            SubscribeMovie subscribeMovie = new SubscribeMovie();
            subscribeMovie.videofrom = 2;
            subscribeMovie.movieId = movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + subscribeMovie.videofrom;
            subscribeMovie.postUrl = titleDetail.data.cover;
            subscribeMovie.title = titleDetail.data.title;

            if(DownloadManager2.getInstance().isSubscribed(subscribeMovie.movieId)) {
                sendPoint(36);
            } else {
                sendPoint(35);
            }

            DownloadManager2.getInstance().saveSubscribe(subscribeMovie, true, false);
            if(DownloadManager2.getInstance().isSubscribed(subscribeMovie.movieId)) {
                castText.setText(StringDecoder.getInstance().getString(735));
                ageTextView.setMyImageDrawable(18);
                SpUtil.putBoolean(this, StringConstants.HAS_SAVED_ITEM, true);
                EventBus.getDefault().post(StringConstants.EVENT_SAVED_CHANGED);
            } else {
                castText.setText(StringDecoder.getInstance().getString(735));
                ageTextView.setMyImageDrawable(125);
            }
        } catch (Exception e) {
        }
    }

    private void saveHistoryTime(boolean is1) {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                tempPlayProgress = progressSeekBar.getProgress();
                if (progressSeekBar.getProgress() > 0) {

                    WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                    if (history != null) {
                        history.playProgress = progressSeekBar.getProgress();
                        history.totalPlayProgress = progressSeekBar.getMax();
                        if(is1) history.Spare1 = 1;
                        float scaleNum = gestureView.getScaleNum();
                        if(scaleNum > 1f && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            history.FlotSpare1 = scaleNum;
                        } else if(scaleNum < 1f && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            history.FlotSpare1 = 1f;
                        }
                        history.Spare2 = selectPlayingServerType;//此刻正在用的view模块源
                        MovieTaskManager.getInstance().saveHistory(history, false, false);
                    }
                }
            }
        });
    }

    private void saveHistoryTime2(boolean is1) {
        tempPlayProgress = progressSeekBar.getProgress();
        if (progressSeekBar.getProgress() > 0) {
            WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
            if (history != null) {
                history.playProgress = progressSeekBar.getProgress();
                history.totalPlayProgress = progressSeekBar.getMax();
                if(is1) history.Spare1 = 1;
                float scaleNum = gestureView.getScaleNum();
                if(scaleNum > 1f && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    history.FlotSpare1 = scaleNum;
                } else if(scaleNum < 1f && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    history.FlotSpare1 = 1f;
                }
                history.Spare2 = selectPlayingServerType;//此刻正在用的view模块源
                MovieTaskManager.getInstance().saveHistory(history, true, false);
            }
        }
    }

    private void notifyHCommentData(List<String> stringList, boolean isFirst, boolean isHasMore) {
        if(movieHCommentFragment != null) {
            List<CommentItem> copyHCommmentList = new ArrayList<>();
            for(CommentItem item:mDTypeList) {
                if(item.mtype == 10 || item.mtype == 6 || item.mtype == -30) {
                    if(item.mtype == 10) {
                        item.data_type = cSelectType;
                    }
                    copyHCommmentList.add(item);
                }
            }
            movieHCommentFragment.setCommentListData(copyHCommmentList, isHasMore, movie_id, season_id, playingEpisode.id+"");
            movieHCommentFragment.titleView.setText(commentCount);

            if(isFirst) {
                if(stringList.size() > 0) {
                    movieHCommentFragment.tagView.startWithList(stringList);
                } else {
                    movieHCommentFragment.tagView.startWithText(StringDecoder.getInstance().getString(1258));
                }
            }
        }
    }

    private void onChangeCommentType(String cSelectType) {
        showProgressDialog(0, false);
        this.cSelectType = cSelectType;
        mPage = 1;
        List<CommentItem> removeList = new ArrayList<>();
        for(CommentItem item:mDTypeList) {
            if(item.mtype == 6 || item.mtype == -30) {
                removeList.add(item);
            }
        }
        mDTypeList.removeAll(removeList);
        getCommentList(false);
    }

    private void sentPointCommentLen() {
        if(showCommentCurrentTime == 0L) return;
        if(!TextUtils.isEmpty(commentCount) && !TextUtils.equals(commentCount, "0")) {
            long duration = System.currentTimeMillis() - showCommentCurrentTime;
            // 停留不足1秒不上报
            if(duration < 1000L) {
                showCommentCurrentTime = 0L;
                return;
            }
            EventReporter.reportAdDetail(movie_id, mtitle,
                    playingEpisode != null ? playingEpisode.id + "" : "",
                    "", "4", duration / 1000L, ori_type, commentSource, TextUtils.isEmpty(mRootId) ? "2" : "1");
            showCommentCurrentTime = 0L;
            return;
        }
        showCommentCurrentTime = 0L;
    }

    private void sendTimePoint(long time) {
        stayTime = 0;
        stayTime = (System.currentTimeMillis()-openTime)/ 1000L;

        if (this.stayTime < 0L) {
            this.stayTime = Math.abs(this.stayTime);
        }

        if (this.stayTime < 0L) {
            this.stayTime = Math.abs(this.stayTime);
        }

        if (this.playingEpisode != null && this.stayTime != 0L) {
            EventReporter.reportBuffer(movie_id, title, playingEpisode.id+"",
                    playingEpisode.title, 4, this.stayTime, if_success, total_len, link_len, m123_len, flixer_len, server_len, cache_len, lname, time, is_local, mSource+"", firsttime, lagtimes, lagtimes_server, if_first, firsttime2);
            firsttime = -1;
            firsttime2 = -1;
            openTime = 0;
            lagtimes = 0;
            lagtimes_server = 0;
        }
    }

    private void regAudioFocusListener() {
        if (audioFocusManager == null) audioFocusManager = new AudioFocusManager(this);
        audioFocusManager.setListener(new AudioFocusManager.FocusListener() {
            @Override
            public void pause() {
                audioFocusChangeBeforePlayerState = MoviePlayActivity.this.isPlaying();
                if (audioFocusChangeBeforePlayerState) MoviePlayActivity.this.onVideoPlayPause();
            }

            @Override
            public void play() {
                if (audioFocusChangeBeforePlayerState) MoviePlayActivity.this.onVideoPlayStart();
            }
        });
    }

    private void releasePlayer() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player=null;
        }
        mSubtitleEngine.destroy();
    }
    @BindView(R.id.dCBh)
    TextView lockTimeText;
    @BindView(R.id.dgRn)
    TextView durationLabelText;
    @BindView(R.id.dEhQ)
    TextView buyText;
    @BindView(R.id.dAHk)
    TextView durationText;//用于显示倍率
    @BindView(R.id.ddoR)
    IconView batteryView;
    @BindView(R.id.dAsk)
    LinearLayout batteryLayout;
    @BindView(R.id.dAhw)
    TextView headerTitleText;
    @BindView(R.id.daoT)
    RelativeLayout castLayout;

    private TextView tv_server2_trial;

    private PriceOptionDialog lockDialog;

    /**
     * In milliseconds. It is divided by 1000 before being compared with the lock time in seconds.
     */
    private long contentPosition;

    /**
     * The next-episode switch needs both episodeId and playUrl. If either is empty, nothing
     * happens.
     */
    private PlayInfo mdatabean = new PlayInfo();

    /**
     * isLockMovie only changes for users without any purchase. For users with a purchase it keeps
     * its previous value. A movie is locked when pl is "1" and no flag under encodedText68 plus id
     * is saved.
     */
    private void setLockTvStatus(String id) {
        lockTvId = id;
        if (!SessionManager2.getInstance().hasAnyPurchase()) {
            if (TextUtils.equals(titleDetail.data.pl, "1") && !SpUtil.getBoolean(this, StringConstants.encodedText68 + id, false)) {
                isLockMovie = true;
            } else {
                isLockMovie = false;
            }
        }
    }

    /**
     * Keeps at most the two episodes that follow position. Example: with 6 episodes and position
     * 3, it keeps indexes 4 and 5. When position is the last index, the list ends up empty.
     */
    private void setNext2PlayerData(List<EpisodeBean> detail, int position) {
        next2Player.clear();
        for (int i = 0; i < detail.size(); i++) {
            if (i == position + 1) {
                next2Player.add(detail.get(i));
            } else if (i == position + 2) {
                next2Player.add(detail.get(i));
            }
        }
    }

    /**
     * Both server labels are reset to the hint color, then each label whose text equals name is
     * highlighted. When needSave is true, the history time is saved before switching.
     */
    private void setServerLink(String name, boolean needSave) {
        lname = name;
        if (needSave) {
            saveHistoryTime(false);
        }
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(StringDecoder.getInstance().getString(516));
        tv_server1.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color_hint));
        tv_server2.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color_hint));
        String ff_name = tv_server1.getText().toString();
        String xg_name = tv_server2.getText().toString();
        if (name.equals(ff_name)) {
            tv_server1.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_tab_indicator_color));
        }
        if (name.equals(xg_name)) {
            tv_server2.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_tab_indicator_color));
        }
    }

    /**
     * Hides each server label whose text equals lName. Both are hidden if both match.
     */
    private void setServiceIsShow(String lName) {
        String ff_name = tv_server1.getText().toString();
        String xg_name = tv_server2.getText().toString();
        if (lName.equals(ff_name)) {
            tv_server1.setVisibility(View.GONE);
        }
        if (lName.equals(xg_name)) {
            tv_server2.setVisibility(View.GONE);
        }
    }

    /**
     * 更新当面选集为下一集
     */
    private void setNextOnePlayer(PlayInfo minfo) {
        // If the current episode is the last one or is not found, p stays 0 and playback moves to
        // the first episode. Example: with 5 episodes and the current one at index 4, p is 0. The
        // list must not be empty, because get(p) is called.
        if (mAdapter == null) {
            return;
        }
        if (TextUtils.isEmpty(minfo.episodeId) || TextUtils.isEmpty(minfo.playUrl)) {
            return;
        }
        List<EpisodeBean> mEP = mAdapter.getDatas();
        int p = 0;
        for (int i = 0; i < mEP.size(); i++) {
            EpisodeBean bean = mEP.get(i);
            if (minfo.episodeId.equals("" + bean.id)) {
                if (i != mEP.size() - 1) {
                    p = i + 1;
                    break;
                }
            }
        }
        // Clears every flag first so that only index p is marked as playing.
        for (int i = 0; i < mEP.size(); i++) {
            mEP.get(i).isPlaying = false;
        }
        mAdapter.getDatas().get(p).isPlaying = true;
        mAdapter.notifyDataSetChanged();
        setNext_player(p);
    }

    /**
     * Cleared every time the playing episode changes.
     */
    private HashMap<Long, Long> startVideoAdtime = new HashMap<>();
    private void setNext_player(int position) {
        if (mAdapter == null) {
            return;
        }
        // Does nothing until a player exists. The current stream is stopped before the next
        // episode is loaded.
        if (player != null) {
            startVideoAdtime.clear();
            List<EpisodeBean> mEp = mAdapter.getDatas();
            playingEpisode = mEp.get(position);//设置当前播放剧集
            String id = "" + playingEpisode.id;
            player.stop();
            setNext2PlayerData(mEp, position);
            isPlayAndD = false;
            setEpsItemClick(position, titleDetail, mEp);
        }
    }

    /**
     * Returns true when a lock dialog is shown or already showing, and false when playback may go
     * on. When the dub lock does not apply, reportBitrate(0) runs and false is returned.
     */
    private boolean setDubLockType(String id, final MovieShareBean bean, int openDubLock, int toPlayNew) {
        if (openDubLock == 1) {
            dubTipText.setText(StringDecoder.getInstance().getString(804));
        } else {
            dubTipText.setText(StringDecoder.getInstance().getString(796));
        }
        // Clears all paint flags so a strike-through from an earlier call does not remain when the
        // dub source is available.
        tv_server2.getPaint().setFlags(0);//还原
        // Both tags must already hold Boolean values, because the casts unbox them.
        boolean dub = (boolean) ly_server_all.getTag();
        boolean serverOne = (boolean) tv_server1.getTag();
        if (titleDetail != null && titleDetail.data != null && getDubLock() && dub && serverOne) {
            if (TextUtils.isEmpty(movieShareBean.data.dub6)) {
                tv_server2_trial.setBackgroundResource(R.drawable.o8service_three);
                tv_server2_trial.setTextColor(ResourceUtils.getColor(R.color.aCw));
                tv_server2_trial.setText(StringDecoder.getInstance().getString(1846));
                reportBitrate(3);
                tv_server2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            } else {
                tv_server2_trial.setBackgroundResource(R.drawable.z12cloister_error);
                tv_server2_trial.setTextColor(ResourceUtils.getColor(R.color.aGL));
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    tv_server2_trial.setText(StringDecoder.getInstance().getString(1831));
                    reportBitrate(2);
                } else {
                    // This is in seconds since the epoch. The trial text shows while less than
                    // data.free seconds have passed since ScreenUtil.getStartTime().
                    long time = System.currentTimeMillis() / 1000;
                    if ((time - ScreenUtil.getStartTime()) < titleDetail.data.free) {
                        tv_server2_trial.setText(StringDecoder.getInstance().getString(1629));
                        reportBitrate(1);
                    } else {
                        tv_server2_trial.setText(StringDecoder.getInstance().getString(1831));
                        reportBitrate(2);
                    }
                }

            }
            tv_server2_trial.setVisibility(View.VISIBLE);
            // The lock time is in seconds and is shown in whole minutes by integer division, so
            // 150 becomes "2".
            lockTimeText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1876), (getDUBEpsLockTime() / 60) + ""));
            buyText.setText(StringDecoder.getInstance().getString(1871));
            buyText.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
            buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipActivity.startActivity(context, 0);
                }
            });
            if (!SessionManager2.getInstance().hasAnyPurchase() && openDubLock == 2 && isLockEpsDUB()) {
                int mType = 0;
                if (getDUBEpsLockTime() == 0) {
                    // With no lock time, mType is 1 when nothing has played yet or the same
                    // episode is requested again. Otherwise it is 0.
                    if (mdatabean.episodeId == null || TextUtils.equals(mdatabean.episodeId, id)) {
                        mType = 1;
                    } else {
                        mType = 0;
                    }
                } else if (getDUBEpsLockTime() != 0) {
                    // The first check compares saved history progress, converted from ms to
                    // seconds, with the lock time in seconds. Example: a lock time of 300 and
                    // saved progress of 420000 ms give 420 > 300, so mType is 3. Once isShowTypeC
                    // is set, the live contentPosition is used instead.
                    if (!isShowTypeC) {
                        WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                        if (history != null && history.listId.equals(id) && history.playProgress > 0) {
                            if (getDUBEpsLockTime() < (history.playProgress / 1000)) {
                                isShowTypeC = true;
                                mType = 3;
                            } else {
                                mType = 2;
                            }
                        } else {
                            mType = 2;
                        }
                    } else {
                        if (contentPosition > 0 && (contentPosition / 1000) > getDUBEpsLockTime()) {
                            mType = 3;
                        } else {
                            mType = 2;
                        }
                    }
                } else {
                    mType = 0;
                }
                //弹框已显示时直接拦截
                if (lockDialog != null && lockDialog.isShowing()) {
                    return true;
                }
                
                lockDialog = new PriceOptionDialog(MoviePlayActivity.this, titleDetail.data.text, movie_id, new PriceOptionDialog.PriceOptionListener() {
                    @Override
                    public void onOptionOne(int pos) {
                        if (pos == 0) {
                            EventReporter.reportSubscriptionPlan("1", "2", movie_id, id, titleDetail.data.title);
                        } else if (pos == 1) {
                            EventReporter.reportSubscriptionPlan("2", "4", movie_id, id, titleDetail.data.title);
                        } else if (pos == 2) {
                            EventReporter.reportSubscriptionPlan("3", "6", movie_id, id, titleDetail.data.title);
                        } else {
                            EventReporter.reportSubscriptionPlan("2", "4", movie_id, id, titleDetail.data.title);
                        }
                        ChannelBean channelBean = SessionManager2.getInstance().getSavedConfig();
                        if (channelBean != null) {
                            headerTitleText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1696), channelBean.name));
                        } else {
                            headerTitleText.setText(StringFormatter.format(StringDecoder.getInstance().getString(1696), ""));
                        }
                        showBottonDialog();
                    }

                    @Override
                    public void onOptionTwo(int pos) {
                        int openType = 0;
                        if (pos == 0) {
                            openType = 56;
                            EventReporter.reportSubscriptionPlan("1", "7", movie_id, id, titleDetail.data.title);
                        } else if (pos == 1) {
                            openType = 57;
                            EventReporter.reportSubscriptionPlan("2", "7", movie_id, id, titleDetail.data.title);
                        } else if (pos == 2) {
                            openType = 58;
                            EventReporter.reportSubscriptionPlan("3", "7", movie_id, id, titleDetail.data.title);
                        } else {
                            openType = 57;
                            EventReporter.reportSubscriptionPlan("2", "7", movie_id, id, titleDetail.data.title);
                        }
                        VipActivity.startActivity(context, openType);
                        SharedPrefsHelper.put(context, StringConstants.encodedText86, 1);
                        // This static value is shared by every instance. It is written together
                        // with the same value under encodedText86 in preferences, so both must be
                        // kept in step.
                        MoviePlayActivity.selectPlayingServerType = 1;
                        if (toPlayNew == 1) {
                            onVideoPlayStart();
                        } else {
                            ParsingControl(id, bean, 1);
                        }
                    }

                    @Override
                    public void onOptionThree(int pos) {
                        if (pos == 0) {
                            EventReporter.reportSubscriptionPlan("1", "1", movie_id, id, titleDetail.data.title);
                        } else if (pos == 1) {
                            EventReporter.reportSubscriptionPlan("2", "3", movie_id, id, titleDetail.data.title);
                        } else if (pos == 2) {
                            EventReporter.reportSubscriptionPlan("3", "5", movie_id, id, titleDetail.data.title);
                        } else {
                            EventReporter.reportSubscriptionPlan("2", "3", movie_id, id, titleDetail.data.title);
                        }
                        if (pos == 2) {
                            ParsingControl(id, bean, 2);
                            SharedPrefsHelper.put(MoviePlayActivity.this.context, StringConstants.encodedText86, 2);
                            MoviePlayActivity.selectPlayingServerType = 2;
                            if (toPlayNew == 1) {
                                onVideoPlayStart();
                            }
                        } else if (pos == 3) {
                            // isSetHistory is set before ParsingControl, so setHistoryProgress
                            // skips restoring saved progress for this play.
                            isSetHistory = true;
                            ParsingControl(id, bean, 2);
                            SharedPrefsHelper.put(MoviePlayActivity.this.context, StringConstants.encodedText86, 2);
                            MoviePlayActivity.selectPlayingServerType = 2;
                            onVideoPlayStart();
                        } else {
                            if (toPlayNew == 1) {
                                onVideoPlayStart();
                            } else {
                                ParsingControl(id, bean, 1);
                            }
                            SharedPrefsHelper.put(MoviePlayActivity.this.context, StringConstants.encodedText86, 1);
                            MoviePlayActivity.selectPlayingServerType = 1;
                        }
                    }
                }, getResources().getConfiguration().orientation, mType, (getDUBEpsLockTime() / 60) + "");
                // mType 2 opens the dialog only once, guarded by isShowTypeC. Later checks then
                // take the contentPosition branch. The screen is forced to portrait before the
                // dialog is shown.
                if (mType == 2 && !isShowTypeC) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    isShowTypeC = true;
                    lockDialog.show();
                    EventReporter.reportCustom("3", movie_id, id, titleDetail.data.title);
                    return true;
                } else if (mType != 2) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    lockDialog.show();
                    if (mType == 0) {
                        EventReporter.reportCustom("1", movie_id, id, titleDetail.data.title);
                    } else if (mType == 1) {
                        EventReporter.reportCustom("2", movie_id, id, titleDetail.data.title);
                    }
                    return true;
                }
            }
        } else {
            reportBitrate(0);
        }
        return false;
    }

    /**
     * Every episode in every season is first marked not playing, then every entry whose id matches
     * is marked playing. This keeps the flags consistent across seasons. mRootId is reset before
     * loadData and before the adapter gets it.
     */
    private void setEpsItemClick(final int index, final MovieDetailBean2 movieDetailBean, final List<EpisodeBean> listBeans) {

        showAdRewarded();
        isClickEspToChromecast=true;
        chromecastCDNOrToUrl="";
        castLayout.setVisibility(View.GONE);
        closeLink();
        sendTimePoint(2);
        playingEpisode = listBeans.get(index);
        playingEpisode.isPlaying = true;
        Set season = movieDetailBean.data.eps_dict.keySet();
        for (Object key : season) {
            List<EpisodeBean> list = movieDetailBean.data.eps_dict.get(key);
            for (EpisodeBean bean : list) {
                bean.isPlaying = false;
            }
        }
        for (Object key : season) {
            List<EpisodeBean> list = movieDetailBean.data.eps_dict.get(key);
            for (EpisodeBean bean : list) {
                if (TextUtils.equals("" + bean.id, ("" + playingEpisode.id))) {
                    bean.isPlaying = true;
                }
            }
        }
        if (detailEpisodesDataFragment != null) {
            detailEpisodesDataFragment.upData(movieDetailBean, seasonTitle);
        }
        mAdapter.notifyDataSetChanged();
        setNext2PlayerData(listBeans, index);
        isPlayAndD = false;
        mRootId =  "";
        loadData(seasonTitle, playingEpisode.id + "", playingEpisode.title);
        // Needs at least two entries, because index 1 holds the episode list of the current
        // season.
        if (mDTypeList != null && mDTypeList.size() > 1) {
            mDTypeList.get(1).epsList = movieDetailBean.data.eps_dict.get(seasonTitle);
            playDetailAdapter.setDatas(mDTypeList, movieDetailBean.data.ep, movie_id, season_id, playingEpisode.id + "",mRootId,titleDetail.data.unixt);
            playDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restores progress at most once per isSetHistory reset. if_first becomes 2 after a seek to
     * saved progress and 1 when starting from zero. Logged-out users under type code two use
     * tempPlayProgress. Everyone else uses stored history, and only when it is for the same
     * episode and has progress above 0.
     */
    private void setHistoryProgress(PlayInfo minfo) {
        if (SessionManager2.getInstance().isTypeCodeTwo()) {
            if (AccountSyncManager.isLoggedIn()) {
                if (!isSetHistory) {
                    WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                    if (history != null && history.listId.equals(minfo.episodeId) && history.playProgress > 0) {
                        if (player != null) {
                            isSeekBarTo = true;
                            player.seekTo(history.playProgress);
                        }
                        if_first = 2;
                    } else {
                        if_first = 1;
                    }
                    isSetHistory = true;
                }
            } else {
                if (!isSetHistory) {
                    if (tempPlayProgress > 0) {
                        if (player != null) {
                            isSeekBarTo = true;
                            player.seekTo(tempPlayProgress);
                        }
                        if_first = 2;
                    } else {
                        if_first = 1;
                    }
                    isSetHistory = true;
                }
            }
        } else {
            if (!isSetHistory) {
                WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                if (history != null && history.listId.equals(minfo.episodeId) && history.playProgress > 0) {
                    if (player != null) {
                        isSeekBarTo = true;
                        player.seekTo(history.playProgress);
                    }
                    if_first = 2;
                } else {
                    if_first = 1;
                }
                isSetHistory = true;
            }
        }
    }

    private String lockTvId;
    private boolean isLockMovie;
    /**
     * A battery level of 0 hides the battery layout. Below Lollipop it is always hidden.
     */
    private void setPowerType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int type = ScreenUtil.getBatteryLevel(this);
            durationText.setText(DateUtil.formatTime(System.currentTimeMillis()));
            if (type == 0) {
                batteryLayout.setVisibility(View.GONE);
            } else if (type > 0 && type < 20) {
                batteryView.setMyImageDrawable(58);
            } else if (type >= 20 && type < 40) {
                batteryView.setMyImageDrawable(19);
            } else if (type >= 40 && type < 60) {
                batteryView.setMyImageDrawable(160);
            } else if (type >= 60 && type < 80) {
                batteryView.setMyImageDrawable(5);
            } else if (type >= 80) {
                batteryView.setMyImageDrawable(95);
            }
        } else {
            batteryLayout.setVisibility(View.GONE);
        }
    }
    /**
     * When there is no player, the label and mPlaySpeed stay unchanged. Pitch is kept at 1 while
     * speed changes.
     */
    private void setPlaySpeed(float rate) {
        if (player != null) {
            downloadTextView.setText(rate + "X");
            mPlaySpeed = rate;
            PlaybackParameters playbackParameters = new PlaybackParameters(rate, 1F);//也可以为非标准速度0.5F等等
            player.getExoPlayer().setPlaybackParameters(playbackParameters);
        }
    }

    /**
     * Turns a yearly price into a daily one with two decimals. Example: "36.50" gives 0.1,
     * formatted as "0.10", and the leading 0 is kept by the pattern. An empty or unparsable price
     * hides the label.
     */
    private void setPrice(String price, String symbol) {
        if (TextUtils.isEmpty(price)) {
            durationLabelText.setVisibility(View.GONE);
        } else {
            try {
                float priceDay = Float.valueOf(price) / 365;
                DecimalFormat df = new DecimalFormat("##0.00");
                String result = df.format(priceDay);
                if (TextUtils.equals(SessionManager2.getInstance().getPayMode(), "1") || SessionManager2.getInstance().isSvipFlag()) {
                    String temp = String.format(StringDecoder.getInstance().getString(783), symbol + result);
                    durationLabelText.setText(temp);
                } else {
                    PriceResponse.PriceData2 priceData = SessionManager2.getInstance().getSavedPrice();
                    // Outside pay mode "1" and SVIP, a saved price with k1 equal to "0" shows
                    // fixed text instead of the daily price.
                    if (priceData != null && priceData.k1 != null && TextUtils.equals(priceData.k1, "0")) {
                        durationLabelText.setText(StringDecoder.getInstance().getString(1927));
                    } else {
                        String temp = String.format(StringDecoder.getInstance().getString(783), symbol + result);
                        durationLabelText.setText(temp);
                    }
                }
            } catch (Exception e) {
                durationLabelText.setVisibility(View.GONE);
            }
        }
    }
    //是否重置缩放
    private void setScale(boolean isScale) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isScale) {
                    gestureView.setTargetScale(1.0f);
                    gestureView.setOpenScale(false);
                } else {
                    WatchHistory history = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                    if (history != null) {
                        if (history.FlotSpare1 !=0f && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            gestureView.setTargetScale(history.FlotSpare1);
                        }
                    }
                }
            }
        }, 500);
    }//影视id

    private CommentAdapter playDetailAdapter;

    /**
     * Once true, lock checks use the live position instead of saved history.
     */
    private boolean isShowTypeC = false;

    /**
     * While true, saved progress is not applied again.
     */
    private boolean isSetHistory = false;

    /**
     * Progress in ms for logged-out users under type code two.
     */
    private int tempPlayProgress = 0;
    private PlayerControllerFragment detailFragment;    // 控制布局
    @BindView(R.id.dCuc)           View connectTipView;  // 电量布局
    @BindView(R.id.dbVt)                RelativeLayout awardLayout;  //激励视频的布局
    @BindView(R.id.dEfv)                TextView awardTextView;  //激励视频
    @BindView(R.id.dHbw)             GifImageView gifImage; // 广告GIF
    @BindView(R.id.dBTg)        RelativeLayout playlistLayout;
    @BindView(R.id.dFUk)                   LinearLayout adLayout;         // 广告布局

    @BindView(R.id.dDLm)                 IconView bitrateTextView;
    @BindView(R.id.dgTR)                   IconView fullscreenIcon;       // 全屏
    @BindView(R.id.dCoK)              FrameLayout detailContainer; // 详情页

    @BindView(R.id.dEhb)           public RelativeLayout commentLayout2;
    @BindView(R.id.daTL)        CustomSeekView alreadyTextView;
    @BindView(R.id.daRE)        RelativeLayout bottomDialogLayout;
    @BindView(R.id.daqJ)        FrameLayout posterContainer;
    @BindView(R.id.dhDg)        TextView castNameText;

    boolean isShowAlreadyText = false;
    private boolean isClickPip;

    private boolean isClickPlayPause = false; //判断是否点击过暂停播放
    private long total_len = 0; //电影播放总长度

    private boolean isiVideoAdShowing = true;
    SplitDialog popre;

    @BindView(R.id.dfrZ)    ImageView adCloseView;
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
    private boolean loadSubtitleStatus;

    private void setSubtitle(final boolean ifpop) {
        if (player == null) return;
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
        if (SpUtil.getBoolean(ResourceUtils.getContext(), StringConstants.encodedText60, false)) {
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
                InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getContext(), null);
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
                EventReporter.reportCoupon(movie_id, title, mSource, 32, "", "", 5, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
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
            popre = new SplitDialog(type, MoviePlayActivity.this, reSidebarData, movie_id, new DialogListener() {
                @Override
                public void onItemClick(int type2, SidebarItem item) {
                    if (type2 == 0) {
                        sendPoint(41);
                        EventReporter.reportClick(type, "5", item.id, item.title);

                    } else if (type2 == 1) {
                        EventReporter.reportClick(type, "6", item.id, item.title);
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
                    EventReporter.reportClick(type, "4", "", "");
                    if (player != null && ResourceUtils.isAppForeground(MoviePlayActivity.this)) {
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

    @BindView(R.id.desM)
    ImageView premiumIconA;
    @BindView(R.id.deRg)
    ImageView premiumIconB;
    @BindView(R.id.dbPa)
    ImageView premiumIconC;
    @BindView(R.id.dHIw)
    ImageView vipBadge;
    @BindView(R.id.dCRB)
    RelativeLayout leftPanel;

    @BindView(R.id.dcYE)
    ImageView closeButton;
    @BindView(R.id.dceO)
    RelativeLayout collectionHintLayout;
    @BindView(R.id.dgTR)
    IconView screenControlView;
    @BindView(R.id.dDAO)
    View clockRestoreView;
    public @BindView(R.id.dekt)
    LinearLayout anchorLayout;

    @BindView(R.id.dGiq)
    LinearLayout dubHintLayout;

    @BindView(R.id.dcYj)
    TextView dubConfirmButton;

    @BindView(R.id.dcaU)
    TextView dubDialogButton;
    @BindView(R.id.dcJD)
    IconView shareIcon;
    private CommentInputDialog popComment;
    @BindView(R.id.dDtB)
    View popupOverlay;
    @BindView(R.id.dHDL)
    TextView overlayTitleText;

    @BindView(R.id.dcLS)
    RelativeLayout controlPanel;


    @BindView(R.id.dGmQ)
    View processLayout;
    @BindView(R.id.dhCW)
    View dividerView;


    @BindView(R.id.dAoD)
    LinearLayout cueLayout;
    private boolean isShowPop3 = false;
    private String hitTxt;
    @BindView(R.id.daqJ)
    FrameLayout commentPanel;

    private boolean isReportInputPoint;

    private void showNormalColView() {
        castLayout.setVisibility(View.GONE);
        showProgreesSeekBar();
        bottomPanel.setVisibility(View.VISIBLE);
        controlPanel.setVisibility(View.VISIBLE);
        if (SessionManager2.getInstance().getSavedConfig() != null) {
            collectionHintLayout.setVisibility(View.GONE);
            collectionLayout.setVisibility(View.VISIBLE);
        } else {
            collectionHintLayout.setVisibility(View.VISIBLE);
            collectionLayout.setVisibility(View.GONE);
        }
        shareIcon.setVisibility(View.VISIBLE);
        if ((Boolean) SharedPrefsHelper.getPreference(this, StringConstants.encodedText74, Boolean.TRUE)) {
            shareIcon.setMyImageDrawable(334);
        }
        bottomBar.setVisibility(View.VISIBLE);
        int orientation = getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            pipButton.setVisibility(View.VISIBLE);
        }
    }

    private void showHCommentLayout() {
        showCommentCurrentTime = System.currentTimeMillis();
        controlLayout.setVisibility(View.GONE);
        setSubTitleLocation(0);
        screenControlView.setVisibility(View.GONE);
        commentHintText.setVisibility(View.GONE);
        commentCountView.setVisibility(View.GONE);
        commentToggleLayout.setVisibility(View.GONE);
        visibleSystemUi();
        commentPanel.setVisibility(View.VISIBLE);
        int width = DisplayUtils.readScreenWidth(this);


        int width2 = (width / 5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        anchorLayout.setLayoutParams(layoutParams);


        MyAnimationUtils.animateWidth(commentLayout2, DisplayUtils.readScreenWidth(this), width2 * 3, null);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2 * 2, -1);
        commentPanel.setLayoutParams(layoutParams2);
        notifyHCommentData(null, false, false);
    }

    private void showNativeAdRemoveView() {
        if (SessionManager2.getInstance().isMember()) {
            if (TextUtils.equals("2", ori_type)) {
                NativeAdUtil.showNativeAd(MoviePlayActivity.this, leftPanel, leftPanel.getWidth(), leftPanel.getHeight(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeNativeAd();
                    }
                });
            }
        } else {
            closeNativeAd();
        }
    }

    // Returns true when the dub hint layout is shown
    private boolean showNoDubDialog(String subUrl, final MovieShareBean shareBean, int source) {
        boolean result = false;
        final WatchHistory watchHistory = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
        //引导
        dubDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchListActivity.startActivity(context, mSource);
                sendPoint(152);
            }
        });
        dubConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dubHintLayout.setVisibility(View.GONE);
                ParsingControl(subUrl, shareBean, source);
                sendPoint(151);
            }
        });
        dubHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (watchHistory != null) {
            if (watchHistory.Spare1 != 1) {
                dubHintLayout.setVisibility(View.VISIBLE);
                result = true;
                saveHistoryTime(true);
            }
        }
        return result;
    }

    private void showNoResourceDialog() {
        ly_server_all.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        NoticeDialog noticeDialog = new NoticeDialog(this, new NoticeDialog.NoticeCallback() {
            @Override
            public void onClose() {
                isShowNoResourceDialog = false;
            }

            @Override
            public void onShow() {
                isShowNoResourceDialog = true;
            }
        });
        noticeDialog.show();

    }

    private void showNormalAwardVideo() {
        WeakContextHandler.getInstance(ResourceUtils.getContext()).post(new Runnable() {
            @Override
            public void run() {
                if (SessionManager2.getInstance().retryCount == 1) {
                    if (RewardedAdManager.getInstance().isAdReady(MoviePlayActivity.this)) {
                        isiVideoAdShowing = false;
                        RewardedAdManager.getInstance().showAd2(MoviePlayActivity.this);
                        EventReporter.reportCount(8);
                    } else {
                        //激励广告未准备好，展示插页广告
                        InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getContext(), null);
                    }
                } else {
                    //展示插页广告
                    InterstitialAdManager2.getInstance().tryShowAd(ResourceUtils.getContext(), null);
                }
            }
        });

    }


    private void showNoticeDialog() {
        MessageDialog2 dialog = new MessageDialog2(this, StringDecoder.getInstance().getString(705), StringDecoder.getInstance().getString(713), StringDecoder.getInstance().getString(701));
        dialog.show();
        dialog.setListener(new MessageDialog2.MessageDialogListener() {

            @Override
            public void onPrimaryAction() {
                EventReporter.reportTimer(AccountSyncManager.isLoggedIn() ? 2 : 1, 23);
            }

            @Override
            public void onSecondaryAction() {
                EventReporter.reportTimer(AccountSyncManager.isLoggedIn() ? 2 : 1, 22);
                saveSub();
                NetworkUtil.openSettings(ResourceUtils.getContext());
            }
        });
    }

    private void showPlayWhileownloadingPOP() {
        if (!SessionManager2.getInstance().isMember()) {
            return;
        }
        if (popupOverlay.getVisibility() == View.VISIBLE) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeButton.setOnClickListener(this);
            EventReporter.reportTheme(8);
            clockRestoreView.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clockRestoreView.setVisibility(View.GONE);
                }
            }, 10000);
        }
    }

    private void showRetryBt() {
        retryButton.setVisibility(View.VISIBLE);
    }

    private void showScreenControl() {
        if (screenControlView.getVisibility() == View.VISIBLE) {
            screenControlView.setVisibility(View.GONE);
        } else {
            screenControlView.setVisibility(View.VISIBLE);
            controllerTimer();
        }
    }

    private void showProgreesSeekBar() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            processLayout.setVisibility(View.VISIBLE);
        } else {
            connectTipView.setVisibility(View.VISIBLE);
        }
    }


    private void showPremFlag() {
        try {
            int showCount = (int) SharedPrefsHelper.getPreference(context, StringConstants.encodedText83, 0);
            if (showCount < (SessionManager2.getInstance().isTypeOne() ? 3 : 10)) {
                vipBadge.setVisibility(View.INVISIBLE);
            } else {
                if (SessionManager2.getInstance().isMember()) {
                    vipBadge.setVisibility(View.VISIBLE);
                } else {
                    vipBadge.setVisibility(View.INVISIBLE);
                }
            }


            int showProduction = (int) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText84, 0);
            if (showProduction < (SessionManager2.getInstance().isTypeOne() ? 3 : 10)) {
                premiumIconC.setVisibility(View.INVISIBLE);
                premiumIconA.setVisibility(View.INVISIBLE);
            } else {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    castTipView.setVisibility(View.GONE);
                } else {
                    castTipView.setVisibility(View.VISIBLE);
                }
                if (SessionManager2.getInstance().isMember()) {
                    premiumIconC.setVisibility(View.VISIBLE);
                    premiumIconA.setVisibility(View.VISIBLE);
                } else {
                    premiumIconC.setVisibility(View.INVISIBLE);
                    premiumIconA.setVisibility(View.INVISIBLE);
                }
            }

            int showReward = (int) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText85, 0);
            if (showReward < (SessionManager2.getInstance().isTypeOne() ? 3 : 10)) {
                premiumIconB.setVisibility(View.INVISIBLE);
            } else {
                if (SessionManager2.getInstance().isMember()) {
                    premiumIconB.setVisibility(View.VISIBLE);
                } else {
                    premiumIconB.setVisibility(View.INVISIBLE);
                }
            }

            controlLayout.setVisibility(View.VISIBLE);
            controllerTimer();
            if (!TextUtils.isEmpty(nowPlayingUrl)) {
                if (mCastSession != null && mCastSession.isConnected()) {
                    if (nowPlayingUrl.contains(ResourceUtils.getContext().getPackageName())) {
                        if (isClickChromeCast) {
                            castLayout.setVisibility(View.VISIBLE);
                            connectTipView.setVisibility(View.GONE);
                            castControlView.setVisibility(View.GONE);
                            onVideoPlayPause();
                        }
                    } else {
                        castLayout.setVisibility(View.VISIBLE);
                        connectTipView.setVisibility(View.GONE);
                        castControlView.setVisibility(View.GONE);
                        onVideoPlayPause();
                    }
                } else {
                    castLayout.setVisibility(View.GONE);
                    showProgreesSeekBar();
                }
            }
        } catch (Exception e) {
        }
    }

    private void showRemoveView(long pos) {
        if (!SessionManager2.getInstance().isMember()) {
            return;
        }
        long remain = pos % (SessionManager2.getInstance().maxIdleSeconds - SessionManager2.getInstance().pageSize);
        long interval = SessionManager2.getInstance().pageSize;
        if (pos > 0 && remain == 0) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                String timeText = StringDecoder.getInstance().getString(760) + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval + StringDecoder.decode(new byte[]{}, new byte[]{});
                showControl();
                popupOverlay.setVisibility(View.VISIBLE);
                EventReporter.reportTheme(3);
                EventReporter.reportAbTest(5, 1);
                overlayTitleText.setText(timeText);
                durationText.setText(StringDecoder.getInstance().getString(761));
                goneTime();
            }
        }
    }

    private void showReplyEditPop(String reply, int from) {
        isReportInputPoint = true;
        if (TextUtils.isEmpty(reply)) {
            hitTxt = TextUtils.isEmpty(gWord) ? StringDecoder.getInstance().getString(1258) : gWord;
        } else {
            hitTxt = reply;
        }
        sendPoint(from, "", hitTxt);
        popComment = new CommentInputDialog(hitTxt, currentCommentTxt, new CommentInputDialog.CommentInputListener() {
            @Override
            public void onTextChanged(String s) {
                if (isReportInputPoint) {
                    isReportInputPoint = false;
                    sendPoint(122);
                }
                currentCommentTxt = s;
            }

            @Override
            public void onSubmit(String s) {
                if (AccountSyncManager.isLoggedIn()) {
                    currentCommentTxt = "";
                    submitComment(s);
                } else {
                    showLoginDialog("18", 0);
                }

            }
        });
        popComment.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (lastCurrentPosition < commentTopPos) {
            moveToCurrentPos(commentList, linearLayoutManager, commentTopPos);
            tabLayout.setScrollPosition(1, 0, true, true);
        }

    }

    private void showpop3() {
        boolean isLogin = (boolean) ly_server_all.getTag();
        boolean hasDubServer = (boolean) tv_server1.getTag();
        if (selectPlayingServerType == 2 && isLockEpsDUB() && getDUBEpsLockTime() > 0 && !isShowPop3 && isLogin && hasDubServer) {
            WatchHistory bean = MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
            if (bean != null && bean.listId.equals(mdatabean.episodeId)
                    && bean.playProgress > 0 && getDUBEpsLockTime() > bean.playProgress / 1000) {
                isShowPop3 = true;
                return;
            }
            dividerView.setVisibility(View.VISIBLE);
            cueLayout.setVisibility(View.GONE);
            isShowPop3 = true;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dividerView.setVisibility(View.GONE);
                    cueLayout.setVisibility(View.VISIBLE);
                }
            }, 10000);
        }
    }


    private void showXSpeedDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.j15added_expected, null);
        final PopupWindow showPopupWindow = new CenteredPopup(view, null).getPopupWindow();
        LinearLayout ll_dialog = view.findViewById(R.id.ddaH);
        TextView tv_speed1 = view.findViewById(R.id.dHFk);
        TextView tv_speed2 = view.findViewById(R.id.dfxy);
        TextView tv_speed3 = view.findViewById(R.id.dgDn);
        TextView tv_speed4 = view.findViewById(R.id.dhiy);
        TextView tv_speed5 = view.findViewById(R.id.dEKP);
        if (mPlaySpeed == 1) {
            tv_speed4.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 2) {
            tv_speed1.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.5) {
            tv_speed2.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == 1.25) {
            tv_speed3.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3));
        } else if (mPlaySpeed == .75) {
            tv_speed5.setTextColor(ResourceUtils.getAttrColor(context, R.attr.theme_m_text_color3));
        }
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow.dismiss();
            }
        });
        tv_speed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(2.00f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });
        tv_speed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(1.50f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });
        tv_speed3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(1.25f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });
        tv_speed4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPlaySpeed(1.00f);
                showPopupWindow.dismiss();
            }
        });
        tv_speed5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    setPlaySpeed(0.75f);
                } else {
                    VipActivity.startActivity(context, 0);
                }
                showPopupWindow.dismiss();
            }
        });

        showPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                goneSystemUi();
            }
        });

    }

    private void startAd() {
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            BannerAdManager.getInstance().resumeMrec();
            BannerAdManager.getInstance().resumeSecondaryBanner();
        } else {
            BannerAdManager.getInstance().resumeListenedBanner();
        }
    }

    public static void startMyActivity(Context context, String movie_id, String strName, String listId, String strSrCh, int server_id, int strEp,
                                       String strDb, String strCover, boolean isBlur, boolean isVip, boolean isResume, boolean isFollow, String strFrom, boolean isNextVip, float
                                               mPlaySpeed, boolean isNext, boolean isFromCast, String placementPosition) {
        Intent intent = new Intent(context, MoviePlayActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), movie_id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), listId);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strEp);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strSrCh);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), server_id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strCover);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strDb);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isBlur);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isResume);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isFollow);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), strFrom);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isNextVip);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mPlaySpeed);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isNext);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isFromCast);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), placementPosition);

        context.startActivity(intent);
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).finish();
        }
    }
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
            if (setDubLockType(playingEpisode.id + "", movieShareBean, selectPlayingServerType, 0)) {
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

    private void stopAd() {
        BannerAdManager.getInstance().pauseListenedBanner();
        BannerAdManager.getInstance().pauseMrec();
        BannerAdManager.getInstance().pauseSecondaryBanner();
    }
    @BindView(R.id.dGsg)
    TextView bufferText;
    @BindView(R.id.dBQY)
    SeekBar seekBar;
    @BindView(R.id.dfqg)
    TextView currentTimeText;
    private boolean isShowGuideMoFloat = false;
    private SubscriptionDialog unLockVideoDialog;
    private int mPercent = 0;

    private void subtitleSetting(boolean fromAd) {
        if (subtitleInfo != null && subtitleInfo.data.subtitle != null && subtitleInfo.data.subtitle.size() > 0) {
            subtitleLayout.setVisibility(View.GONE);
        } else {
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.episodeId)) {
                loadSubTitleInfo(fromAd, mdatabean.episodeId);
            }
            return;
        }
        SubtitleDialog subtitleDialog;
        int screenMode = 1;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenMode = 2;
        }
        ViewGroup.LayoutParams lp = commentLayout2.getLayoutParams();
        if (movieSubtitleDialog != null && movieSubtitleDialog.isShowing()) {
            return;
        }

        cc_switch = (boolean)SharedPrefsHelper.getPreference(MoviePlayActivity.this, StringConstants.KEY_CC_SWITCH, true);

        movieSubtitleDialog=subtitleDialog = new SubtitleDialog(this,cc_switch, mdatabean.episodeId, title, screenMode, subtitleInfo.data.subtitle, lp.height, new SubtitleDialog.SubtitleActionListener() {
            @Override
            public void onSubtitleSelected(MovieSubtitleBean.MovieSubittleInfoBean2 subtitle) {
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
                    currentTime = time - player.getExoPlayer().getContentPosition();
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
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    goneSystemUi();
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

    private void triggerProgressUpdate() {
        if(player==null) return;
        long position = player.getCurrentPosition();
        if (movieSubtitleDialog != null) {
            movieSubtitleDialog.updateTime(position +currentTime);
        }
        long buffer = player.getExoPlayer().getBufferedPercentage();
        contentPosition = player.getExoPlayer().getContentPosition();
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
    private String clickShareUnlockType;
    @BindView(R.id.dBkn)
    TextView infoText;
    @BindView(R.id.dDtB)
    View hintView;
    @BindView(R.id.dDVZ)
    GestureIndicatorView gestureIndicator;
    @BindView(R.id.dCpa)
    FrameLayout overlayContainer;
    @BindView(R.id.dgTR)
    IconView lockIcon;
    @BindView(R.id.dfPs)
    FrameLayout extraContainer;
    private boolean isClickHome;
    private boolean isLoginRes;
    boolean isScreenLockStatus;
    private LoginPopup loginDetailPop;
    private CallbackManager myCallbackManager;
    String nowSeason;
    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;
    private float brightness = 1.0f;

    @Override
    protected void configTheme(io.github.leonhover.theme.a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected int getLayoutId() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        return R.layout.m24queue_evenings;
    }

    public void getMoreHCommentData() {
        mPage++;
        getCommentList(false);
    }

    public void goneSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isProgressLoopRunning() {
        return progressUpdateReactor != null && !progressUpdateReactor.isDisposed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (myCallbackManager != null) {
            myCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (AccountSyncManager.isLoggedIn() && requestCode == 111) {
            isLoginRes = true;
        } else if (requestCode == LoginPopup.requestCode) {
            if (loginDetailPop != null) {
                if (AccountSyncManager.isLoggedIn()) {
                    loginDetailPop.dismiss();
                } else {
                    loginDetailPop.handleSignInResult(data);
                }
            }
        } else if (requestCode == 256) {
            if (TextUtils.equals(clickShareUnlockType, "1")) {
                setUnLockType();
            } else if (TextUtils.equals(clickShareUnlockType, "3")) {
                isClickChromeCast = true;
                chromecastResume();
                loadRemoteMedia(false);
            }
            if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
                unLockVideoDialog.dismiss();
            }
        } else if (requestCode == 132) {
            showNormalAwardVideo();
        } else if (requestCode == P_AND_D_CODE) {
            if (SessionManager2.getInstance().hasAnyPurchase()) {
                startP_And_D();
            }
        } else if (requestCode == 230) {
            if (playDetailAdapter != null) {
                playDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (popre != null && popre.isShowing()) {
            popre.dismiss();
            return;
        }
        if (overlayContainer.getVisibility() == View.VISIBLE) {
            overlayContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            return;
        }
        if (detailContainer != null && detailContainer.getVisibility() == View.VISIBLE) {
            detailContainer.setVisibility(View.GONE);
            return;
        }
        if (extraContainer != null && extraContainer.getVisibility() == View.VISIBLE) {
            extraContainer.setVisibility(View.GONE);
            return;
        }
        if (commentInputView != null && commentInputView.getVisibility() == View.VISIBLE) {
            commentInputView.setVisibility(View.GONE);
            SpUtil.put(ResourceUtils.getContext(), StringConstants.encodedText96, true);
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            saveHistoryTime(false);
            hideHCommentLayout(1);
        } else {
            isshow = ShowRate(new ShareUtils.DismissCallback() {
                @Override
                public void onDismiss() {
                    if (isshow) {
                        SessionManager2.getInstance().guideShown = true;
                        MoviePlayActivity.super.onBackPressed();
                        LogHelper.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (isClickHome) {
                            IntentRouter.openHomeNewTask(MoviePlayActivity.this);
                            isClickHome = false;
                        }
                    }
                }
            });
            if (!isshow) {
                SessionManager2.getInstance().guideShown = true;
                super.onBackPressed();
                LogHelper.getInstance().log(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isClickHome) {
                    IntentRouter.openHomeNewTask(MoviePlayActivity.this);
                    isClickHome = false;
                }
            }
        }
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float motionX, float motionY) {
        float touchPercent;
        float brightness = (e1.getY() - e2.getY()) / gestureView.getHeight() + this.brightness;
        touchPercent = brightness;
        if (touchPercent < 0f) {
            touchPercent = 0f;
        } else if (touchPercent > 1) {
            touchPercent = 1;
        }
        mLayoutParams.screenBrightness = touchPercent;
        mWindow.setAttributes(mLayoutParams);
        int value1 = (int) (touchPercent * 100);
        gestureIndicator.setProgress(value1);
        gestureIndicator.setTvProgress(value1 + "%");
        gestureIndicator.setMyImageDrawable(122);
        gestureIndicator.show();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.dCmd:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.dDxI:
                case R.id.dbdO:
                    saveFav(51);
                    break;
                case R.id.dDtv:
                case R.id.dbWo:
                case R.id.dggh:
                    if (player != null) {
                        if (isPlaying()) {
                            click_playing_Type = 1;
                            sendPoint(2);
                            onVideoPlayPause();
                        } else {
                            click_playing_Type = 0;
                            sendPoint(3);
                            onVideoPlayStart();
                        }
                    }
                    break;
                case R.id.dCYo:
                    if (mAdapter != null) {
                        sendPoint(33);
                        sendTimePoint(2L);
                        controlLayout.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        if (detailEpisodesDataFragment != null) {
                            nowSeason = detailEpisodesDataFragment.seasonname;
                        } else {
                            nowSeason = seasonTitle;
                        }
                        EpisodePanel mp = new EpisodePanel(this, movie_id);
                        mp.show(nowSeason, titleDetail.data.ssn_list, titleDetail.data.eps_dict,
                                mAdapter.getDatas(), new EpisodePanel.EpisodeCallback() {
                                    @Override
                                    public void onEpisodeSelected(String s, List<EpisodeBean> list, EpisodeBean episodeBean, int pos) {
                                        seasonTitle = s;
                                        playingEpisode = episodeBean;
                                        closeLink();
                                        sendPoint(34);
                                        isPlayAndD = false;
                                        setNext2PlayerData(list, pos);
                                        setEpsItemClick(pos, titleDetail, list);
                                    }

                                    @Override
                                    public void onClose() {
                                        sendPoint(37);
                                    }
                                });
                    }
                    break;
                case R.id.dCTg:
                    commentInputView.setVisibility(View.GONE);
                    onVideoPlayStart();
                    SpUtil.put(ResourceUtils.getContext(), StringConstants.encodedText96, true);
                    break;
                case R.id.dAUx:
                    onBackPressed();
                    break;
                case R.id.dBkn:
                    String buttonText = infoText.getText().toString();
                    VipActivity.startActivity(context, 5);
                    EventReporter.reportStorage(1, 3);
                    break;
                case R.id.dCMc:
                    if (AccountSyncManager.isLoggedIn()) {
                        commentButton.performClick();
                    } else {
                        showLoginDialog("18", 0);
                    }
                    break;
                case R.id.dCKp:
                    retryButton.setVisibility(View.GONE);
                    playUrlType = 0;
                    process = 2;
                    if (playingEpisode != null) {
                        loadData(seasonTitle, playingEpisode.id + "", playingEpisode.title);
                    } else {
                        isFirstShowVideo = false;
                        loadDetail();
                    }
                    break;
                case R.id.dCRZ:
                    hintView.setVisibility(View.GONE);
                    String buttonText2 = infoText.getText().toString();
                    EventReporter.reportStorage(2, 8);
                    break;
                case R.id.dCZr:
                    controllerTimer();
                    showCastDialog();
                    EventReporter.reportPreload("2");
                    break;
                case R.id.dfli:
                    goFeedBack(PageType.FEEDBACK);
                    break;
                case R.id.dCiC:
                    sendPoint(55);
                    if (titleDetail != null) {
                        showDetailPage(titleDetail);
                    }
                    break;
                case R.id.dAAo:
                    showXSpeedDialog();
                    break;
                case R.id.dcrX:
                    sendPoint(1);
                    onBackPressed();
                    break;
                case R.id.damv:
                    if (NetworkUtil.isConnected(this)) {
                        saveSub();
                    } else {
                        showNoticeDialog();
                    }
                    break;
                case R.id.dDJR://画中画
                    if (!isPIPMode) {
                        isClickPip = true;
                    }
                    controllerTimer();
                    EventReporter.reportCoupon(movie_id, title, mSource, 31, (playingEpisode != null ? ("" + playingEpisode.id) : ""), "", 5, 0, "",
                            (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                    enterPicInPic("1");
                    break;
                case R.id.dDnE:
                    VipActivity.startActivity(this, 3);
                    EventReporter.reportCoupon(movie_id, title, mSource, 32, (playingEpisode != null ? ("" + playingEpisode.id) : ""), mtitle, 5, 0, lname,
                            (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                    break;
                case R.id.dcJD://字幕
                    controllerTimer();
                    setSubTitleLocation(0);
                    sendPoint(11);
                    if (total_len != 0) {
                        subtitleLayout.setVisibility(View.VISIBLE);
                        subtitleSetting(true);
                    }
                    break;
                case R.id.dcLS:
                    controllerTimer();
                    showCastDialog();
                    EventReporter.reportPreload("1");
                    break;
                case R.id.dfUM:
                    controllerTimer();
                    goShare(8);
                    break;
                case R.id.dcVg:
                    saveFav(7);
                    break;
                case R.id.dcYE:
                    clockRestoreView.setVisibility(View.GONE);
                    break;
                case R.id.dekb:
                    gestureView.setTargetScale(1.0f);
                    WatchHistory historyBean =  MovieTaskManager.getInstance().findHistoryByMovieId(movie_id);
                    historyBean.FlotSpare1 = 1.0f;
                    MovieTaskManager.getInstance().saveHistory(historyBean, false, false);
                    break;
                case R.id.dewi:
                    if (player != null) {
                        click_playing_Type = 0;
                        sendPoint(3);
                        onVideoPlayStart();
                        closeNativeAd();
                    }
                    break;
                case R.id.dFcf:
                    controllerTimer();
                    sendPoint(67);
                    showDlDialog();
                    break;
                case R.id.dFsi:
                    progressAdjustment(2, -10);
                    EventReporter.reportCoupon(movie_id, title, mSource, 70, (playingEpisode != null ? ("" + playingEpisode.id) : ""), "", 5, 0, "",
                            (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                    break;
                case R.id.damH:
                    progressAdjustment(1, 10);
                    EventReporter.reportCoupon(movie_id, title, mSource, 71, (playingEpisode != null ? ("" + playingEpisode.id) : ""), "", 5, 0, "",
                            (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                    break;
                case R.id.dAoL:
                    sendPoint(5);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    saveHistoryTime(false);
                    break;
                case R.id.dbvG:
                    if (isScreenLockStatus) {
                        showScreenControl();
                    } else {
                        // a quick second tap toggles playback, a single tap shows the controls
                        if(ClickGuard.isDoubleClick(500L)){
                            if (isPlaying()) {
                                isClickPlayPause = true;
                                onVideoPlayPause();
                            } else {
                                onVideoPlayStart();
                            }
                            return;
                        }
                        showControl();
                    }
                    break;
                case R.id.dgTR:
                    controllerTimer();
                    if (isScreenLockStatus) {
                        isScreenLockStatus = false;
                        lockIcon.setMyImageDrawable(113);
                        controlLayout.setVisibility(View.VISIBLE);
                        setSubTitleLocation(1);
                        gestureView.setVideoGestureListener(this);
                        gestureView.setVideoLockGestureListener(null);
                    } else {
                        isScreenLockStatus = true;
                        lockIcon.setMyImageDrawable(107);
                        controlLayout.setVisibility(View.GONE);
                        setSubTitleLocation(0);
                        gestureView.setVideoGestureListener(null);
                        gestureView.setVideoLockGestureListener(this);
                    }
                    break;
                case R.id.dgZl:
                    EventReporter.reportClick("10", "3", "", "");
                    showGuidMoDialog("3");
                    break;
                case R.id.dalK:
                    clickService(tv_server1.getText().toString(), 1);
                    break;
                case R.id.dakR:
                    clickService(tv_server2.getText().toString(), 2);
                    break;
                case R.id.dGkD:
                    selectPlayingServerType = (selectPlayingServerType == 1 ? 2 : 1);
                    if (selectPlayingServerType == 1) {
                        lname = StringDecoder.getInstance().getString(804);
                    } else {
                        lname = StringDecoder.getInstance().getString(796);
                    }
                    clickService(lname, selectPlayingServerType);
                    break;
                case R.id.dDcn:
                    sendPoint(65);
                    VipActivity.startActivity(context, 13);
                    break;
                case R.id.dbGz:
                    goFeedBack(PageType.FEEDBACK);
                    break;
                case R.id.dfrZ:
                    showNativeAdRemoveView();
                    break;
                case R.id.dfUH:
                    closeNativeAd3();
                    break;
            }
        } catch (Exception e2) {
            long currentTimeMillis = System.currentTimeMillis();
        }
    }
    @BindView(R.id.dddl)
    View fullscreenDivider;
    @BindView(R.id.dDMI)
    TextView likeCountText;
    @BindView(R.id.dhbw)
    RelativeLayout sidebarLayout;
    @BindView(R.id.dFMK)
    View hoverView;
    @BindView(R.id.dcZc)
    TextView speedHintText;
    @BindView(R.id.dCyC)
    TextView totalTimeText;
    @BindView(R.id.daMi)
    RollingTextView rollView;
    @BindView(R.id.dBQY)
    SeekBar bottomSeekBar;

    private String for_movielist_id;
    private int movie_type;
    private boolean shareStatus,shareDialogFlag;
    private String martist;
    private HomeKeyReceiver mHomeKeyReceiver; // 1 竖 2 横
    private LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;

    private AudioManager mAudioManager;
    private int oldVolume = 0;
    private long newProgress = 0;
    private long oldProgress = 0;
    private BrightnessHelper mBrightnessHelper;


    /**
     * @param newConfig 监听屏幕旋转变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            ori_type = "2";
            //横屏
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isClickPip && !isPIPMode){
                    EmptyLaunchActivity.launch(context);
                }
                gestureView.setOpenScale(true);
                lockIcon.setVisibility(View.VISIBLE);
                commentHintText.setVisibility(View.VISIBLE);
                hoverView.setVisibility(View.GONE);
                playerContainerLayout.setVisibility(View.GONE);
                bufferImage.setVisibility(View.GONE);
                captionButton.setVisibility(View.VISIBLE);
                downloadTextView.setVisibility(View.VISIBLE);
                landscapeInfoText.setVisibility(View.VISIBLE);
                favoriteImage.setVisibility(View.VISIBLE);
                pipButton.setVisibility(View.GONE);

                if (reSidebarData != null) {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SessionManager2.getInstance().hasAnyPurchase())
                            return;

                        rollView.setVisibility(View.VISIBLE);
                        String name = SessionManager2.getInstance().name;
                        rollView.setContent(name);
                    }
                }, 60000);

                LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                commentLayout2.setLayoutParams(par1);
                anchorLayout.setLayoutParams(par1);
                connectTipView.setVisibility(View.GONE);
                landscapeProgressContainer.setVisibility(View.VISIBLE);
                landscapeProgressContainer.setLayoutParams(rlParamsLand_view_progress_bar_multi_line);

                setSubTitleLocation(1);
                setSubTitleLocation2();

                fullscreenDivider.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = sidebarLayout.getLayoutParams();
                params.width = getMyWindowWidth()/2;
                sidebarLayout.setLayoutParams(params);
                sidebarLayout.setVisibility(View.VISIBLE);

                // 设置字幕大小
                cueView.setTvSizeUnitAndSize(TypedValue.COMPLEX_UNIT_SP, 18, true);
                cueView.setDatas(cueView.getDatas());

                goneSystemUi();
                hideControl();
                batteryLayout.setVisibility(View.VISIBLE);
                setPowerType();
                setScale(false);

                BannerAdManager.getInstance().pauseListenedBanner();
            } else {
                if (popre != null && popre.isShowing()) popre.dismiss();
                batteryLayout.setVisibility(View.GONE);

                //竖屏 pip按钮
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    pipButton.setVisibility(View.VISIBLE);
                }

                ori_type = "1";
                bottomBarLayout.setVisibility(View.GONE);
                lockIcon.setVisibility(View.GONE);

                downloadTextView.setVisibility(View.GONE);
                landscapeInfoText.setVisibility(View.GONE);
                favoriteImage.setVisibility(View.GONE);
                rollView.setVisibility(View.GONE);
                rollView.stopRoll();
                isScreenLockStatus = false;
                lockIcon.setMyImageDrawable(113);
                commentHintText.setVisibility(View.GONE);
                playerContainerLayout.setVisibility(View.VISIBLE);
                bufferImage.setVisibility(View.VISIBLE);
                captionButton.setVisibility(View.INVISIBLE);

                //恢复正常显示
                LinearLayout.LayoutParams par1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rl_playerview_container_layoutParams.height);
                anchorLayout.setLayoutParams(par1);
                commentLayout2.setLayoutParams(par1);
                landscapeProgressContainer.setVisibility(View.GONE);
                connectTipView.setVisibility(View.VISIBLE);
                connectTipView.setLayoutParams(rlParamsPor_view_progress_bar);

                setSubTitleLocation(1);
                setSubTitleLocation2();

                fullscreenDivider.setVisibility(View.GONE);

                visibleSystemUi();
                closeNativeAd3();
                sidebarLayout.setVisibility(View.GONE);

                // 设置字幕大小
                cueView.setTvSizeUnitAndSize(TypedValue.COMPLEX_UNIT_SP, 14, false);
                cueView.setDatas(cueView.getDatas());

                closeNativeAd();
                setScale(true);

                BannerAdManager.getInstance().resumeListenedBanner();
            }
        } catch (Exception e) {
        }
    }


    // 手势快进
    @Override
    public void onFF_REWGesture(MotionEvent start, MotionEvent end, float finalX, float finalY) {
        isSeekBarTo = true;
        float delat = end.getX() - start.getX();
        if (delat > 5) {
            gestureIndicator.setMyImageDrawable(120);
            newProgress = (long) (oldProgress + delat * 500);
            if (player != null && newProgress > player.getDuration()) newProgress = player.getDuration();
        } else if (delat < -5) {
            gestureIndicator.setMyImageDrawable(105);
            newProgress = (long) (oldProgress + delat * 500);
            if (newProgress < 0) newProgress = 0;
        }

        if (player != null) {
            isSeekBarTo = true;
            progressSeekBar.setProgress((int) newProgress);
            bottomSeekBar.setProgress((int) newProgress);
            player.seekTo(newProgress);
            String currentText = TimeFormatUtil.formatTime(newProgress / 1000);
            currentTimeText.setText(currentText);

            if (TextUtils.equals("1",ori_type)){
                String timeText = currentText + "/" + totalTimeText.getText();
                gestureIndicator.setTvProgress(timeText);
            }else if (TextUtils.equals("2",ori_type)){
                String timeText = currentText + "/" + likeCountText.getText();
                gestureIndicator.setTvProgress(timeText);
            }

            gestureIndicator.setProgressVisibility(View.GONE);
            gestureIndicator.show();
        }
    }

    // 滑动结束
    @Override
    public void onEndFF_REW(MotionEvent start) {
        controllerTimer();
        isSeekBarTo=true;
        //保存数据
        saveHistoryTime(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isClickHome && !isClickPip) {
            onVideoPlayPause();
        }

        sendTimePoint(1);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ActivityRegistry.getInstance().reset(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityRegistry.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
        movie_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        watch_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        season_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        movie_type = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        mtitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for_movielist_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pipPlayUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        martist = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isFirstShowVideo = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        shareStatus = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        shareDialogFlag = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fromPip = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        isPlayAndD = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mScheudle = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mPlaySpeed = getIntent().getFloatExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f);
        is_LocComm = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        mRootId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        initView();

        process = 1;
        SessionManager2.getInstance().debug = true;
        loadDetail();
        initRewarded();

        // 秒转毫秒，未设置时默认 30 秒
        if (jiange_data == 0){
            jiange_data = 30000;
        }else {
            jiange_data = jiange_data*1000;
        }

        //监听Home键
        IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        mHomeKeyReceiver = new HomeKeyReceiver();
        //注册广播
        registerReceiver(mHomeKeyReceiver, filter);

        waiting_len = System.currentTimeMillis();

        showControl();

        regAudioFocusListener();

        //初始化chomecast
        initChromecast();

        initHCommentLayout();
    }

    private long waiting_len = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isScreenLockStatus) {
                if (lockIcon != null) lockIcon.setVisibility(View.VISIBLE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //注册一个广播内部类
    public class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!isToolsOut && TextUtils.equals(reason, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    //表示按了home键,程序到了后台
                    isClickHome = true;
                    enterPicInPic("2");
                }
            }
        }
    }

    @Override
    public void onEndLongPress(MotionEvent e) {
        speedHintText.setVisibility(View.GONE);
        setPlaySpeed(x3clickSP);
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
        if (isPlaying()) {
            isClickPlayPause = true;
            click_playing_Type = 1;
            onVideoPlayPause();
        } else {
            onVideoPlayStart();
        }
    }

    @Override
    public void onDown(MotionEvent event) {
        if (player != null) {
            oldProgress = player.getExoPlayer().getContentPosition();
        }
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        if (brightness == -1) {
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    protected void onDestroy() {
        saveHistoryTime2(false);
        super.onDestroy();
        mSubtitleEngine.destroy();
        stopProgressLoop();
        releasePlayer();
        mSubtitleEngine.destroy();
        RewardedAdManager.rewardedShowing = false;
        if (mHomeKeyReceiver != null) {
            unregisterReceiver(mHomeKeyReceiver);
        }

        if(audioFocusManager != null) audioFocusManager.release();
        descryAdLister();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            volumeSeekBar.setVisibility(View.VISIBLE);
            closeNativeAd();
            isPIPMode = true;
        } else {
            isPIPMode = false;
            volumeSeekBar.setVisibility(View.GONE);
            if(unLockVideoDialog != null && unLockVideoDialog.isShowing())unLockVideoDialog.dismiss();
            if(clickPipType == 0){
                WeakContextHandler.getInstance(App.getAppContext())
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                if(App.currentActivity != null){
                                    if(isClickHome){
                                        MoviePlayActivity.startMyActivity(App.currentActivity, movie_id, season_id, watch_id
                                                , MoviePlayActivity.this.title, movie_type, MoviePlayActivity.this.mSource, MoviePlayActivity.this.martist,
                                                MoviePlayActivity.this.for_movielist_id, true, shareStatus, shareDialogFlag, true,
                                                MoviePlayActivity.this.nowPlayingUrl,isPlayAndD, MoviePlayActivity.this.mPlaySpeed, false,false,mRootId);
                                        MoviePlayActivity.this.finish();
                                    }
                                }

                                if (InterstitialAdManager2.getInstance().tryShowAd(App.getAppContext(), null)) {
                                    EventReporter.reportFrame(8);
                                }
                            }
                        });
            }

            isClickPip = false;
            isClickHome = false;
        }
    }


    @Override
    public void onLongPress(MotionEvent e) {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            speedHintText.setTextSize(15);
        }else {
            speedHintText.setTextSize(10);
        }
        speedHintText.setVisibility(View.VISIBLE);
        x3clickSP = mPlaySpeed;
        setPlaySpeed(3);
    }
    @BindView(R.id.dDjl)
    TextView tipText;
    @BindView(R.id.deZJ)
    IconView iconTheme;
    @BindView(R.id.dFsi)
    IconView iconLock;
    @BindView(R.id.dGHR)
    IconView iconSettings;
    @BindView(R.id.dcYj)
    TextView genreLabelText;
    @BindView(R.id.dbDM)
    TextView remainTimeText;
    @BindView(R.id.dEkF)
    TextView infoLabelText;
    @BindView(R.id.dePW)
    IconView iconCast;
    @BindView(R.id.dBQY)
    SeekBar miniProgressSeekBar;
    @BindView(R.id.dEKd)
    IconView iconBack;
    @BindView(R.id.dgTR)
    IconView gestureHintView;
    @BindView(R.id.deYG)
    TextView ratingLabelText;
    @BindView(R.id.deyo)
    TextView countryText;
    @BindView(R.id.dCBT)
    TextView commentCountText;

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            // State 2: Player.STATE_BUFFERING (Buffering)
            case Player.STATE_BUFFERING: {
                // 检查用户是否已有任何会员权限
                if (SessionManager2.getInstance().hasAnyPurchase()) {
                    errorText.setVisibility(View.GONE);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                }
                // 更新缓冲标志
                isBUffeRing = true;

                // 显示加载图标
                loadingProgress.setVisibility(View.VISIBLE);

                // 显示缓冲下载速度信息
                downloadSpeedText.setVisibility(View.VISIBLE);

                // 隐藏重试按钮
                retryButton.setVisibility(View.GONE);

                // 处理首次播放时的加载时间记录
                if (isFirstPlayer) {
                    firsttime = System.currentTimeMillis();
                    firsttime2 = System.currentTimeMillis();
                }

                // 计算缓冲开始时间
                STATE_BUFFERING_time = System.currentTimeMillis();

                // 检查是否是有效的缓冲事件
                boolean isValidBuffering = STATE_BUFFERING_time - STATE_READY_time > 500;

                // 播放中的有效缓冲事件（排除手动拖动、首次播放和重试导致的缓冲）
                if (!isSeekBarTo && !isFirstPlayer && isValidBuffering && !clickServiceType) {
                    STATE_BUFFERING_time2 = System.currentTimeMillis(); // 记录实际缓冲开始时间

                    // 根据服务器类型统计卡顿次数
                    if (localParsingmSource == 1 || localParsingmSource == 5) {
                        lagtimes++;
                    } else if (localParsingmSource == 8) {
                        lagtimes_server++;
                    }
                }

                // 检查是否是明显的缓冲事件
                boolean isSignificantBuffering = STATE_BUFFERING_time - STATE_READY_time > 500;

                // 播放中的明显缓冲事件（用于统计）
                if (!isSeekBarTo && !isFirstPlayer && isValidBuffering && !clickServiceType) {
                    if (isSignificantBuffering) {
                        BUFFERING_NUM++;
                    }
                }

                // 重置准备时间
                STATE_READY_time = 0;
                break;
            }

            case Player.STATE_READY:
                isBUffeRing = false;
                castControlView.setVisibility(View.GONE);
                STATE_READY_time = System.currentTimeMillis();
                STATE_BUFFERING_time2 = 0;
                if (clickServiceType) {
                    clickServiceType = false;
                }

                // 计算加载时长
                boolean isLongLoading = false;
                if ((STATE_READY_time - STATE_BUFFERING_time) > 10000) {
                    isLongLoading = true;
                }

                // 缓冲超过10秒或缓冲次数达到3次时弹出边下边播提示
                if (ScreenUtil.getDensity() > 2.0f && STATE_BUFFERING_time > 0 && !
                        isSeekBarTo && (isLongLoading || BUFFERING_NUM >= 3)) {
                    BUFFERING_NUM = 0;
                    showPlayWhileownloadingPOP();
                }
                STATE_BUFFERING_time =
                        0;
                // 显示视频播放区域
                dimView.setVisibility(View.GONE);

                // 隐藏加载动画
                loadingProgress.setVisibility(View.GONE);

                // 隐藏错误文本、缓冲信息和重试按钮
                errorText.setVisibility(View.GONE);
                downloadSpeedText.setVisibility(View.INVISIBLE);
                retryButton.setVisibility(View.GONE);

                // 开始进度条循环
                startProgressLoop();

                // 处理首次播放相关的统计
                if (isFirstPlayer) {
                    isFirstPlayer = false;
                    waiting_len = System.currentTimeMillis() - waiting_len;
                    firsttime = (System.currentTimeMillis() - firsttime) / 1000;
                    firsttime2 = System.currentTimeMillis() - firsttime2;
                }

                // 更新播放时长信息
                if (player != null) {
                    long duration = player.getDuration();
                    player.getExoPlayer().getContentPosition();

                    long newDuration = duration / 1000;
                    // 格式化并设置播放时长显示
                    String formattedDuration = TimeFormatUtil.formatTime(newDuration);
                    totalTimeText.setText(formattedDuration);
                    likeCountText.setText(formattedDuration);

                    // 处理历史记录进度
                    setHistoryProgress(mdatabean);

                    // 标记视频已首次显示
                    if (!isFirstShowVideo) {
                        isFirstShowVideo = true;
                    }

                    // 记录播放成功的状态和缓存时长
                    if (if_success == 3) {
                        if_success = 1;
                        cache_len = (new Date().getTime() - cache_len) / 1000;
                    }

                    // 设置总时长
                    total_len = newDuration;
                    if (!isClickPip && !isPIPMode && !ResourceUtils.isAppForeground(this) || !isiVideoAdShowing) {
                        onVideoPlayPause();
                    }
                    showColView(0);
                    // 处理本地缓存或视频状态显示
                    if (ResourceUtils.isAppForeground(this) && !isShowAlreadyText && isPlaying()) {
                        if (mVideoCached) {

                            showAlreadyText(true);
                        } else {
                            if (is_local == 1) {
                                showAlreadyText(false);
                            }
                        }
                    }


                }
                if (isSeekBarTo) {
                    isSeekBarTo = false;
                }

                if (!isClickPip && !isPIPMode) {
                    controlLayout.setVisibility(View.VISIBLE);
                }
                controllerTimer();
                movieLinkShare(mdatabean);
                showpop3();
                break;
            case Player.STATE_ENDED: {
                stopProgressLoop();
                setNextOnePlayer(mdatabean);
                break;
            }

        }

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String errorStr = error.getCause() != null ? error.getCause().getMessage() : error.getMessage();
        if (!isFirstDecoderFailed && !TextUtils.isEmpty(errorStr)
                && (
                errorStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || errorStr.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        )) {
            isFirstDecoderFailed = true;
            if (mdatabean != null && !TextUtils.isEmpty(mdatabean.episodeId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initPlayer(mdatabean.playUrl, mdatabean.episodeId, selectPlayingServerType);
                    }
                });
            }
            return;
        }
        clickServiceType = true;
        EventReporter.reportVideoStart(movie_id, "" + page_type, "6", errorStr, "" + localParsingmSource, "",
                6, StringDecoder.decode(new byte[]{}, new byte[]{}), mdatabean.episodeId, process, page_load, mdatabean.playUrl, selectPlayingServerType);
        loadingProgress.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        showRetryBt();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int seek, boolean fromUser) {
        if (fromUser) {

            //将当前时间格式化显示到文本视图
            String newPosition = TimeFormatUtil.formatTime(seek / 1000);
            currentTimeText.setText(newPosition);

            //将当前时间格式化显示到文本视图
            bufferText.setText(newPosition);
            controllerTimer();
        }
    }
    // 记录页面恢复时的时间
    private long openTime;

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chromecastResume();
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            isLockMovie = false;
        }
        openTime = new Date().getTime();

        // 处理第一次播放和广告显示逻辑
        if (click_playing_Type != 1 && isiVideoAdShowing) {
            if (popre == null) {
                // 开始播放视频
                onVideoPlayStart();
            }
        }

        // 重置工具栏状态
        isToolsOut = false;
        showPremFlag();
        // 开始广告
        startAd();
    }

    @Override
    public void onScaleEnd() {
        saveHistoryTime(false);
    }

    @Override
    public void onSingleLockTapGesture(MotionEvent e) {
        showScreenControl();
    }

    @Override
    public void onSingleTapGesture(MotionEvent motionEvent) {
        if (isScreenLockStatus) {
            showScreenControl();
        } else {
            showControl();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        chromecastPause();


        if (!isClickHome && !isClickPip) {
            onVideoPlayPause();
        }
        if (isPIPMode) {
            isSetHistory = false;
            clickPipType = 1;
            finish();
        }
        stopAd();
        saveHistoryTime(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        play_type = 2;
        isSeekBarTo = true;
        if (player != null) {
            player.seekTo(seekBar.getProgress());
        }
        if (movieSubtitleDialog != null) {
            movieSubtitleDialog.updateTime(seekBar.getProgress());
        }
        saveHistoryTime(false);
        controllerTimer();
    }
    private long STATE_READY_time, STATE_BUFFERING_time, STATE_BUFFERING_time2;
    private boolean isBUffeRing;
    private long BUFFERING_NUM;


    private int maxVolume = 0;

    @Override
    protected void onThemeChangeType() {
        Collection<View> viewEntities = getThemeViewEntities();
        for (View view : viewEntities) {
            if (view instanceof IconView) {
                ((IconView) view).refresh();
            }
        }

        // 刷新 TabLayout 的选中状态
        if (tabLayout != null) {
            // 更新选中标签的指示器颜色
            tabLayout.setSelectedTabIndicatorColor(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));

            // 更新标签的文字颜色
            tabLayout.setTabTextColors(ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color_hint),
                    ResourceUtils.getAttrColor(this, R.attr.theme_m_text_color));
        }
    }

    public void onVideoPlayPause() {
        if (player != null) {
            UiUtils2.allowScreenOff(this);
            stopProgressLoop();
            errorButton.setVisibility(View.VISIBLE);
            player.pause();
            btnPlayPause.setMyImageDrawable(115);
            btnPlayPauseMini.setMyImageDrawable(115);
            hoverTextView.setImageDrawable(null);
            if (isClickPlayPause) {
                showAD2(leftPanel);
            }
        }
        saveHistoryTime(false);
    }

    public void onVideoPlayStart() {
        UiUtils2.keepScreenOn(this);
        startProgressLoop();
        isClickPlayPause = false;
        isiVideoAdShowing = true;
        closeNativeAd();

        // 检查是否重试状态，更新界面显示
        if (SessionManager2.getInstance().retryCount == 1) {
            // 如果视频开始播放，则显示播放器并重置相关状态
            if (isiVideoAdShowing) {
                if (player != null) {
                    errorButton.setVisibility(View.GONE);
                    player.start();
                    btnPlayPause.setMyImageDrawable(114);
                    btnPlayPauseMini.setMyImageDrawable(114);
                    hoverTextView.setMyImageDrawable(114);
                }
            } else {
                showAdRewarded();
                if (player != null) {
                    errorButton.setVisibility(View.GONE);
                    player.start();
                    btnPlayPause.setMyImageDrawable(114);
                    btnPlayPauseMini.setMyImageDrawable(114);
                    hoverTextView.setMyImageDrawable(114);
                }
            }
        } else {
            // 如果视频开始播放，则显示播放器并重置相关状态
            if (player != null) {
                errorButton.setVisibility(View.GONE);
                player.start();
                btnPlayPause.setMyImageDrawable(114);
                btnPlayPauseMini.setMyImageDrawable(114);
                hoverTextView.setMyImageDrawable(114);
            }
        }
    }

    /**
     * 音量手势调节
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        double percent = 0.5;
        float distance = (float) (gestureView.getHeight() * percent / maxVolume);
        float voiceD = (e1.getY() - e2.getY()) / distance;
        int volume = (int) (voiceD + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 调整播放进度
     */
    public void progressAdjustment(int type, int add) {
        isSeekBarTo = true;
        long position = 0;
        long contentPosition = 0;

        if (player != null) {
            contentPosition = player.getExoPlayer().getContentPosition();
        }
        if (type == 1) {
            // 前进操作
            position = contentPosition + add * 1000;
            if (player != null) {
                long duration1 = player.getDuration();
                if (position > duration1) {
                    position = player.getDuration();
                }
            }
        } else if (type == 2) {
            // 后退操作
            position = contentPosition + add * 1000;
            if (position < 0) {
                position = 0;
            }
        }

        if (player != null) {
            // 更新进度条
            progressSeekBar.setProgress((int) position);
            miniProgressSeekBar.setProgress((int) position);
            // 调整播放位置
            player.seekTo(position);
            // 获取当前播放位置
            long currentPosition = position;
            // 更新当前播放位置文本
            currentTimeText.setText(TimeFormatUtil.formatTime(currentPosition / 1000));
        }
        // 延迟1.5秒后隐藏控制区域和手势提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (controlLayout != null) {
                    // 如果控制区域显示，则隐藏它
                    if (controlLayout.getVisibility() == View.VISIBLE) {
                        controlLayout.setVisibility(View.GONE);
                        setSubTitleLocation(0);

                    }
                }
                if (gestureHintView.getVisibility() == View.VISIBLE) {
                    // 如果手势提示区域显示，则隐藏它
                    gestureHintView.setVisibility(View.GONE);
                }
            }
        }, 1500L);
    }

    public void sendCommentPointClNew(int count, String rootId) {
        if (mRootId != null && !TextUtils.isEmpty(mRootId) && TextUtils.equals(rootId, mRootId)) {
            EventReporter.reportGoods(AccountSyncManager.isLoggedIn() ? "1" : "2", "2", movie_id, title, "" + count);
        }
    }

    public void sendPoint(int projection) {
        try {
            int count = 0;
            if (mAdapter != null) {
                count = mAdapter.getCount();
            }
            String sellingPrice = playingEpisode != null ? playingEpisode.id + "" : "";
            EventReporter.reportRetention(movie_id, titleDetail.data.title, mSource, projection, sellingPrice, mtitle, 5, 2, seasonname, count, titleDetail.data.ssn_list.size(), ori_type, (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
        } catch (Exception e) {
        }
    }

    @Override
    protected void setViewText() {
        iconCast.setMyImageDrawable(304);
        pipButton.setMyImageDrawable(293);
        iconBack.setMyImageDrawable(295);
        iconSettings.setMyImageDrawable(305);
        commentInputView.setMyImageDrawable(157);
        anchorView.setMyImageDrawable(172);
        iconLock.setMyImageDrawable(133);
        iconFullscreen.setMyImageDrawable(123);
        hoverTextView.setMyImageDrawable(114);
        emptyTextView.setMyImageDrawable(333);
        errorButton.setMyImageDrawable(137);
        bottomBar.setMyImageDrawable(21);
        castControlView.setMyImageDrawable(81);
        gestureHintView.setMyImageDrawable(113);
        btnPlayPause.setMyImageDrawable(114);
        btnPlayPauseMini.setMyImageDrawable(114);
        iconTheme.setMyImageDrawable(348);//切换主题
        getThemeViewEntities().add(iconTheme);
        getThemeViewEntities().add(tabLayout);
        landscapeInfoText.setText(StringDecoder.getInstance().getString(733));
        remainTimeText.setText(StringDecoder.getInstance().getString(733));
        durationLabelText.setText(StringDecoder.getInstance().getString(844));
        infoLabelText.setText(StringDecoder.getInstance().getString(1566));
        ratingLabelText.setText(StringDecoder.getInstance().getString(1575));
        countryText.setText(StringDecoder.getInstance().getString(1574));
        dubDialogButton.setText(StringDecoder.getInstance().getString(1578));
        genreLabelText.setText(StringDecoder.getInstance().getString(1577));
        moreInfoTextView.setText(StringDecoder.getInstance().getString(1576));
        String message = StringDecoder.getInstance().getString(801);
        String clickablePart = StringDecoder.getInstance().getString(803);
        String fullText = String.format(message, clickablePart);

// 使用SpannableString来设置可点击的部分
        SpannableString spannableString = new SpannableString(fullText);
        ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(ResourceUtils.getContext(), "", new ClickableLinkSpan.onClockRestore() {
            @Override
            public void clockRestore() {
                startP_And_D();
                EventReporter.reportStorage(1, 8);
                clockRestoreView.setVisibility(View.GONE);
            }
        });

// 设置只有可点击的部分为超链接
        spannableString.setSpan(clickableLinkSpan, fullText.indexOf(clickablePart), fullText.indexOf(clickablePart) + clickablePart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

// 将SpannableString设置到TextView中
        commentCountText.setMovementMethod(LinkMovementMethod.getInstance()); // 使用LinkMovementMethod来处理点击事件
        commentCountText.setHighlightColor(getResources().getColor(R.color.abY));

        commentCountText.setText(spannableString);
        tipText.setText(StringDecoder.getInstance().getString(1881));

    }

    public void showEpsPage() {
        try {
            if (extraContainer != null) {
                extraContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
    protected Disposable progressUpdateReactor;
    private OperationsPopupWindow operationsPopup;
    private MovieListPopupWindow moviesDetailPop;
    private String sortCode = "100";

    public void showLockDialog(String unlockType) {
        clickShareUnlockType = unlockType;
        if (unLockVideoDialog != null && unLockVideoDialog.isShowing()) {
            return;
        }
        if (operationsPopup != null && operationsPopup.isShowing()) {
            return;
        }
        unLockVideoDialog = new SubscriptionDialog(this, unlockType, mtitle, movie_id,
                new SubscriptionDialog.ActionListener () {
                    @Override
                    public void onConfirm() {
                        if (!TextUtils.equals(unlockType, "3")) {
                            VipActivity.startActivity(context, 6);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (null == titleDetail || null == titleDetail.data.share) {
                            return;
                        }
                        String sharelink = titleDetail.data.share +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                title.replace(" ", "_");
                        String sharetext = StringFormatter.format(titleDetail.data.text, title);
                        operationsPopup = new OperationsPopupWindow(MoviePlayActivity.this, sharetext, sharelink);
                    }
                }, getResources().getConfiguration().orientation);
        unLockVideoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                EventReporter.reportLike(unlockType, movie_id, title, "3");
            }
        });
        unLockVideoDialog.show();
    }

    protected void startProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = getProgressReactor();
    }

    protected void stopProgressLoop() {
        if (progressUpdateReactor != null) {
            progressUpdateReactor.dispose();
        }
        progressUpdateReactor = null;
    }

    private int loginFrom;

    public void showInstallToolsFeedback() {
        IntentRouter.openInstallFeedback(this);
    }

    public void showLoginDialog(String shareType, int loginFrom) {
        this.loginFrom = loginFrom;
        myCallbackManager = CallbackManager.Factory.create();
        loginDetailPop = new LoginPopup(this, myCallbackManager);
        loginDetailPop.showAt(shareType);
    }

    public void showMoreDetailList(String movie_id, String otitle) {
        moviesDetailPop = new MovieListPopupWindow(this, otitle);
        moviesDetailPop.showAsDropDown(anchorLayout);
        moviesDetailPop.setConfirmListener(new MovieListPopupWindow.ConfirmListener () {
            @Override
            public void onClick() {
                if (detailContainer != null && detailContainer.getVisibility() == View.VISIBLE) {
                    detailContainer.setVisibility(View.GONE);
                }
            }
        });
        moviesDetailPop.setTitleClickListener(new MovieListPopupWindow.TitleClickListener () {
            @Override
            public void onItemSelected(int position) {
                sendPoint(position);
            }
        });
        ApiRequests.requestFilterMovies(movie_id, orderby, genre,
                pubdate, sortCode, mListPage, mPageSize,
                new StatusListener () {
                    @Override
                    public void onEvent(int statusCode, String msg) {
                        if (!isFinishing()) {
                            moviesDetailPop.setMovies(null);
                        }
                    }

                    @Override
                    public void onNotice(int statusCode, String json) {
                        FilterListBean movieCommonTitleBean = JsonParser.fromJson(json, FilterListBean.class);
                        if (movieCommonTitleBean == null || movieCommonTitleBean.getData() == null) {
                            return;
                        }

                        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies20Beans = movieCommonTitleBean.getData().getFilter_ainfo();
                        if (movies20Beans != null && movies20Beans.size() > 0) {
                            moviesDetailPop.setMovies(movies20Beans);
                        } else {
                            moviesDetailPop.setMovies(null);
                        }
                    }
                });
    }

    public void submitComment(String txt) {
        sendPoint(90, "", hitTxt);
        hitTxt = "";
        ApiRequests.postComment("3", AccountSyncManager.getUserId(),
                "" + playingEpisode.id,
                txt, AccountSyncManager.getUserInfo().user_name, new StatusListener () {
                    @Override
                    public void onEvent(int statusCode, String msg) {
                    }

                    @Override
                    public void onNotice(int statusCode, String json) {
                        CommentResultBean tvComment = JsonParser.fromJson(
                                json, CommentResultBean.class);
                        if (tvComment != null) {
                            EventBus.getInstance().post(new CodeInfoEvent(1, null));
                            playDetailAdapter.removeFooterView();
                            CommentItem dataBean = tvComment.getData();
                            dataBean.mtype = 6;
                            if (TextUtils.isEmpty(commentCount) || TextUtils.equals(commentCount, "0")) {
                                // The comment title row (mtype 10) is added once before the first comment.
                                CommentItem cth = null;
                                for (CommentItem dbean : mDTypeList) {
                                    if (dbean.mtype == 10) {
                                        cth = dbean;
                                        break;
                                    }
                                }
                                if (cth == null) {
                                    cth = new CommentItem();
                                    cth.data_type = cSelectType;
                                    cth.mtype = 10;
                                    mDTypeList.add(cth);
                                }
                                mDTypeList.add(dataBean);
                            } else {
                                if (TextUtils.isEmpty(mRootId)) {
                                    mDTypeList.add(commentTopPos + 1, dataBean);
                                } else {
                                    mDTypeList.add(commentTopPos + 2, dataBean);
                                }
                            }
                            playDetailAdapter.setDatas(mDTypeList,
                                    titleDetail.data.ep,
                                    movie_id, season_id,
                                    "" + playingEpisode.id, mRootId, titleDetail.data.unixt);
                            playDetailAdapter.notifyDataSetChanged();
                            tabLayout.setScrollPosition(1, 0, true);
                            moveToCurrentPos(commentList, linearLayoutManager, commentTopPos);
                            notifyHCommentData(null, false, true);
                            ToastUtil.show(StringDecoder.getInstance().getString(1247));
                        }
                    }
                });
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {

            @Override
            public void call(Object event) {
                if (event instanceof TextEvent) {
                    TextEvent textEvent = (TextEvent) event;
                    seasonTitle = textEvent.text;
                    sendPoint(12);
                } else if (event instanceof ItemsEvent) {
                    ItemsEvent itemsEvent = (ItemsEvent) event;
                    loadMflxEps(itemsEvent.items, itemsEvent.title, itemsEvent.title,
                            itemsEvent.enabled);
                } else if (event instanceof PauseEvent) {
                    setUnLockType();
                } else if (event instanceof StopEvent) {
                    if (isLoginRes) {
                        isLoginRes = false;
                        gotoDLAN();
                    }
                } else if (event.equals(ConfigKeys.loginSuccess) ||
                        event.equals(ConfigKeys.loginRefresh)) {
                    // Refresh the avatar and resume the action that asked for login.
                    ImageLoader.loadImage(context,
                            shareImage, AccountSyncManager.getUserInfo().user_face,
                            R.drawable.p22content_moments);
                    if (!TextUtils.isEmpty(currentCommentTxt) && loginFrom == 0) {
                        submitComment(currentCommentTxt);
                        currentCommentTxt = "";
                    } else if (loginFrom == 1 && playDetailAdapter != null) {
                        playDetailAdapter.submitLoginReplyData();
                    } else if (loginFrom == 2 && playDetailAdapter != null && playDetailAdapter.replyListPop != null) {
                        playDetailAdapter.replyListPop.onLoginSuccess();
                    } else if (loginFrom == 3 && playDetailAdapter != null &&
                            playDetailAdapter.replyListPop != null && playDetailAdapter.replyListPop.replyAdapter != null) {
                        playDetailAdapter.replyListPop.replyAdapter.submitLoginReplyData();
                    }
                    if (loginDetailPop != null) {
                        loginDetailPop.dismiss();
                    }
                } else if (event instanceof CodeInfoEvent) {
                    int code = ((CodeInfoEvent) event).code;
                    setCommentCount(code);
                } else if (event instanceof MessageEvent) {
                    mPage = 1;
                    getCommentList(true);
                } else if (event instanceof KeyValueEvent) {// Popup list.
                    KeyValueEvent keyValueEvent = (KeyValueEvent) event;
                    String otitle = keyValueEvent.value;
                    String movie_id = keyValueEvent.key;
                    showMoreDetailList(movie_id, otitle);
                } else if (event.equals(StringConstants.showPanelEvent)) {
                    try {
                        EventReporter.reportClick("9", "11", "", "");
                        EventReporter.reportReceive("2");
                        tabLayout.setScrollPosition(2, 0, true, true);
                        commentLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            }
        }).subscribe(EventBus.defaultSubscriber());
    }

    public void visibleSystemUi() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Cancel full screen mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public void sendPoint(int nclick, String fromurl, String fromtxt) {
        String videolen = "0";
        String playtimes = "0";
        if (player != null && player.getDuration() > 0) {
            videolen = "" + player.getDuration() / 1000;
            playtimes = "" + player.getCurrentPosition() / 1000;
        }
        EventReporter.reportPlayerState(
                movie_id,
                title,
                mSource,
                nclick,
                "",
                "",
                5,
                subtitleIsHave,
                "",
                ori_type,
                0, fromurl, fromtxt, videolen, playtimes
        );
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    private interface ResultListener {
        void onResult(String value);

        void onResultList(List<String> values);
    }

    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            isClickEspToChromecast = false;
            showColView(1);
            onVideoPlayStart();
        }
        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) { }
        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) { }
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                saveHistoryTime(false);
            }
            EventReporter.reportPlaybackDetail("1", movie_id, title, "2", "2", "1", "", "1", nowPlayingUrl, "", "");
            mCastSession = session;
            gotoChromecast(false);
            CastManager.startCasting(MoviePlayActivity.this);
        }
        @Override
        public void onSessionStarting(@NonNull CastSession session) { }
        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            EventReporter.reportPlaybackDetail("1", movie_id, title, "2", "2", "2", "", "" + error, nowPlayingUrl, "", "");
        }
        @Override
        public void onSessionEnding(@NonNull CastSession session) { }
        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) { }
        @Override
        public void onSessionSuspended(@NonNull CastSession session, int reason) { }
    }

}
