package com.zenverex.max.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.android.player.ExoPlayerWrapper;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.tools.JsonParser;
import com.zenverex.max.core.tools.ToastUtil;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.SubtitleInfoBean;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.adapter.EpisodeAdapter2;
import com.zenverex.max.ui.dialogs.MovieSubtitleDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.chromecast.CastActivity;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.view.cue.SubtitleLinesView;
import com.zenverex.max.view.videogesture.VideoGestureView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MoviePlayActivity extends BaseActivity2 implements Player.Listener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, VideoGestureView.VideoGestureListener, VideoGestureView.VideoLockGestureListener {

    private interface CdnUrlCallback {
        void onUrlList(List<String> urlList);

        void onUrl(String str);
    }

    public static int selectPlayingServerType = 2;
    @BindView(R.id.dcpE)
    LinearLayout subtitleLayout;
    @BindView(R.id.dbvy)
    TextView errorText;
    @BindView(R.id.dHgq)
    TextView commentHintText;
    @BindView(R.id.dclJ)
    SubtitleLinesView cueView;
    @BindView(R.id.dCDd)
    ProgressBar loadingProgress;
    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dcJD)
    IconView emptyTextView;
    public EpisodeAdapter2 mAdapter;
    private CastSession mCastSession;
    private String mUseragent;
    MovieSubtitleDialog movieSubtitleDialog;
    private MovieDetailBean2 movieTVHomeBean;
    private String movieTVSeasonBean4;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3;
    private String movie_id;
    private String mtitle;
    private String nowPlayingUrl;
    private int page_type;
    private String pipPlayUrl;
    private ExoPlayerWrapper player;
    private String season_id;
    private String subtitle_language;
    private String watch_id;
    private boolean isFirstShow = true;
    private boolean mScheudle = false;
    String seasonname = "";
    private List<EpisodeBean> next2Player = new ArrayList();
    private int trynum = 3;
    private String subLink = "";
    boolean isFirstDecoderFailed = false;
    private String upLoadMovieUrl = "";
    private int tempPlayProgress = 0;
    private boolean isFirstShowVideo = false;
    private boolean fromPip = false;
    boolean cc_switch = true;
    private SubtitleInfoBean SubittleInfoBean;
    private String currentPlayTTID;
    private int subtitleIsHave = 0;
    private boolean isFirstPlayer = true;
    private long is_local = 0;
    private long lagtimes = 0;
    private long lagtimes_server = 0;
    private String chromecastCDNOrToUrl = "";

    private boolean isLockEpsDUB() {
        EpisodeBean episodeBean = this.movieTVSeriesMyflixerDetailEPSBeanNew3;
        if (episodeBean == null) {
            return false;
        }
        String sEpsId = episodeBean.id + "";
        MovieDetailBean2 movieDetailBean2 = this.movieTVHomeBean;
        if (movieDetailBean2 != null && movieDetailBean2.data != null && getDubLock()) {
            for (String playKey : this.movieTVHomeBean.data.eps_dict.keySet()) {
                List<EpisodeBean> episodeBeanList = this.movieTVHomeBean.data.eps_dict.get(playKey);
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
        this.SubittleInfoBean = null;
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
            String local = downloadEpisodeList_exodemax.get(0).local_address;
            if (new File(local).exists()) {
                this.commentHintText.setText(title);
                this.page_type = 2;
                this.upLoadMovieUrl = local;
                this.loadingProgress.setVisibility(8);
                this.is_local = 1;
                initPlayer(local, episodesId, selectPlayingServerType);
                getCdnToken(episodesId);
                return;
            }
            this.page_type = 1;
            this.loadingProgress.setVisibility(0);
            this.errorText.setVisibility(0);
            this.retryButton.setVisibility(8);
            this.trynum = 3;
            this.is_local = 2;
            getCdnToken(episodesId);
            return;
        } else if (!this.fromPip || TextUtils.isEmpty(this.pipPlayUrl)) {
            this.page_type = 1;
            this.loadingProgress.setVisibility(0);
            this.errorText.setVisibility(0);
            this.retryButton.setVisibility(8);
            this.is_local = 2;
            getCdnToken(episodesId);
            return;
        } else {
            this.page_type = 1;
            this.upLoadMovieUrl = this.pipPlayUrl;
            this.loadingProgress.setVisibility(8);
            this.is_local = 2;
            getCdnToken(episodesId);
            return;
        }
    }

    private void loadDetail() {
        this.loadingProgress.setVisibility(0);
        this.retryButton.setVisibility(8);
        RequestHelper.submitRecord(this.movie_id, new ErrorHandlingCallback<MovieDetailBean2>() {

            @Override
            public void onSuccess(Call<MovieDetailBean2> call, Response<MovieDetailBean2> response) {
                if (response != null && response.body() != null) {
                    MoviePlayActivity.this.movieTVHomeBean = response.body();
                    if (MoviePlayActivity.this.movieTVHomeBean.data != null && MoviePlayActivity.this.movieTVHomeBean.data.ssn_list != null && MoviePlayActivity.this.movieTVHomeBean.data.ssn_list.size() > 0) {
                        MoviePlayActivity.this.mUseragent = MoviePlayActivity.this.movieTVHomeBean.data.ua;
                        List<String> ssn_list = MoviePlayActivity.this.movieTVHomeBean.data.ssn_list;
                        WatchHistory currentMoiveHistory = MovieTaskManager.getInstance().findHistoryByMovieId(MoviePlayActivity.this.movie_id);
                        if (MoviePlayActivity.this.isFirstShowVideo && !MoviePlayActivity.this.fromPip) {
                            MoviePlayActivity.this.movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                        } else if (!TextUtils.isEmpty(MoviePlayActivity.this.watch_id)) {
                            try {
                                for (String playKey : MoviePlayActivity.this.movieTVHomeBean.data.eps_dict.keySet()) {
                                    for (EpisodeBean tmpMovieTVSeriesMyflixerDetailEPSBeanNew : MoviePlayActivity.this.movieTVHomeBean.data.eps_dict.get(playKey)) {
                                        if (TextUtils.equals(tmpMovieTVSeriesMyflixerDetailEPSBeanNew.id + "", MoviePlayActivity.this.watch_id)) {
                                            MoviePlayActivity.this.movieTVSeasonBean4 = playKey;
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
                                            MoviePlayActivity.this.movieTVSeasonBean4 = seasonItem;
                                            break;
                                        }
                                    }
                                } else if (currentMoiveHistory == null || TextUtils.isEmpty(currentMoiveHistory.eps_cnts)) {
                                    MoviePlayActivity.this.movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                                } else {
                                    Iterator<String> it2 = ssn_list.iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            break;
                                        }
                                        String playKey = it2.next();
                                        if (TextUtils.equals(playKey, currentMoiveHistory.eps_cnts)) {
                                            MoviePlayActivity.this.movieTVSeasonBean4 = playKey;
                                            break;
                                        }
                                    }
                                }
                            }
                        } else if (currentMoiveHistory == null || TextUtils.isEmpty(currentMoiveHistory.eps_cnts)) {
                            MoviePlayActivity.this.movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                        } else {
                            Iterator<String> it3 = ssn_list.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                String playKey2 = it3.next();
                                if (TextUtils.equals(playKey2, currentMoiveHistory.eps_cnts)) {
                                    MoviePlayActivity.this.movieTVSeasonBean4 = playKey2;
                                    break;
                                }
                            }
                        }
                        if (MoviePlayActivity.this.movieTVSeasonBean4 == null) {
                            MoviePlayActivity.this.movieTVSeasonBean4 = ssn_list.get(ssn_list.size() - 1);
                        }
                        MoviePlayActivity.this.initData(MoviePlayActivity.this.movieTVHomeBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<MovieDetailBean2> call, Throwable t) {

                MoviePlayActivity.this.loadingProgress.setVisibility(8);
                MoviePlayActivity.this.showRetryBt();
                MoviePlayActivity.this.errorText.setVisibility(8);
                MoviePlayActivity.this.loadData(MoviePlayActivity.this.season_id, MoviePlayActivity.this.watch_id, MoviePlayActivity.this.mtitle);
            }
        });

    }

    private void loadMflxEps(List<EpisodeBean> movieTVSeriesMyflixerDetailEpsList2, String playSeasonTitle, String playSeasonEn, boolean isSuccess) {
        this.seasonname = playSeasonEn;
        if (!isSuccess || movieTVSeriesMyflixerDetailEpsList2 == null) {
            this.loadingProgress.setVisibility(8);
            showRetryBt();
            this.errorText.setVisibility(8);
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
                        this.movieTVSeriesMyflixerDetailEPSBeanNew3 = movieTVSeriesMyflixerDetailEPSBeanNew;
                        this.movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                        break;
                    }
                }
            } else {
                WatchHistory currentMoiveHistory2 = MovieTaskManager.getInstance().findHistoryByMovieId(this.movie_id);
                if (!TextUtils.isEmpty(this.watch_id)) {
                    if (this.movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                        Iterator<EpisodeBean> it2 = movieTVSeriesMyflixerDetailEpsList2.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew2 = it2.next();
                            if (TextUtils.equals(movieTVSeriesMyflixerDetailEPSBeanNew2.id + "", this.watch_id)) {
                                this.movieTVSeriesMyflixerDetailEPSBeanNew3 = movieTVSeriesMyflixerDetailEPSBeanNew2;
                                this.movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                                break;
                            }
                        }
                    }
                } else if (this.mScheudle) {
                    this.movieTVSeriesMyflixerDetailEPSBeanNew3 = movieTVSeriesMyflixerDetailEpsList2.get(movieTVSeriesMyflixerDetailEpsList2.size() - 1);
                } else if (currentMoiveHistory2 == null || TextUtils.isEmpty(currentMoiveHistory2.listId)) {
                    this.movieTVSeriesMyflixerDetailEPSBeanNew3 = movieTVSeriesMyflixerDetailEpsList2.get(0);
                } else {
                    Iterator<EpisodeBean> it3 = movieTVSeriesMyflixerDetailEpsList2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3 = it3.next();
                        if (TextUtils.equals(movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", currentMoiveHistory2.listId)) {
                            this.movieTVSeriesMyflixerDetailEPSBeanNew3 = movieTVSeriesMyflixerDetailEPSBeanNew3;
                            this.movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                            break;
                        }
                    }
                }
                if (this.movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
                    this.movieTVSeriesMyflixerDetailEPSBeanNew3 = movieTVSeriesMyflixerDetailEpsList2.get(0);
                }
                this.movieTVSeriesMyflixerDetailEPSBeanNew3.isPlaying = true;
                setNext2PlayerData(movieTVSeriesMyflixerDetailEpsList2, 0);
                loadData(this.movieTVSeasonBean4, this.movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", this.movieTVSeriesMyflixerDetailEPSBeanNew3.title);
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
                MediaQueueItem mediaQueueItem = new MediaQueueItem.Builder(MoviePlayActivity.this.getMediaInfo(MoviePlayActivity.this.movieTVSeriesMyflixerDetailEPSBeanNew3, url)).setAutoplay(true).setPreloadTime(20.0d).build();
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

                MoviePlayActivity.this.subtitleLayout.setVisibility(8);
                MoviePlayActivity.this.cueView.setVisibility(8);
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
                MoviePlayActivity.this.SubittleInfoBean = JsonParser.parse(notice, SubtitleInfoBean.class);

                try {
                    Collections.sort(MoviePlayActivity.this.SubittleInfoBean.data.subtitle, (o1, o2) -> {

                        if (o1.l_display.compareTo(o2.l_display) > 0) {
                            return 1;
                        }
                        return -1;
                    });
                } catch (Exception e) {
                }


                if (MoviePlayActivity.this.cc_switch) {
                    String language = SignatureUtil.getLanguage2();
                    SubtitleInfoBean.MovieSubittleInfoBean2 movieSubittleInfoBean3 = null;

                    // Prefer the saved subtitle language, then the device language
                    for (SubtitleInfoBean.MovieSubittleInfoBean2 tempMovieSubittleInfoBean2 : MoviePlayActivity.this.SubittleInfoBean.data.subtitle) {
                        if (!tempMovieSubittleInfoBean2.isSclect && !TextUtils.isEmpty(MoviePlayActivity.this.subtitle_language) && TextUtils.equals(MoviePlayActivity.this.subtitle_language, tempMovieSubittleInfoBean2.l_display)) {
                            MoviePlayActivity.this.subLink = tempMovieSubittleInfoBean2.sub1;
                            movieSubittleInfoBean3 = tempMovieSubittleInfoBean2;
                            break;
                        }
                    }

                    if (movieSubittleInfoBean3 == null) {
                        for (SubtitleInfoBean.MovieSubittleInfoBean2 movieSubittleInfoBean2 : MoviePlayActivity.this.SubittleInfoBean.data.subtitle) {
                            if (!movieSubittleInfoBean2.isSclect) {
                                if (movieSubittleInfoBean2.l_short != null && movieSubittleInfoBean2.l_short.equals(language)) {
                                    MoviePlayActivity.this.subLink = movieSubittleInfoBean2.sub1;
                                    movieSubittleInfoBean3 = movieSubittleInfoBean2;
                                    break;
                                } else if (movieSubittleInfoBean2.l_short != null && movieSubittleInfoBean2.l_short.equals(SignatureUtil.getLanguage2())) {
                                    MoviePlayActivity.this.subLink = movieSubittleInfoBean2.sub1;
                                    movieSubittleInfoBean3 = movieSubittleInfoBean2;
                                } else if (MoviePlayActivity.this.subtitleLayout != null) {
                                    MoviePlayActivity.this.subtitleLayout.setVisibility(8);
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
}
