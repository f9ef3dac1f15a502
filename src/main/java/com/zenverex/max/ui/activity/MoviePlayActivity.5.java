package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.player.ExoPlayerWrapper;
import com.android.player.PlayerType;
import com.android.player.UrlDataSource;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.PriceResponse;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.adapter.EpsAdapter;
import com.zenverex.max.ui.fragment.EpisodeFragment;
import com.zenverex.max.ui.fragment.MovieCommentFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.view.PlayerProgressView;
import com.zenverex.max.view.videogesture.BrightnessHelper;
import com.zenverex.max.view.videogesture.VideoGestureView;

import io.github.leonhover.theme.ThemeViewEntities;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {


    EpisodeFragment detailEpisodesDataFragment;
    @BindView(R.id.dDJR)
    IconView pipButton;
    @BindView(R.id.dfUH)
    ImageView adImage;
    @BindView(R.id.dAoL)
    LinearLayout playerContainerLayout;
    @BindView(R.id.dEfv)
    TextView awardTextView;
    @BindView(R.id.dcVg)
    ImageView favIcon;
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
    @BindView(R.id.dbvy)
    TextView errorText;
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
    @BindView(R.id.dGkD)
    TextView dubTipText;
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
    @BindView(R.id.dBoo)
    FrameLayout commentToggleLayout;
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
    @BindView(R.id.dCuc)
    View connectTipView;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dFkU)
    TextView ratingTextView;
    @BindView(R.id.dEnR)
    IconView btnPlayPause;
    @BindView(R.id.dBQY)
    SeekBar brightnessSeekBar;
    @BindView(R.id.detZ)
    IconView castControlView;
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
    @BindView(R.id.dgYn)
    TextView commentCountView;
    @BindView(R.id.dBkF)
    RecyclerView commentList;
    @BindView(R.id.dcJD)
    IconView emptyTextView;
    @BindView(R.id.dcIj)
    LinearLayout commentButton;
    private Context context = this;
    private PlayInfo mdatabean = new PlayInfo();
    private float mPlaySpeed = 1f;
    private String movie_id;
    private String mtitle;
    private String movieTVSeasonBean4;
    private String nowPlayingUrl;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private int localParsingmSource;
    private String gWord;
    private boolean isPlayAndD = false;
    private MovieCommentFragment movieHCommentFragment;
    private ExoPlayerWrapper player;
    boolean mVideoCached = false;
    boolean isFirstDecoderFailed = false;
    private boolean setCC = false;
    private String mUseragent;
    private int if_success = 3;
    private long cache_len = 0;
    String commentSource = "1";

    private void initExoPlayer(String url2) {

        UrlDataSource mUrlDataSourcemOnLocalProxyCacheListener = new UrlDataSource("");

        try {
            if (isPlayAndD) {
                List<DownloadEpisode> queryObjects2 = DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadEpisode.class).whereIn("", movieTVSeriesMyflixerDetailEPSBeanNew3.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{})));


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
                            String fileName = mtitle + "/" + movieTVSeasonBean4 + " - " + movieTVSeriesMyflixerDetailEPSBeanNew3.title;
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
                movieHCommentFragment = MovieCommentFragment.newInstance("" + movieTVSeriesMyflixerDetailEPSBeanNew3.id, "3");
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
        SpUtil.putBoolean(ResourceUtils.getAppContext(), StringConstants.encodedText24, true);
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
        mItemHeight = mItemImgHeight + (int) ScreenUtil.dpToPx(context, 65.0f);

        playDetailAdapter = new CommentAdapter(MoviePlayActivity.this, mSource + "", mItemHeight, mItemImgHeight, "3");
        playDetailAdapter.setHeaderView(headerView);
        playDetailAdapter.setOnMoreClick(new EpsAdapter.OnMoreClickListener() {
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

}
