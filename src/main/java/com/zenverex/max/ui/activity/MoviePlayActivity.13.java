package com.zenverex.max.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.google.android.exoplayer2.Player;
import com.zenverex.max.R;
import com.zenverex.max.base.App;
import com.zenverex.max.ui.activity.BaseActivity;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ads.InterstitialAdManager2;
import com.zenverex.max.data.bean.ReSidebarData;
import com.zenverex.max.ui.dialogs.SubscriptionDialog;
import com.zenverex.max.ui.dialogs.PlayerPopupDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ActivityRegistry;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.TimeFormatUtil;
import com.zenverex.max.util.AudioFocusManager;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.WeakContextHandler;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.RollingTextView;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import com.zenverex.max.view.videogesture.GestureProgressView;
import com.zenverex.max.view.videogesture.BrightnessHelper;

public class MoviePlayActivity extends BaseActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    @BindView(R.id.dBqp)
    ImageView favoriteImage;
    @BindView(R.id.dAoL)
    LinearLayout playerContainerLayout;
    @BindView(R.id.dddl)
    View fullscreenDivider;
    @BindView(R.id.dDMI)
    TextView likeCountText;
    @BindView(R.id.dCmd)
    ImageView captionButton;
    @BindView(R.id.dAAo)
    TextView downloadTextView;
    @BindView(R.id.dCYo)
    TextView landscapeInfoText;
    @BindView(R.id.dHgq)
    TextView commentHintText;
    @BindView(R.id.dhbw)
    RelativeLayout sidebarLayout;
    @BindView(R.id.dcRz)
    VideoGestureView gestureView;
    @BindView(R.id.dclJ)
    SubtitleLinesView cueView;
    @BindView(R.id.dcrX)
    ImageView bufferImage;
    @BindView(R.id.dDJR)
    IconView pipButton;
    @BindView(R.id.dFMK)
    View hoverView;
    @BindView(R.id.dcZc)
    TextView speedHintText;
    @BindView(R.id.dCyC)
    TextView totalTimeText;
    @BindView(R.id.dGAf)
    SeekBar volumeSeekBar;
    @BindView(R.id.dGmQ)
    View landscapeProgressContainer;
    @BindView(R.id.dCuc)
    View connectTipView;
    @BindView(R.id.daMi)
    RollingTextView rollView;
    @BindView(R.id.dDVZ)
    GestureProgressView gestureIndicator;
    @BindView(R.id.dBQY)
    SeekBar bottomSeekBar;
    @BindView(R.id.dgZl)
    RelativeLayout bottomBarLayout;
    @BindView(R.id.dAsk)
    LinearLayout batteryLayout;
    @BindView(R.id.dfqg)
    TextView currentTimeText;
    @BindView(R.id.dcBK)
    SeekBar progressSeekBar;

    private Context context = this;
    private SubscriptionDialog unLockVideoDialog;

    private String watch_id,movie_id,for_movielist_id;
    private String season_id;
    private String mtitle;
    private String pipPlayUrl;
    private int movie_type;
    private String nowPlayingUrl;
    private boolean shareStatus,shareDialogFlag;
    private String martist;
    String title = "";
    private int process;
    private ReSidebarData reSidebarData;
    private boolean isClickPip;
    private boolean isPIPMode;
    private boolean isClickPlayPause = false;
    private float x3clickSP = 1.0F;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private HomeKeyReceiver mHomeKeyReceiver;

    private ExoPlayerWrapper player;

    @BindView(R.id.dekt)
    public LinearLayout anchorLayout;
    @BindView(R.id.dEhb)
    public RelativeLayout commentLayout2;

    private String ori_type = "1"; // 1 竖 2 横
    private LinearLayout.LayoutParams rl_playerview_container_layoutParams;
    private RelativeLayout.LayoutParams rlParamsLand_view_progress_bar_multi_line;
    private RelativeLayout.LayoutParams rlParamsPor_view_progress_bar;

    private AudioManager mAudioManager;
    private int oldVolume = 0;
    private long newProgress = 0;
    private long oldProgress = 0;
    private WindowManager.LayoutParams mLayoutParams;
    private float brightness = (float) 1.0;
    private BrightnessHelper mBrightnessHelper;


    private boolean mScheudle = false;

    private float mPlaySpeed = 1.0f;

    private boolean isPlayAndD = false;
    private boolean is_LocComm = false;
    private String mRootId = "";

    @BindView(R.id.dgTR)
    IconView lockIcon;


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

    private boolean isClickHome;

    @Override
    protected void onPause() {
        super.onPause();
        if (!isClickHome && !isClickPip) {
            onVideoPlayPause();
        }

        sendTimePoint(1);
    }

    int jiange_data = (int) SharedPrefsHelper.getPreference(ResourceUtils.getContext(),StringConstants.PLAY_INTERVAL,0);

    AudioFocusManager audioFocusManager;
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

    boolean isScreenLockStatus;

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

    PlayerPopupDialog popre;
    private boolean isSeekBarTo = false;

    private int click_playing_Type;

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


    private boolean isFirstShowVideo = false;
    private boolean fromPip = false;

    private int clickPipType = 0;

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

    private int mSource;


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

}
