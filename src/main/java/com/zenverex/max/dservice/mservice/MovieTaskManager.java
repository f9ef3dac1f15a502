/*
 * Keeps a database-backed queue of episode downloads, along with local favorites, watch history
 * and a cached movie list, all stored through DatabaseManager's LiteOrm database. Queued episodes
 * carry type 1. A main-thread Handler picks one, marks it type 2 and asks RequestHelper for its
 * stream URLs. The response picks an ost6 or dub6 URL, which goes to ApiRequests.loadAsync and
 * then to VideoDownloader. A failure sets type 5 and posts message 0 so that the next queued
 * episode is tried. The idle flag and pendingCount are shared by these steps and limit how many
 * requests start; refreshList resets the count before it triggers the queue.
 */
package com.zenverex.max.dservice.mservice;

import com.zenverex.max.data.bean.MovieListBean;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.HistoryResponse;
import com.zenverex.max.data.bean.MovieInfo;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.ads.RewardedAdManager;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.ui.activity.VipActivity;
import com.zenverex.max.ui.popwindow.CenteredPopup;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ListArrayUtil;
import com.zenverex.max.util.ListUtils;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.VideoDownloader;
import com.zenverex.max.util.WeakContextHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Callers in this file reach the shared instance through getInstance, but the constructor is
 * public, so other code can still create separate instances with their own idle and pendingCount
 * state.
 */
public class MovieTaskManager {
    private static MovieTaskManager instance;

    /**
     * Taken from ResourceUtils when the instance is built; the handler only checks it for null in
     * case 1.
     */
    private Context appContext = ResourceUtils.getContext();

    private final int defaultCount = 1;
    /**
     * Limits how many requests startPlayback lets through. refreshList sets it to 1; startPlayback
     * proceeds only while it is at most 1 and then raises it; markError lowers it. Example: after
     * refreshList the value is 1, startPlayback runs and sets it to 2, and a second message 0 then
     * sees 2 and starts nothing until markError brings it back to 1.
     */
    public int pendingCount = defaultCount;
    private HashMap<String, String> categoryMap;
    /**
     * Bound to the main looper, so queue decisions run on the UI thread. It overrides
     * dispatchMessage, so every message is handled here. what 0 scans the queue, what 2 starts the
     * episode in obj, and what 1 only reads obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    // 开始串行下载

                    ArrayList<DownloadEpisode> list = DatabaseManager.getDatabase().query(DownloadEpisode.class);
                    // Walks the rows in the order the query returns them and hands the first
                    // type-1 episode to startPlayback, then returns. If startPlayback declines
                    // because a request is running, no other episode is tried in this pass.
                    for (int i = 0; i < list.size(); i++) {
                        DownloadEpisode item = list.get(i);
                        if (item.type == 1) {
                            startPlayback(item);
                            return;
                        }
                    }

                    break;
                case 1:
                    if (appContext == null) return;
                    String bitrate = (String) msg.obj;
                    break;
                case 2:
                    // 真正开始解析

                    DownloadEpisode item = (DownloadEpisode) msg.obj;
                    // Goes through markCompleted, which skips the idle and pendingCount checks, so
                    // the episode sent by queueForDownload is requested at once even while another
                    // request is running.
                    markCompleted(item);
                    break;
                default:

            }
        }
    };

    /**
     * True while no play-URL request is in flight. startPlayback clears it. markError, the success
     * callback in startDownload, queueForDownload and resetInterrupted set it back to true.
     */
    private boolean idle = true;
    /**
     * Set once in the constructor. saveEpisode and requestPlayUrl use this field, while the other
     * methods call DatabaseManager.getDatabase() each time.
     */
    private LiteOrm database;


    /**
     * request playback url
     *
     * @param video   video
     * @param content request url param
     */
    private void fetchPlayUrl(DownloadEpisode video, String content) {
        requestPlayUrl(video, content);
    }

    private void postEvent(String tvId) {
        // Posts the episode's tvId on the greenrobot default bus, not the app's own EventBus
        // utility, so subscribers there can refresh that one row.
        org.greenrobot.eventbus.EventBus.getDefault().post(tvId);
    }

    public MovieTaskManager() {
        database = DatabaseManager.getDatabase();
    }

    // Starts the next queued episode only while no other request is running
    private void startPlayback(DownloadEpisode episode) {
        // Needs a non-null tvId and no running request; otherwise the episode stays type 1 for a
        // later scan.
        if (episode != null && episode.getTvId() != null && idle) {
            // Cleared before the count check so that a nested or repeated call during this step is
            // refused.
            idle = false;
            int count = this.pendingCount;
            // Another request is already counted. idle is restored so the queue can run again
            // after markError lowers the count.
            if (count > 1) {
                idle = true;
                return;
            }
            this.pendingCount = count + 1;
            // The request goes out before the episode is moved to type 2. The type-2 update that
            // follows stops the next message-0 scan from choosing this row again.
            requestWithTimestamp(episode);
            episode.type = 2;
            // Replace overwrites the stored row. resetInterrupted later turns any row still at
            // type 2 back into type 1.
            DatabaseManager.getDatabase().update(episode, ConflictAlgorithm.Replace);
            postEvent(episode.getTvId());
        }
    }

    private void markCompleted(DownloadEpisode episode) {
        // Same steps as startPlayback but without the idle or pendingCount checks. Only message 2
        // reaches it.
        if (episode != null && episode.getTvId() != null) {
            requestWithTimestamp(episode);
            episode.type = 2;
            DatabaseManager.getDatabase().update(episode, ConflictAlgorithm.Replace);
            postEvent(episode.getTvId());
        }
    }

    private void requestWithTimestamp(DownloadEpisode episode) {
        SignatureUtil.getAndroidId(App.getInstance());
        // The second argument is the current Unix time in whole seconds, e.g. 1234567890123 ms
        // becomes "1234567890". requestPlayUrl passes it on as the signature argument of
        // RequestHelper.submitReport.
        fetchPlayUrl(episode, "" + System.currentTimeMillis() / 1000L);
    }

    /**
     * Creates the instance lazily. The second null check inside the class lock stops two threads
     * that both saw null from each building one.
     */
    public static MovieTaskManager getInstance() {
        if (instance == null) {
            synchronized (MovieTaskManager.class) {
                if (instance == null)
                    instance = new MovieTaskManager();
            }
        }
        return instance;
    }

    /**
     * Short alias for getInstance.
     */
    public static MovieTaskManager z() {
        return getInstance();
    }

    public ArrayList<MovieInfo> getMovieSummaries() {
        ArrayList<MovieInfo> list = DatabaseManager.getDatabase().query(MovieInfo.class);
        return list;
    }

    public WatchHistory findHistoryByMovieId(String movieId) {
        // A whereIn on "mid" with one value behaves as an equality match. Only the first matching
        // row is returned, or null when there is none.
        QueryBuilder<WatchHistory> qb = QueryBuilder.create(WatchHistory.class).whereIn("mid", movieId);
        List<WatchHistory> items = DatabaseManager.getDatabase().query(qb);
        return items != null && items.size() > 0 ? items.get(0) : null;
    }

    /**
     * Returns capture group 1 of the last match, since each find overwrites r. Example: pattern
     * "id=(\\d+)" on "id=1&id=2" returns "2". It returns "" when nothing matches or the pattern is
     * null or empty. The pattern must contain at least one capturing group, or group(1) throws.
     */
    public String extractGroup(String patternStr, String input) {
        if (patternStr == null || patternStr.isEmpty()) {
            return "";
        }
        String r = "";
        Pattern p = Pattern.compile(patternStr);
        Matcher m = p.matcher(input);
        while (m.find()) {
            MatchResult mr = m.toMatchResult();
            r = mr.group(1);
            System.out.println();
        }
        return r;
    }

    public String stripExtension(String title) {
        if (TextUtils.isEmpty(title)) return "";
        // Drops the last three characters, e.g. "movie.mp4" becomes "movie.". A non-empty title
        // shorter than three characters makes substring throw.
        String result = title.substring(0, title.length() - 3);
        return result;
    }

    public boolean hasPendingTask() {
        ArrayList<DownloadEpisode> list = DatabaseManager.getDatabase().query(DownloadEpisode.class);
        if (list == null || list.size() <= 0) return false;
        for (int i = 0; i < list.size(); i++) {
            DownloadEpisode item = list.get(i);
            // True as soon as any stored episode has type 3. An empty or null table gives false.
            if (item.type == 3 && item.type != 6) return true;
        }

        return false;
    }

    public boolean isFavorite(String movieId) {
        QueryBuilder<FavoriteBean> qb = QueryBuilder.create(FavoriteBean.class).whereIn("mid", movieId);
        List<FavoriteBean> items = DatabaseManager.getDatabase().query(qb);
        return items != null && items.size() > 0;
    }

    public void toggleFavorite(FavoriteBean favoriteBean) {
        DatabaseManager.getDatabase();

        System.out.println();
        // Adds the favorite when absent and removes it when present.
        if (!isFavorite(favoriteBean.movieId)) {
            // not saved
            favoriteBean.savedate = new Date();
            // Loads every favorite, puts the new one at index 0 and writes the whole list back
            // with Replace, so existing rows are overwritten in place rather than duplicated.
            ArrayList<FavoriteBean> list = DatabaseManager.getDatabase().query(FavoriteBean.class);
            if (list.isEmpty())
                list = new ArrayList<>();
            list.add(0, favoriteBean);

            DatabaseManager.getDatabase().insert(list, ConflictAlgorithm.Replace);
            // The toast text comes from StringDecoder entry 68 and only appears when a favorite is
            // added.
            ToastUtil.show(StringDecoder.getInstance().getText(68));
        } else // already added
        {
            // This branch runs only after isFavorite found a row for this movieId, so get(0) has
            // an element unless the table changes in between. Only that first match is deleted.
            DatabaseManager.getDatabase().delete((Object) DatabaseManager.getDatabase().query(QueryBuilder.create(FavoriteBean.class).whereIn("mid", favoriteBean.movieId)).get(0));
        }
    }

    public void addHistory(WatchHistory watchHistory, boolean isUpload, boolean isUpdate) {
        saveHistory(watchHistory, isUpload, isUpdate);
    }

    // Watch history
    public void saveHistory(final WatchHistory watchHistory,
                            boolean isUpload,
                            boolean isUpdate) {
        // Merges the new record with any stored record for the same movie before writing, so
        // partial updates don't wipe fields.
        DataBase db = DatabaseManager.getDatabase();
        // Callers that pass isUpdate = true, such as importHistory, keep the savedate already on
        // the object instead of stamping the current time.
        if (!isUpdate)
            watchHistory.savedate = new Date();

        WatchHistory existing = findHistoryByMovieId(watchHistory.movieId);
        // A progress of 0 for the same listId is treated as "no progress reported", so the stored
        // position is kept. A different listId keeps the new 0.
        if (existing != null && watchHistory.listId.equals(existing.listId) && watchHistory.playProgress == 0) {
            watchHistory.playProgress = existing.playProgress;
        }
        // Once Spare1 is 1 in storage, it stays 1 even if the incoming record says otherwise.
        if (existing != null && existing.Spare1 == 1) {
            watchHistory.Spare1 = 1;
        }
        // A value of 0 in Spare2, Spare3 or FlotSpare1 counts as unset and is filled from the
        // stored record.
        if (existing != null && watchHistory.Spare2 == 0) {
            watchHistory.Spare2 = existing.Spare2;
        }
        if (existing != null && watchHistory.Spare3 == 0) {
            watchHistory.Spare3 = existing.Spare3;
        }
        if (watchHistory.FlotSpare1 == 0 && existing != null) {
            if (existing.FlotSpare1 != 0) {
                watchHistory.FlotSpare1 = existing.FlotSpare1;
            }
        }
        ArrayList<WatchHistory> list = getHistory();
        // max 1000
        if (list.size() >= 1000) {
            ListUtils.sort(list);
            db.delete(list.get(list.size() - 1));
        }

        // Replace lets a record with the same key overwrite the stored one instead of failing.
        db.insert(watchHistory, ConflictAlgorithm.Replace);

        WatchHistory existingHistory = findHistoryByMovieId(watchHistory.movieId);

        // Only uploads when both the caller asks for it and AccountSyncManager reports a login.
        // The second argument is 1 when Spare2 is 2, otherwise 0. The listener ignores the result,
        // so a failed upload leaves the local record as saved.
        if (isUpload && AccountSyncManager.isLoggedIn()) {
            ApiRequests.postLongRange(0, watchHistory.Spare2 == 2 ? 1 : 0, watchHistory.movieId,
                    "", watchHistory.listId, watchHistory.playProgress, watchHistory.totalPlayProgress,
                    new StatusListener() {
                        @Override
                        public void onEvent(int code, String msg) {

                            System.currentTimeMillis();
                        }

                        @Override
                        public void onNotice(int code, String msg) {

                            System.currentTimeMillis();
                        }
                    });
        }
    }

    public void saveMovies(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {

        // Runs off the calling thread, so callers return before the cached list is replaced.
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<MovieInfo> list = getMovieSummaries();
                // Clears all cached MovieInfo rows first, so the cache ends up holding only this
                // call's movies.
                if (list != null && list.size() > 0)
                    deleteSummaries(list);

                DataBase db = DatabaseManager.getDatabase();
                ArrayList<MovieInfo> matches = new ArrayList<MovieInfo>();
                // movies must not be null. Each server item is copied field by field into a new
                // MovieInfo.
                for (MovieListBean.DataBeanX.DataBean.Movies20Bean item : movies) {
                    MovieInfo movie = new MovieInfo();
                    movie.sub = item.getSub();
                    movie.title = item.getTitle();
                    movie.dub = item.getDub();
                    movie.cover = item.getCover();
                    movie.id = item.getId();
                    movie.age = item.getAge_flag();
                    movie.rate = item.getRate();
                    movie.quality = item.getQuality();
                    movie.ep = item.getEp_state();
                    movie.finished = item.finished;
                    movie.title_2 = item.title_2;
                    movie.new_flag = item.getNew_flag();
                    matches.add(movie);
                }
                // All mapped rows go in with one insert, with Replace on key conflicts.
                db.insert(matches, ConflictAlgorithm.Replace);
            }
        });
    }

    public void importHistory(List<HistoryResponse.DataBean.Tab1Bean> watchHistoryList) {
        // Server entries are mapped with videofrom 3. saveHistory gets isUpload = false, so
        // imported rows are not sent back to the server, and isUpdate = true, so no new savedate
        // is stamped.
        if (watchHistoryList == null) return;
        for (HistoryResponse.DataBean.Tab1Bean item : watchHistoryList) {
            WatchHistory wh = new WatchHistory();
            wh.movieId = item.aid;
            wh.postUrl = item.cover;
            wh.title = item.title;
            wh.videofrom = 3;
            wh.listId = item.vid;
            wh.playProgress = item.pltime;
            wh.totalPlayProgress = item.dtime;
            wh.eps_cnts = "";
            wh.eName = "";
            this.saveHistory(wh, false, true);
        }
    }

    public String joinWithSeparator(String first, String second) {
        // Joins the two strings around the separator produced by the StringDecoder.decode call
        // that also builds the ids in this file.
        return first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
    }

    public void refreshList() {
        // Resets the request limit to 1 before posting message 0, so the scan can start a queued
        // episode even if earlier requests left the count higher. idle is not touched here.
        pendingCount = 1;
        // 开始下载。
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }


    public void queueForDownload(Context context, DownloadEpisode data) {
        // The row is stored as type 1 and idle is reset before message 2 is posted. The handler
        // then starts this episode directly through markCompleted.
        data.type = 1;
        idle = true;
        DatabaseManager.getDatabase().update(data, ConflictAlgorithm.Replace);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = data;
        handler.sendMessage(msg);
    }

    public void resetInterrupted() {
        idle = true;

        DataBase db = DatabaseManager.getDatabase();
        ArrayList<DownloadEpisode> list = db.query(DownloadEpisode.class);
        for (int i = 0; i < list.size(); i++) {
            DownloadEpisode item = list.get(i);
            // Episodes left at type 2, meaning a request was started but never finished, go back
            // to type 1 so the queue picks them up again.
            if (item.type == 2)
                item.type = 1;
        }
        // Every row is written back, including rows whose type did not change.
        db.update(list, ConflictAlgorithm.Replace);
    }

    public void enqueueEpisodes(final Context context, final String movie_id, String cat_id,
                                List<String> link_list, final String downPosterUrl, String name,
                                String listTitle, final List<String> episodes) {
        // Once the app has launched before, a rewarded ad is preloaded through WeakContextHandler,
        // but only when context is an Activity.
        if (SessionManager2.getInstance().isHasLaunched()) {
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        RewardedAdManager.getInstance().preloadAd((Activity) context);
                    }
                }
            });
        }
        if (link_list != null && link_list.size() > 0) {
            ArrayList<DownloadEpisode> list = new ArrayList<>();
            String title = name;
            for (int i = 0; i < link_list.size(); i++) {
                String link = link_list.get(i);
                // episodes must have at least as many entries as link_list, or get(i) throws.
                String epsCount = episodes.get(i);
                Pattern p1 = Pattern.compile("");
                // title is reassigned each pass, so the cleanup applies again to the
                // already-cleaned value on later links.
                title = p1.matcher(title).replaceAll("");

                final String epsMovId = movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + cat_id;
                String epsFile = StorageUtil.getExternalDataPath(context) + "" + title;

                // Each link also registers a parent DownloadMovie with type 6 and downStatus 8 in
                // DownloadManager2, keyed by movie_id joined with cat_id.
                final DownloadMovie data = new DownloadMovie();
                data.setMovie_id(epsMovId);
                data.videofrom = 2;
                data.downPosterUrl = downPosterUrl;
                data.setFileName(title);
                data.setTitle(title);
                data.type = 6;
                data.setDownStatus(8);
                data.setAddress(epsFile);
                DownloadManager2.getInstance().addTask(data, context);

                DownloadEpisode video = new DownloadEpisode();
                // The tvId starts with the link. saveEpisodes compares tvIds to spot duplicates,
                // and beforeSeparator later takes the leading part as the request id.
                video.setTvId(link + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                video.setList_id(movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + cat_id);
                video.videofrom = 2;
                video.downPosterUrl = downPosterUrl;
                video.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                video.setFileName(listTitle + "" + epsCount);
                video.setTitle(listTitle + "" + epsCount);
                video.listTitle = title;
                video.setSpare1(System.currentTimeMillis());
                list.add(video);
            }

            // All built episodes are handed over together so that one toast reports how many were
            // added.
            saveEpisodes(list, context);
        }
    }

    /**
     * Splits the batch into new episodes and previously stored ones. New ones are inserted as type
     * 1; stored ones at type 0 are revived to type 1; stored ones in any other state are left as
     * they are.
     */
    public void saveEpisodes(List<DownloadEpisode> value, Context context) {
        if (value == null || value.size() < 1)
            return;
        int count = 0;
        List<DownloadEpisode> insertList = new ArrayList<>();
        List<DownloadEpisode> updateList = new ArrayList<>();
        final LiteOrm db = DatabaseManager.getDatabase();
        ArrayList<DownloadEpisode> dbEpisodeList = db.query(DownloadEpisode.class);
        // With an empty table, every episode is inserted and count equals the batch size.
        if (dbEpisodeList != null && dbEpisodeList.size() > 0) {
            for (int i = 0; i < value.size(); i++) {
                DownloadEpisode tmpItem = value.get(i);
                boolean isInsertAble = true;
                for (int j = 0; j < dbEpisodeList.size(); j++) {
                    DownloadEpisode dbItem = dbEpisodeList.get(j);
                    // Rows match on tvId alone. Unlike saveEpisode, videofrom is not compared
                    // here.
                    if (tmpItem == null || tmpItem.getTvId() == null
                            || dbItem == null || dbItem.getTvId() == null
                            || !dbItem.getTvId().equals(tmpItem.getTvId())) {
                    } else {
                        if (dbItem.type == 0) {
                            isInsertAble = false;
                            dbItem.type = 1;
                            updateList.add(dbItem);
                        } else {
                            isInsertAble = false;
                        }
                    }
                }
                // count only includes inserted episodes. Revived and already-present ones fall
                // into the second toast number.
                if (isInsertAble == true) {
                    count++;
                    tmpItem.type = 1;
                    insertList.add(tmpItem);//不存在则插入数据库
                }
            }
        } else {
            count = value.size();
            for (int m = 0; m < value.size(); m++) {
                DownloadEpisode tmpItem = value.get(m);
                tmpItem.type = 1;
                insertList.add(tmpItem);
            }
        }

        if (insertList.size() > 0) {
            // The insert runs in the background, then listeners are told the list changed and
            // refreshList starts the queue.
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    db.insert(insertList);
                    EventBus.getInstance().post(StringConstants.DOWNLOAD_LIST_CHANGED);
                    refreshList();
                }

            });
        }

        if (updateList.size() > 0) {
            // Revived rows are written in the background and also trigger refreshList, so they are
            // picked up by the next scan.
            ThreadUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    db.update(updateList);
                    EventBus.getInstance().post(StringConstants.DOWNLOAD_LIST_CHANGED);
                    refreshList();// 等待下载

                }
            });
        }
        // Built on the calling thread before the background writes finish. Example: 5 episodes
        // with 2 already stored gives count 3 and 2 for the second value.
        final String tips = StringFormatter.format(StringDecoder.getInstance().getText(323), count, (value.size() - count));
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(ResourceUtils.getContext(), tips);
            }
        });
    }

    /**
     * Single-episode version of enqueueEpisodes. The result is saveEpisode's outcome: true when
     * the episode was inserted or revived, false when it was rejected.
     */
    public boolean enqueueSingle(final Context context, String movie_id, String cat_id, String link,
                                 final String downPosterUrl, String name, String listTitle,
                                 final String episode, int idx, String type) {
        if (SessionManager2.getInstance().isHasLaunched()) {
            WeakContextHandler.getInstance(context).post(new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        RewardedAdManager.getInstance().preloadAd((Activity) context);
                    }
                }
            });
        }


        Pattern p1 = Pattern.compile("");
        name = p1.matcher(name).replaceAll("");
        // The stored path is the external data directory followed by the cleaned name.
        String epsFile = StorageUtil.getExternalDataPath(context) + "" + name;


        final String epsMovId = movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + cat_id;
        final DownloadMovie data = new DownloadMovie();
        data.setMovie_id(epsMovId);
        data.videofrom = 2;
        data.downPosterUrl = downPosterUrl;

        data.setFileName(name + " " + listTitle);
        data.setTitle(name + " " + listTitle);
        data.type = 6;
        data.setDownStatus(8);
        data.setAddress(epsFile);
        DownloadManager2.getInstance().addTask(data, context);

        DownloadEpisode video = new DownloadEpisode();
        // idx is appended to the tvId, so the same link with different indices gives separate
        // queue rows.
        video.setTvId(link + StringDecoder.decode(new byte[]{}, new byte[]{}) + movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + idx);
        video.setList_id(movie_id + StringDecoder.decode(new byte[]{}, new byte[]{}) + cat_id);
        video.videofrom = 2;
        video.downPosterUrl = downPosterUrl;
        video.setVideoType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // requestPlayUrl reads spare3 as a stream preference: 2 tries dub6 first, while 1 or any
        // other value tries ost6 first.
        video.setSpare3(idx);
        video.setFileName(listTitle + "" + episode);
        video.setTitle(listTitle + "" + episode);
        video.listTitle = name;

        // type is passed as saveEpisode's third parameter, which arrives at
        // EventReporter.reportVideoQuality as its last argument.
        return MovieTaskManager.getInstance().saveEpisode(video, context, type);
    }

    public boolean addDownload(Context context, String movie_id, String cat_id, String link, String downPosterUrl,
                               String name, String listTitle, String episode, int idx, String type) {
        return enqueueSingle(context, movie_id, cat_id, link, downPosterUrl, name, listTitle, episode, idx, type);
    }

    /**
     * Returns false without changes when the tvId is null or empty. Otherwise it stamps spare1
     * with the current time and cleans the title, list title and file name before checking for
     * duplicates.
     */
    public boolean saveEpisode(DownloadEpisode value, Context context, String downPosterUrl) {
        if (value == null || value.getTvId() == null || value.getTvId().length() < 1)
            return false;
        value.setSpare1(System.currentTimeMillis());
        Pattern p1 = Pattern.compile("");
        value.setTitle(p1.matcher(value.getTitle()).replaceAll(""));
        Pattern p2 = Pattern.compile("");
        value.listTitle = p2.matcher(value.listTitle).replaceAll("");
        Pattern p3 = Pattern.compile("");
        value.setFileName(p3.matcher(value.getFileName()).replaceAll(""));
        MovieTaskManager movieTaskManager = MovieTaskManager.getInstance();
        String afterString = movieTaskManager.afterSeparator(value.getList_id());
        String ssidString = value.title;
        // The report is sent before the duplicate check, so it goes out even when the episode is
        // then rejected.
        EventReporter.reportVideoQuality(value.getList_id(), value.listTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                1, 12, value.getTvId(),
                value.title, afterString, ssidString, downPosterUrl);
        ArrayList<DownloadEpisode> list_all = database.query(DownloadEpisode.class);
        boolean isInsertAble = true;
        if (list_all == null || list_all.size() <= 0) {

        } else {
            for (int i = 0; i < list_all.size(); i++) {
                DownloadEpisode item = list_all.get(i);
                // A stored row counts as the same episode only when both tvId and videofrom match.
                if (item == null || item.getTvId() == null || !item.getTvId().equals(value.getTvId()) || item.videofrom != value.videofrom) {

                } else {
                    // A stored type-0 row is revived as type 1 and true is returned. This path
                    // does not call refreshList, so the row waits for the next message 0.
                    if (item.type == 0) {
                        isInsertAble = false;
                        item.type = 1;
                        database.update(item, ConflictAlgorithm.Replace);
                        ToastUtil.showToast(ResourceUtils.getContext(), StringDecoder.getInstance().getText(126));
                        EventBus.getInstance().post(StringConstants.DOWNLOAD_LIST_CHANGED);
                        return true;
                    } else {
                        isInsertAble = false;
                        // Any other stored state is reported with toast entry 70 and false.
                        // isInsertAble is not needed after this because the method has already
                        // returned.
                        ToastUtil.showToast(ResourceUtils.getContext(), StringDecoder.getInstance().getText(70));
                        return false;
                    }
                }
            }
        }
        if (isInsertAble == true) {
            // New episodes are inserted as type 1. refreshList then starts the queue, and the
            // popup check runs only on this path.
            value.type = 1;

            database.insert(value, ConflictAlgorithm.Replace);
            ToastUtil.showToast(ResourceUtils.getContext(), StringDecoder.getInstance().getText(126));
            refreshList();
            // Records that the user has queued at least one download.
            SpUtil.putBoolean(context, StringConstants.HAS_ADDED_DOWNLOAD, true);

            EventBus.getInstance().post(StringConstants.DOWNLOAD_LIST_CHANGED);
            showPremiumPopup(context);
            return true;
        } else {
            return false;
        }
    }

    public void deleteHistory(List<WatchHistory> list, boolean isUpload) {
        // Rows are deleted locally before, and regardless of, the server call.
        DatabaseManager.getDatabase().delete(list);
        if (isUpload && AccountSyncManager.isLoggedIn() && list != null) {
            List<String> movieIds = new ArrayList<>();
            for (WatchHistory item : list) {
                movieIds.add(item.getMovieId());
            }
            // The movie ids go as one Arrays.toString string, e.g. ids a and b become "[a, b]".
            // The listener ignores the result.
            ApiRequests.removeHistory(0, Arrays.toString(ListArrayUtil.toArray(movieIds)), "",
                    new StatusListener() {
                        @Override
                        public void onEvent(int code, String msg) {

                            System.currentTimeMillis();
                        }

                        @Override
                        public void onNotice(int code, String msg) {

                            System.currentTimeMillis();
                        }
                    });
        }
    }

    /**
     * Short alias for deleteHistory.
     */
    public void o(List<WatchHistory> list, boolean isUpload) {
        deleteHistory(list, isUpload);
    }

    public void deleteSummaries(List<MovieInfo> list) {
        DatabaseManager.getDatabase().delete(list);
    }

    public List<DownloadEpisode> findEpisodes(String value) {
        // Runs the same whereIn query as findMatchingEpisodes on the given value.
        return DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadEpisode.class).whereIn("", value));
    }

    /**
     * Delegates to findEpisodes.
     */
    public List<DownloadEpisode> findEpisodesByName(String value) {
        return findEpisodes(value);
    }

    public List<DownloadEpisode> findMatchingEpisodes(String value) {
        return DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadEpisode.class).whereIn("", value));
    }

    public ArrayList<FavoriteBean> getFavorites() {
        return DatabaseManager.getDatabase().query(FavoriteBean.class);
    }

    /**
     * Returns the whole WatchHistory table. saveHistory uses its size to enforce the 1000-row cap.
     */
    public ArrayList<WatchHistory> getHistory() {
        return DatabaseManager.getDatabase().query(WatchHistory.class);
    }

    // The series' part of the history (TV, videofrom 2, and anime, 3); the movies' part is DownloadManager2.getHistory()
    public ArrayList<WatchHistory> y() {
        // Keeps the order of getHistory and filters in one pass.
        ArrayList<WatchHistory> list = new ArrayList<>();
        for (WatchHistory history : getHistory()) {
            if (history.videofrom == 2 || history.videofrom == 3)
                list.add(history);
        }
        return list;
    }

    private void showPremiumPopup(Context context) {
        // DOWNLOAD_POPUP_COUNT counts popup checks. Any purchase skips everything. Non-members
        // only raise the counter. Members see the popup while the counter stays within a limit: 9
        // for type code two, otherwise 2.
        int count = (int) SharedPrefsHelper.get(context, StringConstants.DOWNLOAD_POPUP_COUNT, 0);

        if (SessionManager2.getInstance().hasAnyPurchase()) {
        } else if (!SessionManager2.getInstance().isMember()) {
            // Add not premium
            SharedPrefsHelper.put(context, StringConstants.DOWNLOAD_POPUP_COUNT, count + 1);
        } else // member
        {
            if (SessionManager2.getInstance().isTypeCodeTwo()) {
                // Example: a type-code-two member at count 9 still sees the popup and the count
                // moves to 10; at 10 this returns.
                if (count > 9)
                    return;
            } else {
                if (count > 2)
                    return;
            }

            View contentView = LayoutInflater.from(context).inflate(R.layout.k5ignored_fleshy, null);
            CenteredPopup fromTopPopup = new CenteredPopup(contentView, null);
            final PopupWindow popup = fromTopPopup.getPopupWindow();
            TextView tv_remainingnum = (TextView) contentView.findViewById(R.id.ddTA);
            TextView tv_choosevip = (TextView) contentView.findViewById(R.id.dGZR);
            LinearLayout ll_going_to_vip = (LinearLayout) contentView.findViewById(R.id.dfcG);
            TextView tv_vip = (TextView) contentView.findViewById(R.id.daSe);
            TextView tv_cancel = (TextView) contentView.findViewById(R.id.dCEs);
            // Underlines the cancel label by setting the paint flag on its text.
            tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            final RelativeLayout adContainer = (RelativeLayout) contentView.findViewById(R.id.dfjs);

            // The remaining count is the limit minus count. Example: type code two at count 7
            // gives 2; otherwise, count 2 gives 0.
            String leftString = (SessionManager2.getInstance().isTypeCodeTwo() ? 9 : 2) - count == 1 ?
                    ((SessionManager2.getInstance().isTypeCodeTwo() ? 9 : 2) - count) + StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    ((SessionManager2.getInstance().isTypeCodeTwo() ? 9 : 2) - count) + StringDecoder.decode(new byte[]{}, new byte[]{});

            tv_remainingnum.setText(String.format(StringDecoder.getInstance().getText(791), leftString));

            tv_choosevip.setText(StringDecoder.getInstance().getText(792));
            tv_vip.setText(ResourceUtils.getString(R.string.Get_Premium));
            // The upgrade row reports event 5,5, opens VipActivity with 15 and closes the popup.
            ll_going_to_vip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.reportStorage(5, 5);
                    VipActivity.startActivity(context, 15);
                    popup.dismiss();
                }
            });

            // Tapping the root view reports 6,5 and closes the popup. The cancel label below
            // reports 2,5 instead.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventReporter.reportStorage(6, 5);
                    popup.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.dismiss();
                    EventReporter.reportStorage(2, 5);
                }
            });
            // The MREC ad loads only outside landscape. In that case context must be an Activity,
            // because it is cast for showMrecAlt.
            if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {

                // Closing the popup pauses the MREC so it does not keep running after the popup is
                // gone.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        BannerAdManager.getInstance().pauseMrecAlt();
                    }
                });
                BannerAdManager.getInstance().showMrecAlt(adContainer, (Activity) context, new MaxAdViewAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        // The ad container is made visible only once an ad has loaded. The other
                        // callbacks do nothing.
                        if (adContainer != null) {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {

                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    }

                    @Override
                    public void onAdExpanded(MaxAd ad) {

                    }

                    @Override
                    public void onAdCollapsed(MaxAd ad) {

                    }
                });
            }

            // For members, the counter rises only after the popup has been built.
            SharedPrefsHelper.put(context, StringConstants.DOWNLOAD_POPUP_COUNT, count + 1);
            EventReporter.reportTheme(5);
        }
    }

    private void requestPlayUrl(final DownloadEpisode episode, String signature) {
        // The request id is the leading part of the tvId, which enqueueSingle and enqueueEpisodes
        // build starting with the link.
        String id = beforeSeparator(episode.getTvId());
        RequestHelper.submitReport(id, signature + "", new ErrorHandlingCallback<MovieShareBean>() {
            @Override public void onSuccess(retrofit2.Call<MovieShareBean> b, Response<MovieShareBean> movieShareBeanApiResponse) {
                // A null response or body counts as a failure and goes to markError, which starts
                // the next queued episode.
                if (movieShareBeanApiResponse == null || movieShareBeanApiResponse.body() == null) {
                    markError(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                MovieShareBean movieShareBean = movieShareBeanApiResponse.body();
                // spare3 1 means ost6 first and then dub6; the else branch does the same for any
                // other value. Whichever stream is used, spare3 is set to 1 for ost6 or 2 for dub6
                // so that the choice is stored.
                if (episode.getSpare3() == 1) {
                    // start from ost
                    if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownload(movieShareBean.data.ost6, episode);
                        episode.setSpare3(1);
                    } else if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownload(movieShareBean.data.dub6, episode);
                        episode.setSpare3(2);
                    } else {
                        markError(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else if (episode.getSpare3() == 2) {
                    // spare3 2 reverses the order: dub6 is tried before ost6.
                    if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownload(movieShareBean.data.dub6, episode);
                        episode.setSpare3(2);
                    } else if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownload(movieShareBean.data.ost6, episode);
                        episode.setSpare3(1);
                    } else {
                        markError(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // start from ost
                    if (!TextUtils.isEmpty(movieShareBean.data.ost6)) {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownload(movieShareBean.data.ost6, episode);
                        episode.setSpare3(1);
                    } else if (!TextUtils.isEmpty(movieShareBean.data.dub6)) {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownload(movieShareBean.data.dub6, episode);
                        episode.setSpare3(2);
                    } else {
                        markError(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // Stores the chosen stream fields. It also runs after markError, which leaves the
                // same object at type 5.
                database.update(episode, ConflictAlgorithm.Replace);
                System.out.println();

            }
            @Override public void onFailure(retrofit2.Call<MovieShareBean> b, Throwable throwable) {
                // A transport failure is handled the same way as an empty body.
                markError(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println();

            }
        });
    }


    private void markError(DownloadEpisode episode, String msg) {
        // idle is reset first so that the scan triggered below can start another episode.
        idle = true;
        episode.type = 5;
        episode.error_Analytical_Info = msg;
        MovieTaskManager movieTaskManager = MovieTaskManager.getInstance();
        String afterString = movieTaskManager.afterSeparator(episode.getList_id());
        String ssidString = episode.title;
        EventReporter.reportAudio(episode.getList_id(), episode.listTitle,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "",
                msg,
                episode.playingType == 1 ? 1 : 2,
                12, episode.getTvId(),
                episode.title, afterString, ssidString);
        DataBase db = DatabaseManager.getDatabase();
        ArrayList<DownloadEpisode> list = db.query(DownloadEpisode.class);
        // Also updates the first stored row with the same tvId, so the stored state matches the
        // in-memory episode.
        for (int j = 0; j < list.size(); j++) {
            DownloadEpisode lItem = list.get(j);
            if (lItem == null || lItem.getTvId() == null || !lItem.getTvId().equals(episode.getTvId())) {

            } else {
                lItem.type = 5;
                lItem.error_Analytical_Info = msg;
                db.update(lItem, ConflictAlgorithm.Replace);
                break;
            }
        }
        // Lowers the request limit and posts message 0. Example: pendingCount 2 becomes 1, so
        // startPlayback accepts the next type-1 episode.
        pendingCount--;
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
        postEvent(episode.getTvId());

    }


    private void startDownload(final String episodeUrl, final DownloadEpisode episode) {
        // onEvent is treated as failure and goes to markError with its message. onNotice is
        // treated as success.
        ApiRequests.loadAsync(episodeUrl, new StatusListener() {
            @Override
            public void onEvent(int code, String msg) {

                markError(episode, msg);
            }

            @Override
            public void onNotice(int code, String msg) {

                // Success resets idle but does not change pendingCount. Only markError and
                // refreshList lower it.
                idle = true;
                MovieTaskManager movieTaskManager = MovieTaskManager.getInstance();
                String afterString = movieTaskManager.afterSeparator(episode.getList_id());
                String ssidString = episode.title;
                if (episodeUrl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportAudio(episode.getList_id(), episode.listTitle,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            "",
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            episode.playingType == 1 ? 1 : 2,
                            12, episode.getTvId(),
                            episode.title, afterString, ssidString);
                    // Persists the stream choice before VideoDownloader takes over, using the
                    // title and tvId as its identifiers.
                    DatabaseManager.getDatabase().update(episode, ConflictAlgorithm.Replace);

                    VideoDownloader videoDownloader = VideoDownloader.getInstance(ResourceUtils.getContext());
                    Context context = ResourceUtils.getContext();
                    videoDownloader.downloadVideo(context, episode.title, episode.getTvId(), StringDecoder.decode(new byte[]{}, new byte[]{}), episodeUrl);

                } else {
                    EventReporter.reportAudio(episode.getList_id(), episode.listTitle,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            "",
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            episode.playingType == 1 ? 1 : 2,
                            12, episode.getTvId(),
                            episode.title, afterString, ssidString);
                    // Same report, update and download steps as the other branch.
                    DatabaseManager.getDatabase().update(episode, ConflictAlgorithm.Replace);

                    VideoDownloader videoDownloader = VideoDownloader.getInstance(ResourceUtils.getContext());
                    Context context = ResourceUtils.getContext();
                    videoDownloader.downloadVideo(context, episode.title, episode.getTvId(), StringDecoder.decode(new byte[]{}, new byte[]{}), episodeUrl);

                }

            }

        });
    }

    /**
     * Splits with String.split, so the delimiter is read as a regex. Returns the first block only
     * when there are two or more blocks. Example: "X<d>" splits to ["X"], so the input "X<d>" is
     * returned unchanged.
     */
    public String firstPart(String input) {
        if (TextUtils.isEmpty(input)) return "";
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] blocks = input.split(delimiter);
        if (blocks.length > 1) return blocks[0];
        return input;
    }

    /**
     * Returns the first block whenever split gives one. Example: "X<d>" gives "X", unlike
     * firstPart. Input made only of delimiters splits to nothing, so the input itself is returned.
     */
    public String beforeSeparator(String input) {
        if (TextUtils.isEmpty(input)) return "";
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] blocks = input.split(delimiter);
        if (blocks.length > 0) return blocks[0];
        return input;
    }

    /**
     * Returns the second block when there is one, otherwise the whole input. With a list_id built
     * as movie_id, separator, cat_id, this gives cat_id.
     */
    public String afterSeparator(String input) {
        if (TextUtils.isEmpty(input)) return "";
        String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] blocks = input.split(delimiter);
        if (blocks.length > 1) return blocks[1];
        return input;
    }

    /**
     * Empty input gives an empty list. Input without the separator gives a one-element list.
     * Otherwise the split parts are added in order.
     */
    public List<String> splitItems(String snip) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(snip)) return list;
        if (!snip.contains("")) {
            list.add(snip);
            return list;
        }
        String parts[] = snip.split("");
        if (parts.length > 0) {
            list.addAll(Arrays.asList(parts));
        }
        return list;
    }

}
