package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.google.android.exoplayer2.Player;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.common.ThreadUtil;
import com.zenverex.max.core.common.ToastUtil;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.SubscribeMovie;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.fragment.MovieCommentFragment;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.AudioFocusManager;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.MessageBus;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.view.videogesture.VideoGestureView;
import java.util.ArrayList;
import java.util.List;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {

    public static int selectPlayingServerType = 2;

    AudioFocusManager audioFocusManager;
    @BindView(R.id.dcVg)
    ImageView favIcon;
    TextView commentCountTop;
    @BindView(R.id.dDxA)
    TextView commentCountHeader;
    @BindView(R.id.dEXW)
    FrameLayout commentLayout;
    @BindView(R.id.deII)
    TextView castText;
    @BindView(R.id.dcRz)
    VideoGestureView gestureView;
    @BindView(R.id.dcBK)
    SeekBar progressSeekBar;
    @BindView(R.id.dfDJ)
    IconView ageTextView;
    IconView iv_d_save;
    private int localParsingmSource;
    public EpisodeAdapter2 mAdapter;
    private int mSource;
    private int m_featured;
    private int m_s;
    private MovieCommentFragment movieHCommentFragment;
    private MovieDetailBean2 movieTVHomeBean;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    private long openTime;
    private int page_load;
    private int page_type;
    private ExoPlayerWrapper player;
    private int process;
    private String season_id;
    private long stayTime;
    TextView tv_header_fav;
    private Context context = this;
    private String ori_type = "1";
    private String mRootId = "";
    private boolean isSHowNODub = false;
    String title = "";
    private String floatStatus = "1";
    private long total_len = 0L;
    private String upLoadMovieUrl = "";
    private boolean setCC = false;
    private int tempPlayProgress = 0;
    private boolean fromPip = false;
    private com.avery.subtitle.b mSubtitleEngine = new com.avery.subtitle.b();
    private int if_success = 3;
    private long link_len = 0L;
    private long m123_len = 0L;
    private long flixer_len = 0L;
    private long server_len = 0L;
    private long cache_len = 0L;
    private String lname = "0";
    private long is_local = 0L;
    private long firsttime = -1L;
    private long firsttime2 = -1L;
    private long lagtimes = 0L;
    private long lagtimes_server = 0L;
    private int if_first = 0;
    private List<CommentItem> mDTypeList = new ArrayList<>();
    private int mPage = 1;
    String commentSource = "1";
    long showCommentCurrentTime = 0L;
    private String commentCount = "0";
    boolean audioFocusChangeBeforePlayerState = false;
    private String cSelectType = "2";
    private boolean isCalculated = false;

    private class PlayInfo {
        private String episodeId;
        private String playUrl;
        private int source;
        private int subSource;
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
            favoriteBean.postUrl = movieTVHomeBean.data.cover;
            favoriteBean.title = movieTVHomeBean.data.title;
            favoriteBean.dub = movieTVHomeBean.data.dub;
            favoriteBean.ep = movieTVHomeBean.data.ep;
            DownloadManager2.getInstance().saveFavorite(favoriteBean, true, false);
            boolean isSelected = DownloadManager2.getInstance().isFavorite(favoriteBean.movieId);
            if(isSelected) {
                sendPoint(point);
                SpUtil.putBoolean(this, StringConstants.HAS_SAVED_ITEM, true);
                SpUtil.putBoolean(ResourceUtils.getAppContext(), StringConstants.HAS_FAVORITE, true);
                MessageBus.getDefault().post(StringConstants.EVENT_SAVED_CHANGED);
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

    private void ponitSh(int bitrateNum) {
        if(movieTVHomeBean != null && movieTVHomeBean.list != null && movieTVHomeBean.list.size() > 0) {
            for(MovieDetailBean2.ListItem item:movieTVHomeBean.list) {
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
                EventReporter.reportBitrate(mSource,movie_id,movieTVHomeBean.data.title,movieTVSeriesMyflixerDetailEPSBeanNew3.id+"",
                        movieTVSeriesMyflixerDetailEPSBeanNew3.title, 5, mAdapter.getDatas().size(),
                        movieTVHomeBean.data.ssn_list.size(), 2, 2 + "", "", "",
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
            subscribeMovie.postUrl = movieTVHomeBean.data.cover;
            subscribeMovie.title = movieTVHomeBean.data.title;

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
                MessageBus.getDefault().post(StringConstants.EVENT_SAVED_CHANGED);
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
            movieHCommentFragment.setCommentListData(copyHCommmentList, isHasMore, movie_id, season_id, movieTVSeriesMyflixerDetailEPSBeanNew3.id+"");
            movieHCommentFragment.titleView.setText(commentCount);

            if(isFirst) {
                if(stringList.size() > 0) {
                    movieHCommentFragment.marqueeView.startWithList(stringList);
                } else {
                    movieHCommentFragment.marqueeView.startWithText(StringDecoder.getInstance().getString(1258));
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
            EventReporter.reportCommentDuration(movie_id, mtitle,
                    movieTVSeriesMyflixerDetailEPSBeanNew3 != null ? movieTVSeriesMyflixerDetailEPSBeanNew3.id + "" : "",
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

        if (this.movieTVSeriesMyflixerDetailEPSBeanNew3 != null && this.stayTime != 0L) {
            EventReporter.reportBuffer(movie_id, title, movieTVSeriesMyflixerDetailEPSBeanNew3.id+"",
                    movieTVSeriesMyflixerDetailEPSBeanNew3.title, 4, this.stayTime, if_success, total_len, link_len, m123_len, flixer_len, server_len, cache_len, lname, time, is_local, mSource+"", firsttime, lagtimes, lagtimes_server, if_first, firsttime2);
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

}
