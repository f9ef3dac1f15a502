package com.zenverex.max.ui.activity;

import android.media.AudioManager;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.dialogs.PlayerPopDialog;
import com.zenverex.max.ui.dialogs.MovieSubtitleDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.TimeFormatUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.UiUtils2;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.ClickableLinkSpan;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.Collection;
import java.util.Date;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {
    public static int selectPlayingServerType = 2;
    @BindView(R.id.dDAO)
    View clockRestoreView;
    @BindView(R.id.dDJR)
    IconView pipButton;
    @BindView(R.id.dDjl)
    TextView tipText;
    @BindView(R.id.deZJ)
    IconView iconTheme;
    @BindView(R.id.dCRB)
    RelativeLayout leftPanel;
    @BindView(R.id.dGpy)
    IconView anchorView;
    @BindView(R.id.dEJc)
    IconView btnPlayPauseMini;
    @BindView(R.id.dFsi)
    IconView iconLock;
    @BindView(R.id.dbvy)
    TextView errorText;
    @BindView(R.id.dGHR)
    IconView iconSettings;
    @BindView(R.id.dCYo)
    TextView landscapeInfoText;
    @BindView(R.id.dbyk)
    TabLayout tabLayout;
    @BindView(R.id.dcYj)
    TextView genreLabelText;
    @BindView(R.id.dcZc)
    TextView durationLabelText;
    @BindView(R.id.dGsg)
    TextView bufferText;
    @BindView(R.id.dCDd)
    ProgressBar loadingProgress;
    @BindView(R.id.dCyC)
    TextView totalTimeText;
    @BindView(R.id.dbDM)
    TextView remainTimeText;
    @BindView(R.id.dBLG)
    View dimView;
    @BindView(R.id.deFA)
    TextView downloadSpeedText;
    @BindView(R.id.dDtv)
    IconView hoverTextView;
    @BindView(R.id.damH)
    IconView iconFullscreen;
    @BindView(R.id.dEkF)
    TextView infoLabelText;
    @BindView(R.id.dePW)
    IconView iconCast;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dEnR)
    IconView btnPlayPause;
    @BindView(R.id.dBQY)
    SeekBar miniProgressSeekBar;
    @BindView(R.id.detZ)
    IconView castControlView;
    @BindView(R.id.dfqg)
    TextView currentTimeText;
    @BindView(R.id.dEKd)
    IconView iconBack;
    @BindView(R.id.dgTR)
    IconView gestureHintView;
    @BindView(R.id.dekb)
    TextView moreInfoTextView;
    @BindView(R.id.dcaU)
    TextView dubDialogButton;
    @BindView(R.id.dcRz)
    VideoGestureView gestureView;
    @BindView(R.id.dcBK)
    SeekBar progressSeekBar;
    @BindView(R.id.dFcf)
    IconView bottomBar;
    @BindView(R.id.deYG)
    TextView ratingLabelText;
    @BindView(R.id.deyo)
    TextView countryText;
    @BindView(R.id.dCTg)
    IconView commentInputView;
    @BindView(R.id.dewi)
    IconView errorButton;
    @BindView(R.id.dDMI)
    TextView likeCountText;
    @BindView(R.id.dCBT)
    TextView commentCountText;
    @BindView(R.id.ddti)
    RelativeLayout controlLayout;
    private boolean isLockMovie;
    private int localParsingmSource;
    private boolean isPIPMode;
    private boolean isClickPip;
    private boolean isClickHome;
    public EpisodeAdapter2 mAdapter;
    private MovieDetailBean2 movieTVHomeBean;
    private int page_type;
    private ExoPlayerWrapper player;
    PlayerPopDialog popre;
    private long waiting_len;
    private PlayInfo mdatabean = new PlayInfo();
    String seasonname = "";
    String title = "";
    private boolean isClickPlayPause = false;
    private boolean isToolsOut = false;
    private boolean clickServiceType = false;
    boolean mVideoCached = false;
    boolean isFirstDecoderFailed = false;
    private boolean isSetHistory = false;
    private boolean isFirstShowVideo = false;
    private boolean isiVideoAdShowing = true;
    private int clickPipType = 0;
    private boolean isFirstPlayer = true;
    private boolean isSeekBarTo = false;
    private int play_type = 1;
    private int if_success = 3;
    private long cache_len = 0L;
    private long is_local = 0L;
    private long firsttime2 = -1L;
    private long lagtimes = 0L;
    private long lagtimes_server = 0L;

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


    boolean isShowAlreadyText = false;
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
            if (popre != null) {
                return;
            }
            // 开始播放视频
            onVideoPlayStart();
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


    boolean isScreenLockStatus;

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


    private long total_len;
    private long STATE_READY_time, STATE_BUFFERING_time, STATE_BUFFERING_time2;
    private boolean isBUffeRing;
    private long BUFFERING_NUM;

    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String ori_type = "1";


    private int maxVolume = 0;
    private int oldVolume = 0;


    private int mSource;


    private int process;
    private String mtitle;
    private int page_load;
    private String movie_id;

    private long firsttime = -1L;
    private String mRootId = "";
    private AudioManager mAudioManager;

    private int click_playing_Type;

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

    MovieSubtitleDialog movieSubtitleDialog;

    public void sendPoint(int projection) {
        try {
            int count = 0;
            if (mAdapter != null) {
                count = mAdapter.getCount();
            }
            String sellingPrice = movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "";
            EventReporter.reportRetention(movie_id, movieTVHomeBean.data.title, mSource, projection, sellingPrice, mtitle, 5, 2, seasonname, count, movieTVHomeBean.data.ssn_list.size(), ori_type, (Integer) SharedPrefsHelper.getPreference(ResourceUtils.getAppContext(), StringConstants.encodedText86, 0));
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
        ClickableLinkSpan clickableLinkSpan = new ClickableLinkSpan(ResourceUtils.getAppContext(), "", new ClickableLinkSpan.onClockRestore() {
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
            if (epsPageLayout != null) {
                epsPageLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    private class PlayInfo {
        private String playUrl;
        private String episodeId;
        private int lineIndex;
        private int firstNumber;
    }
}
