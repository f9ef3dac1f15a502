package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.facebook.CallbackManager;
import com.google.android.exoplayer2.Player;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.dialogs.SubscriptionDialog;
import com.zenverex.max.ui.dialogs.SelectDialog;
import com.zenverex.max.ui.fragment.EpisodeFragment;
import com.zenverex.max.ui.popwindow.EpisodePanel;
import com.zenverex.max.ui.popwindow.comment.LoginPopup;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.NetworkUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ThemeHelper;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.LogHelper;
import com.zenverex.max.view.videogesture.VideoGestureView;
import com.zenverex.max.view.videogesture.GestureIndicatorView;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    public static int selectPlayingServerType = 2;
    private String clickShareUnlockType;
    private int click_playing_Type;
    @BindView(R.id.dcpE)
    LinearLayout subtitleLayout;
    EpisodeFragment detailEpisodesDataFragment;
    @BindView(R.id.dDAO)
    View clockRestoreView;
    @BindView(R.id.dAUx)
    View divider;
    @BindView(R.id.dBkn)
    TextView infoText;
    @BindView(R.id.dDtB)
    View hintView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dDVZ)
    GestureIndicatorView gestureIndicator;
    @BindView(R.id.dCpa)
    FrameLayout overlayContainer;
    @BindView(R.id.dgTR)
    IconView lockIcon;
    @BindView(R.id.dcRz)
    VideoGestureView gestureView;
    @BindView(R.id.dCoK)
    FrameLayout detailContainer;
    @BindView(R.id.dCTg)
    IconView commentInputView;
    @BindView(R.id.ddti)
    RelativeLayout controlLayout;
    @BindView(R.id.dfPs)
    FrameLayout extraContainer;
    @BindView(R.id.dcIj)
    LinearLayout commentButton;
    private boolean isClickChromeCast;
    private boolean isClickHome;
    private boolean isClickPip;
    private boolean isLoginRes;
    private boolean isPIPMode;
    boolean isScreenLockStatus;
    private LoginPopup loginDetailPop;
    public EpisodeAdapter2 mAdapter;
    private MovieDetailBean2 movieTVHomeBean;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    private CallbackManager myCallbackManager;
    String nowSeason;
    private CommentAdapter playDetailAdapter;
    private int playUrlType;
    private int process;
    protected io.reactivex.disposables.b progressUpdateReactor;
    private TextView tv_server1;
    private TextView tv_server2;
    SelectDialog popre;
    private SubscriptionDialog unLockVideoDialog;
    private Context context = this;
    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;
    private int mSource;
    private PlayInfo mdatabean = new PlayInfo();
    private float brightness = 1.0f;
    private boolean isPlayAndD = false;
    String seasonname = "";
    String title = "";
    private boolean isClickPlayPause = false;
    private int P_AND_D_CODE = 456;
    private ExoPlayerWrapper player;
    private long total_len = 0;
    private boolean isFirstShowVideo = false;
    boolean isshow = false;
    private String lname = "0";
    private int mPage = 1;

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
                            nowSeason = movieTVSeasonBean4;
                        }
                        EpisodePanel mp = new EpisodePanel(this, movie_id);
                        mp.show(nowSeason, movieTVHomeBean.data.ssn_list, movieTVHomeBean.data.eps_dict,
                                mAdapter.getDatas(), new EpisodePanel.EpisodeCallback() {
                                    @Override
                                    public void onEpisodeSelected(String s, List<EpisodeBean> list, EpisodeBean episodeBean, int pos) {
                                        movieTVSeasonBean4 = s;
                                        movieTVSeriesMyflixerDetailEPSBeanNew3 = episodeBean;
                                        closeLink();
                                        sendPoint(34);
                                        isPlayAndD = false;
                                        setNext2PlayerData(list, pos);
                                        setEpsItemClick(pos, movieTVHomeBean, list);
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
                    if (movieTVSeriesMyflixerDetailEPSBeanNew3 != null) {
                        loadData(movieTVSeasonBean4, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", movieTVSeriesMyflixerDetailEPSBeanNew3.title);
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
                    if (movieTVHomeBean != null) {
                        showDetailPage(movieTVHomeBean);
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
                    EventReporter.reportCoupon(movie_id, title, mSource, 31, (movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : ""), "", 5, 0, "",
                            (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                    enterPicInPic("1");
                    break;
                case R.id.dDnE:
                    VipActivity.startActivity(this, 3);
                    EventReporter.reportCoupon(movie_id, title, mSource, 32, (movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : ""), mtitle, 5, 0, lname,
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
                    EventReporter.reportCoupon(movie_id, title, mSource, 70, (movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : ""), "", 5, 0, "",
                            (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getContext(), StringConstants.encodedText86, 0));
                    break;
                case R.id.damH:
                    progressAdjustment(1, 10);
                    EventReporter.reportCoupon(movie_id, title, mSource, 71, (movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? ("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id) : ""), "", 5, 0, "",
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
                    EventReporter.reportGuide("10", "3", "", "");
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

}
