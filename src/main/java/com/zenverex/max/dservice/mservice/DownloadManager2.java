/*
 * Keeps the app's local records in the LiteOrm database from DatabaseManager: search words, the
 * movie part of watch history, favourites, follows, home cards, topics and download rows. History
 * reads and favourite toggles delegate to MovieTaskManager, while the other tables are queried and
 * written directly. The favourite paths can also push changes to the account through
 * AccountSyncManager and ApiRequests when a user is logged in. Download rows are queued by
 * startTask, updated with progress by saveWithError, and listed once finished by
 * getCompletedTasks. A single shared instance comes from getInstance or its alias q.
 */
package com.zenverex.max.dservice.mservice;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.core.db.LocalMovieStore;
import com.zenverex.max.data.bean.BigCardBean;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.SearchHistoryItem;
import com.zenverex.max.data.bean.SubscribeMovie;
import com.zenverex.max.data.bean.TopicBean;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.StorageUtil;
import com.zenverex.max.util.StringConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Local store of watch history, favourites, follows, search words, shown home cards and download records.
 * History and favourites are kept by MovieTaskManager; this class adds the rest around them.
 */
public class DownloadManager2 {
    /**
     * Cap on stored search words, enforced after each insert by addSearchHistory.
     */
    private static final int MAX_SEARCH_WORDS = 10;
    private static DownloadManager2 instance;

    private String playingFile;
    private int playingFileType;

    public static DownloadManager2 getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null)
                    instance = new DownloadManager2();
            }
        }
        return instance;
    }

    public static DownloadManager2 q() {
        return getInstance();
    }

    /**
     * A missing date counts as 0, so undated rows sort as the oldest instead of causing an
     * exception in the comparators.
     */
    private static long time(Date date) {
        return date == null ? 0 : date.getTime();
    }

    //region search words
    // A repeated word gets the newest date; only the ten newest are kept
    public void addSearchHistory(String text) {
        SearchHistoryItem item = new SearchHistoryItem();
        item.setText(text);
        item.savedate = new Date();
        DataBase db = DatabaseManager.getDatabase();
        // Replace matters here: the word is the table's key, so inserting a known word overwrites
        // its row with the new date instead of failing.
        db.insert(item, ConflictAlgorithm.Replace);
        ArrayList<SearchHistoryItem> list = getHistoryList();
        // The list is oldest first, so the first size minus 10 entries are the surplus: with 12
        // words, i runs over 0 and 1 and the two oldest are deleted. With 10 or fewer words the
        // loop does not run.
        for (int i = 0; i < list.size() - MAX_SEARCH_WORDS; i++) {
            db.delete(list.get(i));
        }
    }

    // Oldest first: the search page reverses it to show the newest first
    public ArrayList<SearchHistoryItem> getHistoryList() {
        ArrayList<SearchHistoryItem> list = DatabaseManager.getDatabase().query(SearchHistoryItem.class);
        Collections.sort(list, (a, b) -> Long.compare(time(a.savedate), time(b.savedate)));
        return list;
    }

    public boolean deleteHistory(SearchHistoryItem item) {
        // True when at least one row was removed; false when the word was not stored.
        return DatabaseManager.getDatabase().delete(item) > 0;
    }

    public boolean clearHistory() {
        ArrayList<SearchHistoryItem> list = DatabaseManager.getDatabase().query(SearchHistoryItem.class);
        // Reads every row, then deletes them as one list; the result is true when the deleted
        // count matches the count read.
        return DatabaseManager.getDatabase().delete(list) == list.size();
    }
    //endregion

    //region watch history
    // The movies' part of the history (neither TV, videofrom 2, nor anime, 3: MovieTaskManager.y()), newest first
    public ArrayList<WatchHistory> getHistory() {
        ArrayList<WatchHistory> list = new ArrayList<>();
        for (WatchHistory history : MovieTaskManager.getInstance().getHistory()) {
            // Drops videofrom 2 and 3 and keeps every other value.
            if (history.videofrom != 2 && history.videofrom != 3)
                list.add(history);
        }
        // The arguments are swapped compared with getHistoryList, giving newest first; undated
        // rows end up last.
        Collections.sort(list, (a, b) -> Long.compare(time(b.savedate), time(a.savedate)));
        return list;
    }

    public ArrayList<WatchHistory> p() {
        return getHistory();
    }

    public void delete(List<WatchHistory> list, boolean isUpload) {
        MovieTaskManager.getInstance().deleteHistory(list, isUpload);
    }

    public void h(List<WatchHistory> list, boolean isUpload) {
        delete(list, isUpload);
    }
    //endregion

    //region favourites
    public boolean isFavorite(String movieId) {
        return MovieTaskManager.getInstance().isFavorite(movieId);
    }

    /**
     * Another name for isFavorite: the answer comes from the favourite list, not the download
     * table.
     */
    public boolean hasTask(String movieId) {
        return isFavorite(movieId);
    }

    // Newest first
    public ArrayList<FavoriteBean> getFavorites() {
        return MovieTaskManager.getInstance().getFavorites();
    }

    public ArrayList<FavoriteBean> getFavoriteList() {
        return getFavorites();
    }

    /**
     * Returns the favourite list, not the download table; getDownloads reads the downloads.
     */
    public ArrayList<FavoriteBean> getDownloadedMovies() {
        return getFavorites();
    }

    // Adds the title to the favourites, or removes it when it is there already
    public void saveFavorite(FavoriteBean favoriteBean, boolean isUpload, boolean isUpdate) {
        // Read before the toggle: once toggleFavorite runs, isFavorite reports the new state, and
        // the upload branch below would pick the wrong action.
        boolean adding = !isFavorite(favoriteBean.movieId);
        MovieTaskManager.getInstance().toggleFavorite(favoriteBean);
        // Nothing is sent when isUpload is false or no account is logged in; the local change
        // stands either way.
        if (isUpload && AccountSyncManager.isLoggedIn()) {
            if (adding) {
                // An add re-sends all local records rather than only this title, while a removal
                // sends just this id.
                AccountSyncManager.uploadLocalRecords();
            } else {
                uploadFavoriteRemoval(favoriteBean.movieId);
            }
        }
    }

    public void updateFavorite(FavoriteBean favoriteBean, boolean isUpload, boolean isUpdate) {
        saveFavorite(favoriteBean, isUpload, isUpdate);
    }

    public void addTask(FavoriteBean favoriteBean, boolean isUpload, boolean isUpdate) {
        saveFavorite(favoriteBean, isUpload, isUpdate);
    }

    public void deleteFavorite(FavoriteBean favoriteBean, boolean isUpload, boolean isUpdate) {
        // Deletes the row directly instead of toggling, so it never adds a title the way
        // saveFavorite can.
        DatabaseManager.getDatabase().delete(favoriteBean);
        if (isUpload && AccountSyncManager.isLoggedIn()) {
            uploadFavoriteRemoval(favoriteBean.movieId);
        }
    }

    // Record type 1 = favourite (0 = history, 2 = download), as in AccountSyncManager.uploadLocalRecords
    private void uploadFavoriteRemoval(String movieId) {
        // Arrays.toString wraps the single stripped id in brackets: if stripExtension returns abc,
        // the string sent is [abc].
        String ids = Arrays.toString(new String[]{MovieTaskManager.getInstance().stripExtension(movieId)});
        // Both callbacks are empty, so the request's outcome is not acted on and the local removal
        // stays in place whatever the server answers.
        ApiRequests.removeHistory(1, ids, "", new StatusListener() {
            @Override
            public void onEvent(int code, String msg) {
            }

            @Override
            public void onNotice(int code, String msg) {
            }
        });
    }

    public void importFavorites(List<FavoriteBean> list) {
        if (list == null) return;
        for (FavoriteBean favoriteBean : list) {
            // Undated imports get the current time so date sorting has a value; dated ones keep
            // theirs.
            if (favoriteBean.savedate == null)
                favoriteBean.savedate = new Date();
        }
        // One insert for the whole list; Replace lets an imported favourite overwrite a stored row
        // it conflicts with.
        DatabaseManager.getDatabase().insert(list, ConflictAlgorithm.Replace);
    }

    // Drops the account's synced records (history, favourites) before they are pulled again, or at logout
    public void refresh(OnRefreshListener listener) {
        DataBase db = DatabaseManager.getDatabase();
        // Deletes every history row MovieTaskManager returns, including the ones getHistory
        // filters out, then every favourite.
        db.delete(MovieTaskManager.getInstance().getHistory());
        db.delete(getFavorites());
        // Called synchronously once both deletes have run; a null listener is allowed.
        if (listener != null)
            listener.onRefreshed();
    }
    //endregion

    //region follows
    public boolean isSubscribed(String movieId) {
        // whereIn with a single value acts as an equality test on mid; any match counts.
        return DatabaseManager.getDatabase().query(QueryBuilder.create(SubscribeMovie.class).whereIn("mid", movieId)).size() > 0;
    }

    // Follows the title, or unfollows it when it is followed already
    public void saveSubscribe(SubscribeMovie subscribeMovie, boolean isUpload, boolean isUpdate) {
        DataBase db = DatabaseManager.getDatabase();
        // A follow toggles: a stored title is deleted, and a title not yet stored is inserted.
        if (isSubscribed(subscribeMovie.movieId)) {
            db.delete(subscribeMovie);
        } else {
            db.insert(subscribeMovie, ConflictAlgorithm.Replace);
        }
    }

    public ArrayList<SubscribeMovie> getSubscribeList() {
        return DatabaseManager.getDatabase().query(SubscribeMovie.class);
    }
    //endregion

    //region home cards and saved lists
    public boolean containsFid(String fid) {
        return DatabaseManager.getDatabase().query(QueryBuilder.create(BigCardBean.class).whereIn("fid", fid)).size() > 0;
    }

    public void saveEpisode(BigCardBean bigCardBean) {
        DatabaseManager.getDatabase().insert(bigCardBean, ConflictAlgorithm.Replace);
    }

    public ArrayList<TopicBean> getCollected() {
        return DatabaseManager.getDatabase().query(TopicBean.class);
    }
    //endregion

    //region downloads
    public List<DownloadMovie> getDownloads() {
        return LocalMovieStore.loadAll();
    }

    public boolean isItemDownloaded(String movieId) {
        return DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadMovie.class).whereIn("mid", movieId)).size() > 0;
    }

    // One record per title
    public void addTask(DownloadMovie data, Context context) {
        // Skips the insert when a row with this movie id already exists, so a repeat call leaves
        // the stored row, status included, unchanged; the context is not used.
        if (!isItemDownloaded(data.getMovie_id()))
            DatabaseManager.getDatabase().insert(data, ConflictAlgorithm.Replace);
    }

    public void importDownloads(List<DownloadMovie> list) {
        if (list == null) return;
        for (DownloadMovie data : list) {
            // id is cleared before each add; titles already stored are skipped by addTask, which
            // accepts the null context because it does not use it.
            data.id = 0;
            addTask(data, null);
        }
    }

    // Queues a movie: it waits in the download list (type 1, status 1) in its own folder of the app's download folder
    public void startTask(DownloadMovie data, Context context) {
        // getCompletedTasks later selects type 6, so rows queued here stay out of it until their
        // type is updated.
        data.type = 1;
        data.setDownStatus(1);
        // The folder and the file inside it both use getFileName: with a data path /d and a name
        // Film, path becomes /d/Film and the address /d/Film/Film.
        data.path = StorageUtil.getExternalDataPath(context) + "/" + data.getFileName();
        data.setAddress(data.path + "/" + data.getFileName());
        // When the title is already stored, addTask skips it, so the row keeps its old path and
        // status, but the change event below is posted anyway.
        addTask(data, context);
        EventBus.getInstance().post(StringConstants.DOWNLOAD_LIST_CHANGED);
    }

    // Finished downloads: movies and episodes (the title rows of series are not counted)
    public ArrayList<DownloadMovie> getCompletedTasks() {
        DataBase db = DatabaseManager.getDatabase();
        ArrayList<DownloadMovie> list = new ArrayList<>();
        for (DownloadMovie movie : db.query(DownloadMovie.class)) {
            // videofrom 0 limits this to movie rows; episodes come in through the episode table
            // below.
            if (movie.videofrom == 0 && movie.type == 6)
                list.add(movie);
        }
        for (DownloadEpisode episode : db.query(DownloadEpisode.class)) {
            if (episode.type == 6) {
                DownloadMovie item = new DownloadMovie();
                // Each finished episode is wrapped in a new DownloadMovie through setData, so
                // callers get a single list type.
                item.setData(episode);
                list.add(item);
            }
        }
        return list;
    }

    public void save(MovieDownloadItem item) {
        saveWithError(item, null);
    }

    // Writes a task's state to its movie row (mid) and episode row (tvId)
    public void saveWithError(MovieDownloadItem item, String errorinfo) {
        DataBase db = DatabaseManager.getDatabase();
        // Matches movie rows whose mid equals the task's movieId; the second loop applies the same
        // rules to episode rows keyed by tvId, so one task id can match rows in either table.
        for (DownloadMovie movie : db.query(QueryBuilder.create(DownloadMovie.class).whereIn("mid", item.movieId))) {
            movie.downStatus = item.status;
            if (!TextUtils.isEmpty(item.url))
                movie.downUrl = item.url;
            // Sizes and progress are written only when a total is known, so a status-only update
            // with totalSize 0 keeps the last progress.
            if (item.totalSize > 0) {
                movie.setTotalSize(item.totalSize);
                movie.loadingLength = item.loadingLength;
                movie.setProgress(item.progress);
            }
            // A null error keeps the stored message; save passes null, so it never touches the
            // stored error.
            if (errorinfo != null)
                movie.error_Analytical_Info = errorinfo;
            db.update(movie, ConflictAlgorithm.Replace);
        }
        for (DownloadEpisode episode : db.query(QueryBuilder.create(DownloadEpisode.class).whereIn("tvId", item.movieId))) {
            episode.downStatus = item.status;
            if (!TextUtils.isEmpty(item.url))
                episode.downUrl = item.url;
            if (item.totalSize > 0) {
                episode.setTotalSize(item.totalSize);
                episode.setLoadingLength(item.loadingLength);
                episode.setProgress(item.progress);
            }
            if (errorinfo != null)
                episode.error_Analytical_Info = errorinfo;
            db.update(episode, ConflictAlgorithm.Replace);
        }
    }

    // Keeps characters that file systems refuse out of a download name ("/" separates folders)
    public String formatFileName(String name) {
        // Each backslash, colon, asterisk, question mark, double quote, angle bracket and bar
        // becomes one space, so A:B? turns into A B followed by a space; a null name throws
        // NullPointerException.
        return name.replaceAll("[\\\\:*?\"<>|]", " ");
    }

    // The file the player's local cache writes to: 1 = a new name, 2 = the path of an existing download
    public void setPlayingFile(String fileName, int type) {
        playingFile = fileName;
        playingFileType = type;
    }
    //endregion

    public interface OnRefreshListener {
        /**
         * Called once by refresh, after the history and favourite rows are deleted.
         */
        void onRefreshed();
    }
}
