package com.zenverex.max.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.DetailItem;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.bean.comment.CommentListBean;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.mvc.view.LoadMoreRefreshLayout;
import com.zenverex.max.ui.adapter.CommentAdapter;
import com.zenverex.max.ui.dialogs.InfoDialog;
import com.zenverex.max.ui.fragment.MovieCommentFragment;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.DeviceIdProvider;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.view.PlayerProgressView;
import com.zenverex.max.view.videogesture.VideoGestureView;
import io.reactivex.n0.g;
import io.reactivex.n0.r;
import io.reactivex.w;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

public class MoviePlayActivity extends BaseActivity2 implements
        Player.Listener,
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, VideoGestureView.VideoGestureListener,
        VideoGestureView.VideoLockGestureListener {

    private Context context = this;
    private MovieDetailBean2 movieTVHomeBean;
    private MovieShareBean movieShareBean;
    /**
     * This is static, so it is shared by every instance and by pending cast callbacks.
     */
    public static int selectPlayingServerType = 2;
    //    selectPlayingServerType==1 is ost
    String title = "";

    @BindView(R.id.dGkD)
    TextView dubTipText;

    @BindView(R.id.dCDd)
    ProgressBar loadingProgress;

    @BindView(R.id.dbvy)
    TextView errorText;

    @BindView(R.id.dhOa)
    PlayerProgressView commentTipView;

    @BindView(R.id.dCKp)
    Button retryButton;
    @BindView(R.id.dDjl)
    TextView vipEntryView;

    /**
     * This holds a start time in milliseconds until a link response arrives, then elapsed seconds.
     */
    private long link_len = 0;

    private long is_local = 0;
    private int page_type;
    private EpisodeBean movieTVSeriesMyflixerDetailEPSBeanNew3; //当前正在播放的集
    private String movieTVSeasonBean4; //当前正在播放的季的子标题
    private String season_id, movie_id;
    private long mUnxtime;
    private LinearLayout ly_server_all;
    private TextView tv_server1, tv_server2;
    TextView tv_more_info;
    private CommentAdapter playDetailAdapter;
    private String mRootId = "";
    /**
     * Only the first two entries feed the cast URL chain.
     */
    private List<EpisodeBean> next2Player = new ArrayList<EpisodeBean>();
    private List<DetailItem> mDTypeList = new ArrayList<DetailItem>();
    private int mPage = 1;
    private View footerView;
    @BindView(R.id.dDxA)
    TextView commentCountHeader;
    TextView commentCountTop;
    @BindView(R.id.dftI)
    LoadMoreRefreshLayout commentLoadMore;
    private MovieCommentFragment movieHCommentFragment;
    @BindView(R.id.dgYn)
    TextView commentCountView;
    private String gWord;
    private String commentCount = "0";
    private String chromecastCDNOrToUrl = "";//当前投屏链接

    private String cSelectType = "2";

    List<String> showCommentFlagList = new ArrayList<String>();

    private interface CdnUrlCallback {
        void onUrl(String url);
        void onUrlList(List<String> urllist);
    }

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
     * When chongxin is true, the word list is refreshed, and on page 1 the comment part of
     * mDTypeList is rebuilt from scratch. Otherwise the page is appended.
     */
    private void getCommentList(boolean chongxin) {

        ApiRequests.postMixedFields("3", movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", mRootId, mPage, cSelectType, new StatusListener() {
            @Override
            public void onEvent(int status, String reason) {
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
                    if (chongxin) {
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
                if (mPage == 1 && chongxin) {
                    cleanComment();
                    DetailItem findCommentDetailItem = null;
                    for (DetailItem detailItem : mDTypeList) {
                        if (detailItem.mtype == 10) {
                            findCommentDetailItem = detailItem;
                            break;
                        }
                    }
                    if (findCommentDetailItem != null) {
                        mDTypeList.remove(findCommentDetailItem);
                    }
                    commentCount = commentListBean.getData().getLen();
                    if (commentCountTop != null) {
                        commentCountTop.setText(commentCount);
                    }
                    commentCountHeader.setText(commentCount);
                    if (footerView != null) {
                        if (playDetailAdapter.getFooterView() == null) {
                            playDetailAdapter.setFooterView(footerView);
                        }
                    }


                    playDetailAdapter.setDatas(mDTypeList, movieTVHomeBean.data.ep, movie_id, season_id, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", mRootId, movieTVHomeBean.data.unixt);
                    playDetailAdapter.notifyDataSetChanged();
                }

                if (commentListBean != null && commentListBean.getData().getListData() != null && commentListBean.getData().getListData().size() > 0) {
                    if (mPage == 1 && chongxin) {
                        DetailItem titleDetailItem = new DetailItem();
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
                    for (DetailItem bean : commentListBean.getData().getListData()) {
                        bean.mtype = 6;
                    }

                    mDTypeList.addAll(commentListBean.getData().getListData());
                    //评论不足20条需要增加一个提示
                    if (commentListBean.getData().getListData().size() < 20 && !TextUtils.isEmpty(commentCount) && Integer.parseInt(commentCount) % 20 != 0) {
                        DetailItem fengeDetailItem = new DetailItem();
                        fengeDetailItem.mtype = -30;
                        mDTypeList.add(fengeDetailItem);
                    }

                    notifyHCommentData(showCommentFlagList, chongxin, false);

                    playDetailAdapter.setDatas(mDTypeList, movieTVHomeBean.data.ep, movie_id, season_id, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "", mRootId, movieTVHomeBean.data.unixt);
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
        if (movieTVSeriesMyflixerDetailEPSBeanNew3 == null) {
            return 0;
        }
        String currentId = movieTVSeriesMyflixerDetailEPSBeanNew3.id + "";
        if (movieTVHomeBean != null && movieTVHomeBean.data != null && getDubLock()) {
            for (String seasonKey : movieTVHomeBean.data.eps_dict.keySet()) {
                for (EpisodeBean episode : movieTVHomeBean.data.eps_dict.get(seasonKey)) {
                    if (TextUtils.equals(episode.id + "", currentId)) {
                        return episode.free;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * True only when k2 is 1. It requires movieTVHomeBean.data to be non-null.
     */
    private boolean getDubLock() {
        if (movieTVHomeBean.data.k2 == 1) {
            return true;
        }
        return false;
    }

    private MediaInfo getMediaInfo(EpisodeBean curr, String url) {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, title);
        // The subtitle is set only when both the season subtitle and the episode are known.
        if (movieTVSeasonBean4 != null && curr != null) {
            movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, movieTVSeasonBean4 + " " + curr.title);

        }
        // The cover image is added only when a non-empty cover exists.
        if (movieTVHomeBean != null && movieTVHomeBean.data != null && !TextUtils.isEmpty(movieTVHomeBean.data.cover)) {
            movieMetadata.addImage(new WebImage(Uri.parse(movieTVHomeBean.data.cover)));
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
        if (!SessionManager2.getInstance().hasAnyPurchase() && movieTVHomeBean != null && movieTVHomeBean.data != null && movieTVHomeBean.data.k3 == 1) {
            if (DeviceIdProvider.isAvailable()) {
                vipEntryView.setVisibility(View.VISIBLE);
                EventReporter.reportCustom("4",movie_id,epid,movieTVHomeBean.data.title);
                return;
            }else{
                vipEntryView.setVisibility(View.GONE);
            }
        }

        if (movieTVHomeBean != null && movieTVHomeBean.data != null && getDubLock()) {
            // The stored preference wins. Without one, a dub-locked title defaults to 1 and any
            // other title to 2. The stored value must be an Integer for the cast.
            selectPlayingServerType = (int) SharedPrefsHelper.getPreference(this, StringConstants.encodedText86, 1);
        } else {
            selectPlayingServerType = (int) SharedPrefsHelper.getPreference(this, StringConstants.encodedText86, 2);
        }
        RequestHelper.submitReport(epid, unxtime, new ErrorHandlingCallback<MovieShareBean>() {
            @Override
            public void onFailure(Call<MovieShareBean> call, Throwable t) {
                ponitSh(0);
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
                    if (!TextUtils.equals(epid, movieTVSeriesMyflixerDetailEPSBeanNew3.id + "")) {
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
                                    if (TextUtils.equals(movieTVHomeBean.data.dub, "1")) {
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
    private io.reactivex.disposables.b getProgressReactor() {
        return w.I2(500, TimeUnit.MILLISECONDS)
                .A3(io.reactivex.l0.e.a.b())
                .J1(new r<Long>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.e Long aLong) throws Exception {
                        return isProgressLoopRunning();
                    }
                })
                .d5(new g<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        triggerProgressUpdate();
                    }
                });
    }

}
