/*
 * Runs a foreground Android service that keeps an insertion-ordered map of download items keyed by
 * movieId, reloads unfinished rows from the database in onCreate, and changes that map in response
 * to the action strings delivered to onStartCommand. Most actions rewrite item statuses, persist
 * them through DownloadManager2 and then call dispatchTasks, which hands items with status 1 or
 * 111 to DownloadManager3 when no item already has status 2. Results come back through the single
 * listener: onProgress records byte counts and publishes at most once per second, and onStatus
 * finalizes, fails or requeues the item and then dispatches again. Every change is announced as a
 * Message on EventBus and to an optional reply Messenger. The foreground notification's text is
 * rebuilt from database counts on each start command.
 */
package com.zenverex.max.dservice.mservice;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.zenverex.max.R;
import com.zenverex.max.api.AppState;
import com.zenverex.max.api.CacheManager;
import com.zenverex.max.api.db.DatabaseManager;
import com.zenverex.max.base.App;
import com.zenverex.max.storage.FileSizeCalculator;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.ui.activity.MainActivity;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Foreground service that queues, runs and tracks movie and episode downloads.
 */
public class DownloadService extends Service  {
    public static long lastTimestamp;
    public static final String ACTION_ADD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_UPSERT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_UPDATE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extra name read as a String by the stop-all, start-all and resume-all branches; stop-all and
     * resume-all compare it with "500" to choose between two ways of rewriting statuses, and
     * start-all and resume-all leave the in-memory items untouched when it is absent.
     */
    public static final String EXTRA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RETRY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_START_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESUME_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REMOVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REMOVE_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_PAUSE_ALL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_TASK_DONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_FOREGROUND = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_STOP_SELF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_PRIORITIZE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_SHOW_NOTICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_HIDE_NOTICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Second receiver for task Messages besides EventBus; notifyTask sends to it only when it is
     * non-null, and it is set only by incomingHandler.
     */
    private Messenger replyMessenger;
    /**
     * Assigned inside buildNotification; removeNotification does nothing while it is still null,
     * and the pre-O path of updateForeground reads it only after buildNotification has assigned
     * it, so the first call finds it set.
     */
    private  NotificationManager notificationManager;
    /**
     * Set by showIdleNotification and cleared by stopForegroundAndSelf, and reported by
     * isForeground; it is kept apart from inForeground, which updateForeground and
     * removeNotification maintain.
     */
    private boolean isForegroundStarted;

    /**
     * Keeps msg.replyTo from a message whose what is 2 so that later notifyTask calls also reach
     * that sender; every other message is ignored.
     */
    private Handler incomingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                replyMessenger = msg.replyTo;
            }
        }
    };

    /**
     * Live queue keyed by movieId. LinkedHashMap keeps insertion order, so dispatchTasks tries
     * items in the order they were restored or added, and putting an existing key replaces the
     * item without moving its position.
     */
    private LinkedHashMap<String, MovieDownloadItem> tasks = new LinkedHashMap<String, MovieDownloadItem>();

    private int maxConcurrent = 3;
    boolean destroyed = false;
    /**
     * Last notification produced by buildNotification; a new one is built on every
     * updateForeground call.
     */
    private Notification notification = null;
    private NotificationCompat.Builder notificationBuilder = null;
    /**
     * Taken from activeCount the first time a count is made while inForeground is true; if that
     * first count is 0 it stays 0, and the next count sets it again.
     */
    private int initialCount = 0;
    /**
     * Raised by onStatus each time a completed item leaves tasks while inForeground is true, and
     * shown next to activeCount in the notification text.
     */
    private int finishedCount = 0;
    /**
     * Recounted from both tables by buildNotification and getActiveCount, but only while
     * inForeground is true; otherwise the previous value is kept.
     */
    private int activeCount = 0;
    /**
     * Incremented at the end of every buildNotification. In updateForeground on O and later the
     * argument is read before buildNotification runs, so with the field at 1 the service is
     * promoted under id 1, the PendingIntent uses request code 1, and the field is 2 afterwards;
     * the pre-O path posts under the already incremented value.
     */
    int notificationId = 1;
    /**
     * Set by updateForeground and cleared by removeNotification. While false, completed items do
     * not raise finishedCount, onStatus skips its own stopSelf check, and the counters are not
     * recomputed.
     */
    boolean inForeground = false;

    /**
     * One callback object shared by every startTask call; callbacks carry the task id st, which is
     * looked up again in tasks, so the item it updates is always the current map entry.
     */
    private HttpDownloadTask.DownloadListener listener = new HttpDownloadTask.DownloadListener() {
        @Override
        public void onStatus(String st, int status, String errorinfo) {
            // An id that is no longer in tasks, because it was removed or already finished, turns
            // the whole callback into a no-op, so late reports after removal change nothing.
            MovieDownloadItem item = tasks.get(st);
            if (item == null)
                return;

            // Status 0 is the completion report. The branch either finalizes the item, requeues
            // it, or marks it 300 when the byte counts or the file do not line up.
            if (status == 0) {
//                success
                if (item.getDownloadFilePath().endsWith("." + StringDecoder.decode(new byte[]{}, new byte[]{}) + "." + StringDecoder.decode(new byte[]{}, new byte[]{})))
                {
                    // A download path ending with the suffix built from the two decoded strings is
                    // finalized without any size check: status 8, folder size reported, file
                    // moved, then it leaves tasks. It is removed before dispatchTasks because an
                    // empty map makes dispatchTasks call stopSelf itself.
                    item.status = (8);
                    moveToCache(item);
                    moveToCacheAndRename(item);
                    AppState.getInstance().removeDownloader(st);
                    broadcast(ACTION_TASK_DONE, st);
                    tasks.remove(st);
                    dispatchTasks();
                    if (inForeground) {
                        finishedCount += 1;
                        // The finished counter and the stopSelf check run only in foreground mode;
                        // outside it, the stop comes from dispatchTasks finding an empty map.
                        updateForeground();

                        if (tasks.size() == 0) stopSelf();
                    }
                    return;
                }

                // Both reported sizes must be nonzero and equal before the file itself is checked;
                // for example totalSize 1048576 with loadingLength 1048576 passes, while a zero or
                // unequal pair falls to the else branch and sets 300.
                long str_totalSize = item.totalSize;
                long str_loadingLengths;
                if (str_totalSize != 0 && (str_loadingLengths = item.loadingLength) != 0 && str_totalSize == str_loadingLengths) {
                    File file = new File(item.getDownloadFilePath());
                    long fileSize = file.length();
                    long expectedSize = item.totalSize;
                    // The file on disk must also be exactly totalSize bytes; a 1048000-byte file
                    // against 1048576 expected sets 300, saves, and dispatches without removing
                    // the item. A missing file has length 0 and fails the same way.
                    if (expectedSize != fileSize || fileSize < expectedSize) {
                        item.status = 300;
                        DownloadManager2.getInstance().save(item);
                        dispatchTasks();
                        return;
                    }
                    item.status = 8;
                    // Fetches the poster into item.path while the item is being finalized, unless
                    // that file already exists.
                    downloadPoster(item);
                    if( file.exists()){
                        // A complete download under 50 bytes is put back to status 1 instead of
                        // being finalized, so a later dispatchTasks call will start it again.
                        if(item.loadingLength < 50){
                            item.status =(1);
                            DownloadManager2.getInstance().save(item);
                            dispatchTasks();
                            return;
                        }
                        // moveToCache runs first so the folder it measures still holds the file at
                        // its download path; moveToCacheAndRename then moves the file and writes
                        // status 8 and the new path to the database.
                        moveToCache(item);
                        moveToCacheAndRename(item);
                    }
                    // Undoes the addDownloader call made in startTask for this id.
                    AppState.getInstance().removeDownloader(st);
                    broadcast(ACTION_TASK_DONE,st);
                    tasks.remove(st);
                    // This path has no return, so the dispatchTasks and refreshList calls at the
                    // end of onStatus run too and dispatch a second time.
                    dispatchTasks();

                    if (inForeground) {
                        finishedCount += 1;
                        updateForeground();

                        if (tasks.size() == 0) stopSelf();
                    }
                } else {
//                    fail
                    item.status =  300;
                    // Sizes that are zero or unequal are saved as 300 and left in tasks;
                    // dispatchTasks only starts items at 1 or 111, so the item stays in the map
                    // without being restarted.
                    DownloadManager2.getInstance().save(item);
                    dispatchTasks();
                }
            }
            else if (status == 2) {
                    // Status 2 from the task marks the item 500 and sends code 8. There is no
                    // return, so the dispatch at the end of onStatus looks for another item to
                    // start.
                    item.status =(500);
                    DownloadManager2.getInstance().save(item);
                    notifyTask(item, 8);

            }
            else if (status == 3) {
                // Handled like status 2, and additionally reported to EventReporter with errorinfo
                // appended to the decoded prefix.
                item.status = (500);
                DownloadManager2.getInstance().save(item);
                notifyTask(item, 8);

                // An id containing the decoded marker is reported through its first
                // DownloadEpisode row: list, episode and show fields come from MovieTaskManager's
                // splitting helpers, the size is formatted and the constant is 14. Any other id is
                // reported with the raw movieId, the raw byte count as text (totalSize 2048 gives
                // "2048") and the constant 13.
                if(!TextUtils.isEmpty(item.movieId) && item.movieId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<DownloadEpisode> episodes =  MovieTaskManager.getInstance().findEpisodesByName(item.movieId);
                    String str_list_id;
                    String str_episodeId;
                    String str_episode_title;
                    String str_show_id;
                    String str_show_title;
                    // When no episode matches, all five fields are empty strings, so the report is
                    // still sent.
                    if (episodes != null && episodes.size() > 0) {
                        DownloadEpisode ep = episodes.get(0);
                        str_episodeId = MovieTaskManager.getInstance().beforeSeparator(ep.getTvId());
                        str_episode_title = ep.title;
                        str_show_id = MovieTaskManager.getInstance().afterSeparator(ep.getList_id());
                        str_show_title = ep.title;
                        str_list_id = MovieTaskManager.getInstance().firstPart(ep.getList_id());
                    }else{
                        str_list_id = "";
                        str_episodeId = "";
                        str_episode_title = "";
                        str_show_id = "";
                        str_show_title = "";
                    }
                    EventReporter.reportVideoEnd(
                            str_list_id,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo,
                            FileUtils.formatFileSize(App.getInstance(), item.totalSize),
                            (item.isAudio ? 1 : 2),
                            (item.videoType),
                            0,
                            14,
                            str_episodeId,
                            str_episode_title,
                            str_show_id,
                            str_show_title,
                            item.url);

                }else {
                    EventReporter.reportVideoEnd(
                            "" + item.movieId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo,
                            ("" + item.totalSize),
                            (item.isAudio ? 1 : 2),
                            (item.videoType),
                            0,
                            13,
                            "","","","",item.url);
                }
            } else if (status == 4) {
                // Status 4 whose errorinfo contains either decoded text is treated like status 2
                // (500, code 8). Any other error sets 16 and stores errorinfo, unless the item is
                // already 111 or 300, the statuses the prioritize, upsert and stop-all branches
                // write just before calling stopTask, and such items keep their status.
                if (!TextUtils.isEmpty(errorinfo) && (errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    item.status =(500);
                    DownloadManager2.getInstance().save(item);
                    notifyTask(item, 8);
                } else {
                    if(item.status != 111 && item.status != 300){
                        item.status = (16);
                        item.errorinfo = (errorinfo);
                        // The error text is written with saveWithError first; a second write
                        // follows, again with the error when errorinfo contains the decoded text
                        // and as a plain save otherwise.
                        DownloadManager2.getInstance().saveWithError(item, errorinfo);
                        if(!TextUtils.isEmpty(errorinfo) && errorinfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                            DownloadManager2.getInstance().saveWithError(item, errorinfo);
                        }else {
                            DownloadManager2.getInstance().save(item);
                        }

                        // Code 17 tells listeners the item has just moved to status 16.
                        notifyTask(item, 17);
                    }

                }

                // Every status 4 report, whichever branch above ran and even for items left at 111
                // or 300, is sent to EventReporter in the same way as status 3.
                if(!TextUtils.isEmpty(item.movieId) && item.movieId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    List<DownloadEpisode> episodes =  MovieTaskManager.getInstance().findEpisodesByName(item.movieId);
                    String str_list_id;
                    String str_episodeId;
                    String str_episode_title;
                    String str_show_id;
                    String str_show_title;
                    if (episodes != null && episodes.size() > 0) {
                        DownloadEpisode ep = episodes.get(0);
                        str_episodeId = MovieTaskManager.getInstance().beforeSeparator(ep.getTvId());
                        str_episode_title = ep.title;
                        str_show_id = MovieTaskManager.getInstance().afterSeparator(ep.getList_id());
                        str_show_title = ep.title;
                        str_list_id = MovieTaskManager.getInstance().firstPart(ep.getList_id());
                    }else{
                        str_list_id = "";
                        str_episodeId = "";
                        str_episode_title = "";
                        str_show_id = "";
                        str_show_title = "";
                    }
                    EventReporter.reportVideoEnd(
                            str_list_id,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo,
                            FileUtils.formatFileSize(App.getInstance(), item.totalSize),
                            (item.isAudio ? 1 : 2),
                            (item.videoType),
                            0,
                            14,
                            str_episodeId,
                            str_episode_title,
                            str_show_id,
                            str_show_title,
                            item.url);
                }else {
                    EventReporter.reportVideoEnd(
                            "" + item.movieId,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errorinfo,
                            ("" + item.totalSize),
                            (item.isAudio ? 1 : 2),
                            (item.videoType),
                            0,
                            13,
                            "","","","",item.url);
                }
            } else if (status == 1) {
                    // Status 1 puts the item back to 1, saves it and sends code 7; the dispatch
                    // below may restart it at once if no item has status 2.
                    item.status =(1);
                DownloadManager2.getInstance().save(item);
                    notifyTask(item, 7);
            }
            // Every path that does not return early ends here, so a dispatch and a list refresh
            // follow each report, including the successful completion and the size-mismatch paths
            // that already dispatched once.
            dispatchTasks();
            MovieTaskManager.getInstance().refreshList();
        }

        @Override
        public void onProgress(String st, long st_totalSize, long st_loadingLength, long st_speed) {
            MovieDownloadItem item = tasks.get(st);
            if (item == null)
                return;
            // progress is the integer percent; for example 524288 of 2097152 bytes gives
            // (int)(0.25 * 100) = 25. A totalSize of 0 makes the float division Infinity or NaN,
            // which the int cast turns into Integer.MAX_VALUE or 0.
            item.totalSize = (st_totalSize);
            item.loadingLength = (st_loadingLength);
            // speed adds up each callback's value since the last published update and is reset to
            // 0 after publishing, so the published speed is the total over roughly one second of
            // callbacks.
            item.speed = (item.speed + st_speed);
            item.progress = (int) ((float) st_loadingLength / st_totalSize * 100.0F);

            long currentTimeOfUpdatebyprocess = new Date().getTime();
            long time_loadingLength = item.currentTime;
            // The first callback only stamps the time and clears speed; nothing is published until
            // more than 1000 ms have passed since the last stamp.
            if (time_loadingLength == 0) {
                    item.currentTime = (currentTimeOfUpdatebyprocess);
                    item.speed = 0;
            } else if (currentTimeOfUpdatebyprocess - time_loadingLength > 1000) { // posts an update at most once per second
                    // A new object is sent instead of the live item, so receivers hold a snapshot
                    // that later callbacks do not change. Only the fields listed below are copied;
                    // type, videoType, isAudio and currentTime are not carried over.
                    MovieDownloadItem updatedDownloadItem = new MovieDownloadItem();
                    updatedDownloadItem.speed = (item.speed);
                    updatedDownloadItem.totalSize = (item.totalSize);
                    updatedDownloadItem.loadingLength = (item.loadingLength);
                    updatedDownloadItem.progress = (item.progress);
                    updatedDownloadItem.status = (item.status);
                    updatedDownloadItem.url = (item.url);
                    updatedDownloadItem.movieId = (item.movieId);
                    updatedDownloadItem.name = (item.name);
                    updatedDownloadItem.path = (item.path);
                    updatedDownloadItem.posterUrl = (item.posterUrl);
                    updatedDownloadItem.videoFrom = (item.videoFrom);
                    notifyTask(updatedDownloadItem, 16);
                    // The same snapshot goes to the database on a worker thread, so disk writes
                    // also happen at most once per second per task.
                    persistProgress(updatedDownloadItem);
                    item.currentTime = (currentTimeOfUpdatebyprocess);
                    item.speed = (0);
            }
        }

        /**
         * Stores the progress of a task in the movie and episode tables.
         *
         * @param task the download item
         */
        public void persistProgress(final MovieDownloadItem task) {
            // Runs on ThreadUtil's executor so the caller, the download callback, does not wait on
            // the database. Both tables are checked for every id: the movie row matched on "mid"
            // and the first episode found by name each get progress, loaded bytes and total bytes,
            // and the whole returned episode list is written back with only its first element
            // changed.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<DownloadMovie> movies_tran = DatabaseManager.getDatabase().query(QueryBuilder.create(DownloadMovie.class).whereIn("mid", task.movieId));
                    if(movies_tran != null && movies_tran.size() > 0){
                        DownloadMovie movie = movies_tran.get(0);
                        movie.setProgress(task.progress);
                        movie.setLoadingLength(task.loadingLength);
                        movie.setTotalSize(task.totalSize);
                        DatabaseManager.getDatabase().update(movie, ConflictAlgorithm.Replace);
                    }

                        List<DownloadEpisode> episodes =  MovieTaskManager.getInstance().findEpisodesByName(task.movieId);
                        if (episodes != null && episodes.size() > 0) {
                            DownloadEpisode episode = episodes.get(0);
                            episode.setProgress(task.progress);
                            episode.setLoadingLength(task.loadingLength);
                            episode.setTotalSize(task.totalSize);
                            DatabaseManager.getDatabase().update(episodes,ConflictAlgorithm.Replace);
                        }
                }
            });
        }
    };

    /**
     * Channel for showIdleNotification, created by createNotificationChannel3; buildNotification
     * registers and uses its own channel "2" instead.
     */
    private final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final LocalBinder localBinder = new LocalBinder();

    /**
     * Sends a global broadcast carrying the action and one Serializable extra under the decoded
     * extra name; it is used for the finished id, for error text on ACTION_ADD, and for the
     * pause-all notice.
     */
    private void broadcast(String action, Serializable item) {
        Intent indent = new Intent();
        indent.setAction(action);
        indent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        sendBroadcast(indent);
    }

    /**
     * Wraps the item in a Message whose what is the event code and whose arg1 is 1002, posts it on
     * the default EventBus, then sends the same Message to replyMessenger if one is set. The item
     * may be null for list-wide codes such as 7, 9, 769 and 1793. Any exception, such as a
     * RemoteException from a dead receiver, is printed and swallowed so the caller carries on.
     */
    private void notifyTask(MovieDownloadItem item,int status) {
        try {
            Message msg  = new Message();
            msg.what =(status);
            msg.obj = item;
            msg.arg1 =(1002);
            EventBus.getDefault().post(msg);
            if (replyMessenger != null) replyMessenger.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths set inForeground before buildNotification runs, so its counts are always
     * recomputed here. From O on the service is promoted with startForeground; earlier versions
     * only post the notification.
     */
    private void updateForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inForeground = (true);
            startForeground(notificationId, buildNotification());
        } else {
            inForeground = (true);
            Notification notification = buildNotification();
            notificationManager.notify(notificationId, notification);
        }
    }


    /**
     * Handles ACTION_HIDE_NOTICE: removes the foreground notification, clears isForegroundStarted
     * and stops the service; any exception is printed and not rethrown.
     */
    private final void stopForegroundAndSelf() {
        try {
            stopForeground(true);
            isForegroundStarted = (false);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the id as an active downloader in AppState, then enqueues it with the shared listener;
     * the boolean from enqueueDownload is what dispatchTasks uses to decide whether to mark the
     * item 2.
     */
    private boolean startTask(MovieDownloadItem item) {
        AppState.getInstance().addDownloader(item.movieId);
        return DownloadManager3.enqueueDownload(item, listener);
    }


    /**
     * Merges an incoming item with the stored row for the same id: videoFrom 0 is looked up in
     * DownloadMovie, any other value in DownloadEpisode. For example, an item arriving with status
     * 0 and no stored row becomes 1, is saved and put in tasks, and dispatchTasks starts it if no
     * other item has status 2.
     */
    private void addTask(MovieDownloadItem item) {

        if (item != null ) {

            DataBase db = DatabaseManager.getDatabase();

            if (item.videoFrom == 0) {
                ArrayList<DownloadMovie> movies_tran = db.query(QueryBuilder.create(DownloadMovie.class).whereIn(StringDecoder.decode(new byte[]{}, new byte[]{}), item.movieId));
                if (movies_tran == null || movies_tran.size() <= 0) {
                    if (item.status == 0) {
                        item.status = (1);
                    }

                } else {

                    DownloadMovie downloadMovie = movies_tran.get(0);
                    // A stored 300 forces 300, so the item is kept and saved but dispatchTasks
                    // will not start it.
                    if (downloadMovie.downStatus == 300) {
                        item.status = (300);

                    } else if (downloadMovie.downStatus == 2) {
                        // A stored 2 is resumed straight away: the item goes into the map and is
                        // started with status 2, skipping the save and the dispatch below.
                        item.status = (2);
                        tasks.put(item.movieId, item);
                        startTask(item);
                        return;

                    } else if (downloadMovie.downStatus == 111) {
                        // A stored 111 drops the request entirely; the item is neither added,
                        // saved nor started.
                        return;
                    } else if (item.status == 0) {
                        item.status = (1);
                    }
                }

            } else {
                ArrayList<DownloadEpisode> episodes = db.query(QueryBuilder.create(DownloadEpisode.class).whereIn("", item.movieId));
                if (episodes == null || episodes.size() <= 0) {
                    if (item.status == 0) {
                        item.status = (1);
                    }

                } else {
                    DownloadEpisode episode = episodes.get(0);
                    if (episode.downStatus == 300) {
                        item.status = (300);

                    } else if (episode.downStatus == 2) {
                        item.status = (2);
                        tasks.put(item.movieId, item);
                        startTask(item);
                        return;
                    }else if (episode.downStatus == 111) {
                        return;
                    } else if (item.status == 0) {
                        item.status = (1);
                    }
                }
            }

            // Put replaces any existing entry for this id, so adding the same id twice keeps one
            // item at its first position.
            tasks.put(item.movieId, item);
            DownloadManager2.getInstance().save(item);

            dispatchTasks();
        } else {

            // A null item only stops the service; stopSelf has no effect on work still in tasks.
            stopSelf();
        }
    }

    /**
     * Clears inForeground, then removes the foreground notification on O and later or cancels id 2
     * on earlier versions. Nothing happens at all if buildNotification never assigned
     * notificationManager.
     */
    private void removeNotification(){
        if(notificationManager != null){
            inForeground = (false);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                stopForeground(true);
            }else{
                notificationManager.cancel(2);
            }
        }
    }



    /**
     * On O and later registers CHANNEL_ID with importance 3 (IMPORTANCE_DEFAULT), named with the
     * app name when getActiveCount returns 0 and with string 171 otherwise, and described with the
     * app name or the count text. Registering an existing id again only updates its name and
     * description; earlier versions skip it all.
     */
    private final void createNotificationChannel3() {
        String description;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int count = getActiveCount();
            String noIdleText = ResourceUtils.getString(R.string.app_name);
            // String 157 is filled with the active count and finishedCount, for example 2 and 5.
            String grammerCheckCounterFormatter = StringFormatter.format(StringDecoder.getStrings().get(157), count, finishedCount);
            CharSequence content = ((count == 0) ? (noIdleText) : StringDecoder.getStrings().get(171));
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID, (CharSequence)content, 3);
            if (count == 0) {
                description = noIdleText;
            } else {
                description = grammerCheckCounterFormatter;
            }



            serviceChannel.setDescription((String)description);
            // "notification" is the value of NOTIFICATION_SERVICE; a null manager throws before
            // any channel is created.
            Object systemService = getSystemService("notification");
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
             ((NotificationManager)systemService).createNotificationChannel(serviceChannel);
        }
    }


    /**
     * Writes the finished state into the stored row: type 6, downStatus from item.status, the read
     * flag, current millis in spare2, and the new path only when item.type is 4. Type 6 is what
     * the counters and the stop-all and resume-all loops skip, so a finished row is no longer
     * counted or reset. A matching movie row and a matching episode row are each updated, and each
     * triggers a snapshot report; code 5 and a list refresh follow.
     */
    private void updateTaskStatus(MovieDownloadItem item,String filepath){
        DataBase db = DatabaseManager.getDatabase();

        ArrayList<DownloadMovie> movies_tran = db.query(QueryBuilder.create(DownloadMovie.class).whereIn("mid", item.movieId));
        if (movies_tran != null && movies_tran.size() > 0) {
            DownloadMovie downloadMovie_tran = movies_tran.get(0);

            downloadMovie_tran.type = (6);
            downloadMovie_tran.downStatus = (item.status);
            downloadMovie_tran.setRead(true);
            downloadMovie_tran.setSpare2(System.currentTimeMillis());
            if (item.type == 4) {
                downloadMovie_tran.setAddress(filepath);
            }
            db.update(downloadMovie_tran, ConflictAlgorithm.Replace);
            EventReporter.reportSnapshot();
        }

            ArrayList<DownloadEpisode> episodes = db.query(QueryBuilder.create(DownloadEpisode.class).whereIn("", item.movieId));
            if (episodes != null && episodes.size() > 0) {
                DownloadEpisode episode_tran = episodes.get(0);

                episode_tran.type = (6);
                episode_tran.downStatus = (item.status);
                episode_tran.setRead(true);
                episode_tran.setSpare2(System.currentTimeMillis());
                if (item.type == 4) {
                    episode_tran.setAddress(filepath);
                }
                db.update(episode_tran, ConflictAlgorithm.Replace);
                EventReporter.reportSnapshot();
            }

        notifyTask(item,5);
        MovieTaskManager.getInstance().refreshList();
    }

    /**
     * Starts an asynchronous poster fetch into item.path when path and movieId are non-empty and
     * the poster file, path plus the decoded name and extension, is not on disk. The subscriber
     * ignores every result and error, so after a failed fetch the file is still missing and the
     * next call tries again.
     */
    private void downloadPoster(MovieDownloadItem item){
        if (!item.path.isEmpty() && !item.movieId.isEmpty()
                && !new File(item.path + StringDecoder.decode(new byte[]{}, new byte[]{}) + "." + StringDecoder.decode(new byte[]{}, new byte[]{})).exists())
        {
                CacheManager.getInstance().download(item.posterUrl, item.path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<File>() {
                            @Override
                            public void onNext(File file) {

                            }
                            @Override
                            public void onCompleted() {

                            }
                            @Override
                            public void onError(Throwable e) {

                            }
                        });
        }
    }

    /**
     * Builds a lightweight item from a stored movie row so that notifyTask can announce it; only
     * status, name, url, id, path and videoFrom 0 are filled.
     */
    private MovieDownloadItem toMovieTask(DownloadMovie movie) {
        MovieDownloadItem task = new MovieDownloadItem();
        task.status = (movie.downStatus);
        task.name = (movie.fileName);
        task.url = (movie.downUrl);
        task.movieId = (movie.getMovie_id());
        task.path = (movie.path);
        task.videoFrom = (0);
        return task;
    }

    /**
     * Same as toMovieTask for an episode row, with videoFrom 2. addTask treats any nonzero
     * videoFrom as an episode, so 2 here and 1 in onCreate lead to the same table.
     */
    private MovieDownloadItem toTvTask(DownloadEpisode episode) {
        MovieDownloadItem task = new MovieDownloadItem();
        task.status = (episode.downStatus);
        task.name = (episode.fileName);
        task.url = (episode.downUrl);
        task.movieId = (episode.getTvId());
        task.path = (episode.path);
        task.videoFrom = (2);
        return task;
    }

    /**
     * True when any stored movie or episode has downStatus 2 and an empty downUrl. The episode
     * loop runs even after a movie hit, which gives the same answer. The upsert and start-all
     * branches check it before dispatching.
     */
    private boolean hasTasksWithoutUrl() {
        DataBase db = DatabaseManager.getDatabase();

        ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
        ArrayList<DownloadEpisode> episodes = db.query(DownloadEpisode.class);
        boolean movieWithoutUrl = false;
        for (DownloadMovie movie : movies_tran) {
            if (movie.getDownStatus() == 2 && TextUtils.isEmpty(movie.downUrl)) {
                movieWithoutUrl = true;
                break;
            }
        }
        for (DownloadEpisode episode : episodes) {
            if (episode.getDownStatus() == 2 && TextUtils.isEmpty(episode.downUrl)) {
                return true;
            }
        }
        return movieWithoutUrl;
    }

    /**
     * Recounts active rows when inForeground is true, then builds an ongoing, non-auto-cancelling
     * notification that opens MainActivity, with string 171 as title and string 157 filled with
     * activeCount and finishedCount as text. A row counts unless its type is 6 or its downStatus
     * is 8 or 300; for example rows (type 3, status 2), (type 6, status 8) and (type 3, status
     * 300) give 1.
     */
    private Notification buildNotification(){
        DataBase db = DatabaseManager.getDatabase();
        ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
        ArrayList<DownloadEpisode> episodes = db.query(DownloadEpisode.class);

        if(inForeground){
            activeCount = 0;
            for (int i = 0; i < movies_tran.size(); i++) {
                DownloadMovie movie = movies_tran.get(i);
                if (movie.type != 6 && movie.downStatus != 8 && movie.downStatus != 300)
                    activeCount++;
            }
            for (int i = 0; i < episodes.size(); i++) {
                DownloadEpisode episode = episodes.get(i);
                if (episode.type != 6 && episode.downStatus != 8 && episode.downStatus != 300) {
                    activeCount++;
                }
            }

            // Only the first nonzero count is kept in initialCount; later calls leave it alone.
            if(initialCount == 0)   initialCount = activeCount;
        }

        // SINGLE_TOP plus the notification action lets an already visible MainActivity receive the
        // tap without a new copy being stacked.
        Intent resultIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = null;
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.setAction(StringConstants.NOTIFICATION_ACTION);


        // From S on a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used;
        // earlier versions use FLAG_CANCEL_CURRENT, which replaces any earlier intent with the
        // same request code, notificationId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(this, notificationId, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        String noIdleText = ResourceUtils.getString(R.string.app_name);
        String grammerCheckCounterFormatter = StringFormatter.format(StringDecoder.getStrings().get(157), activeCount, finishedCount);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel "2" is registered on every call, which is harmless for an existing id, and
            // its sound is set to none so that the frequent foreground updates stay silent.
            String channelId = "2";
            NotificationChannel mChannel = new NotificationChannel(channelId, noIdleText, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);


            notificationBuilder = new NotificationCompat.Builder(DownloadService.this);

            notificationBuilder.setChannelId(channelId)
                    .setContentTitle(StringDecoder.getStrings().get(171))
                    .setContentIntent(pendingIntent)
                    .setContentText(grammerCheckCounterFormatter)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.l21resources_backward)
                    .build();

            // The notification actually used is this second build from the builder kept in the
            // field; the pre-O path uses a local builder instead.
            notification = notificationBuilder.build();
        } else {

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(DownloadService.this);
            notification = notificationBuilder.setContentTitle(StringDecoder.getStrings().get(171))
                    .setContentIntent(pendingIntent)
                    .setContentText(grammerCheckCounterFormatter)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.l21resources_backward).build();
        }

        // Incremented after building, so the next call gets a new request code and the next pre-O
        // notify a new id.
        notificationId += 1;
        return notification;
    }

    /**
     * Reports a finished download together with the size of its folder.
     *
     * @param item the download item
     */
    private void moveToCache(MovieDownloadItem item) {
        // The size reported is of the whole parent folder of the download path, summed by
        // FileSizeCalculator, and is sent as a plain number string for both episodes and movies.
        // It must run before moveToCacheAndRename moves the file out of that folder.
        long sizeDirect = FileSizeCalculator.getDirSize(new File(item.getDownloadFilePath()).getParentFile());

        // Same episode or movie split as the failure reports, with constants 14 and 13, but the
        // message is the decoded text alone with no error appended.
        if(!TextUtils.isEmpty(item.movieId) && item.movieId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            List<DownloadEpisode> episodes =  MovieTaskManager.getInstance().findEpisodesByName(item.movieId);
            String str_list_id;
            String str_episodeId;
            String str_episode_title;
            String str_show_id;
            String str_show_title;
            if (episodes != null && episodes.size() > 0) {
                DownloadEpisode ep = episodes.get(0);
                str_episodeId = MovieTaskManager.getInstance().beforeSeparator(ep.getTvId());
                str_episode_title = ep.title;
                str_show_id = MovieTaskManager.getInstance().afterSeparator(ep.getList_id());
                str_show_title = ep.title;
                str_list_id = MovieTaskManager.getInstance().firstPart(ep.getList_id());
            }else{
                str_list_id = "";
                str_episodeId = "";
                str_episode_title = "";
                str_show_id = "";
                str_show_title = "";
            }
            EventReporter.reportVideoEnd(
                    str_list_id,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ("" + sizeDirect),
                    (item.isAudio ? 1 : 2),
                    (item.videoType),
                    0,
                    14,
                    str_episodeId,
                    str_episode_title,
                    str_show_id,
                    str_show_title,
                    item.url);

        }else {
            EventReporter.reportVideoEnd(
                    "" + item.movieId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ("" + sizeDirect),
                    (item.isAudio ? 1 : 2),
                    (item.videoType),
                    0,
                    13,
                    "","","","",item.url);
        }
    }



    /**
     * Starts queued work: an empty map stops the service, and any item with status 2 blocks all
     * starts. Otherwise items at 1 or 111 are tried in map order. Once started, an item gets 2, a
     * save, code 6 and a poster fetch. The loop does not stop after the first start; whether later
     * items also start depends on canStart. The loop runs over a copy so that calls made from
     * inside it cannot change the map being iterated.
     */
    private void dispatchTasks() {
        if (tasks == null || tasks.size() < 1) {
            stopSelf();
            return;
        }
        LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
        copy.putAll(tasks);
        // only one task downloads at a time
        for (MovieDownloadItem it:copy.values()) {
            if (it.status == 2) {
                return;
            }
        }

        // task_dispatch ends up holding the lookup for the last item in map order only; when that
        // is null, all M3u8 tasks are cleared before anything is started.
        M3u8DownloadTask task_dispatch = null;
        for (MovieDownloadItem it2 : copy.values()) {
            task_dispatch = DownloadManager3.findM3u8Task(it2.movieId);
        }
        if (task_dispatch == null) {
            DownloadManager3.clearM3u8Tasks();
        }
        for (MovieDownloadItem task2 : copy.values()) {
            if (task2.status != 1 && task2.status != 111) {
                continue;
            }
            String hashCode22 = task2.movieId;
            if (DownloadManager3.canStart(hashCode22)) {
                if (startTask(task2)) {
                    task2.status =(2);
                    DownloadManager2.getInstance().save(task2);
                    notifyTask(task2, 6);
                    downloadPoster(task2);
                }
                continue;
            }
            // An eligible item that canStart refuses but DownloadManager3 reports as running is
            // stopped and keeps its status, so a later dispatch may start it again.
            if (DownloadManager3.isTaskRunning(hashCode22)) {
                DownloadManager3.stopTask(hashCode22);
            }
        }
        // The copy holds the same item objects, so status changes made above are already visible
        // in tasks; putAll rewrites the same keys.
        tasks.putAll(copy);
    }


    /**
     * source is taken before name is rewritten, so it still points at the file as downloaded. name
     * is then rewritten by the pattern before getCashFilePath is read, so the destination uses the
     * new name, and that path is what updateTaskStatus records.
     */
    private void moveToCacheAndRename(MovieDownloadItem downloadItem) {
        File source = new File(downloadItem.getDownloadFilePath());
        Pattern p = Pattern.compile("");
        downloadItem.name = (p.matcher(downloadItem.name).replaceAll(""));
        File destination = new File(downloadItem.getCashFilePath());
        source.renameTo(destination);
        String path = downloadItem.getCashFilePath();
        updateTaskStatus(downloadItem,path);
    }

    /**
     * Makes sure CHANNEL_ID exists, then posts and promotes a notification under notificationId +
     * 2, with the app name as title when no rows are active and string 171 otherwise. Unlike
     * buildNotification it is not marked ongoing and uses request code 0, and it sets
     * isForegroundStarted. getActiveCount runs twice, once here and once in
     * createNotificationChannel3, each time querying both tables.
     */
    public final void showIdleNotification() {
        createNotificationChannel3();
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        }
        isForegroundStarted = true;

        int count = getActiveCount();
        String noIdleText = ResourceUtils.getString(R.string.app_name);
        String grammerCheckCounterFormatter = StringFormatter.format(StringDecoder.getStrings().get(157), count, finishedCount);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.l21resources_backward)
                .setContentTitle(count == 0 ? noIdleText : StringDecoder.getStrings().get(171))
                .setContentText(count != 0 ? grammerCheckCounterFormatter : noIdleText)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        notificationManagerCompat.notify(notificationId + 2, notification);
        startForeground(notificationId + 2, notification);
    }

    /**
     * Binding returns LocalBinder, so in-process clients call the service directly;
     * incomingHandler is not wrapped in a Messenger here.
     */
    @Override
    @SuppressLint("WrongConstant")
    @Nullable
    public IBinder onBind(Intent intent) {
        return localBinder;
    }




    /**
     * Promotes the service first, then restores unfinished work: movie and episode rows of type 3
     * whose downStatus is not 8 become items in tasks with their stored status, type, videoType
     * and poster url. Nothing is dispatched here; the items wait until an action calls
     * dispatchTasks.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        updateForeground();


        DataBase db = DatabaseManager.getDatabase();

        ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
        ArrayList<DownloadEpisode> episodes = db.query(DownloadEpisode.class);
        if (movies_tran != null && movies_tran.size() > 0){
            for (int i = 0; i < movies_tran.size(); i++) {
                DownloadMovie dm = movies_tran.get(i);
                if (dm.type == 3) {
                    if (dm.downStatus != 8) {
                        MovieDownloadItem downloadItem = new MovieDownloadItem();
                        if (!TextUtils.isEmpty(dm.fileName)) {
                            // A movie file name lacking the decoded text gets the movie id and
                            // that text prepended; a name that already contains it is left as it
                            // is. The row is changed only in memory and is not written back here.
                            if (!dm.fileName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                dm.fileName = dm.getMovie_id() + StringDecoder.decode(new byte[]{}, new byte[]{}) +dm.fileName;
                            }
                        }
                        // The item name always gains "." plus the stored video type, for example
                        // "clip" with type "mp4" becomes "clip.mp4".
                        downloadItem.name =(dm.fileName + "." + dm.getVideoType());
                        downloadItem.url = (dm.downUrl);
                        downloadItem.path = (dm.path);
                        downloadItem.movieId = (dm.getMovie_id());
                        downloadItem.status =(dm.downStatus);
                        downloadItem.videoType = (dm.getVideoType());
                        downloadItem.type = (dm.videoFormat);
                        downloadItem.videoFrom = (0);
                        downloadItem.posterUrl = (dm.downPosterUrl);
                        this.tasks.put(downloadItem.movieId, downloadItem);
                    }
                }
            }
        }
        if (episodes != null && episodes.size() > 0){
            for (int i = 0; i < episodes.size(); i++) {
                DownloadEpisode de = episodes.get(i);
                if (de.type == 3) {
                    if (de.downStatus != 8) {
                        MovieDownloadItem downloadItem = new MovieDownloadItem();
                        if (!TextUtils.isEmpty(de.fileName)) {
                            // An episode name lacking "&&" becomes list id, tv id, list title and
                            // name joined by "&&"; list L1, tv T7, title Show and name Ep1 give
                            // "L1&&T7&&Show&&Ep1", then "L1&&T7&&Show&&Ep1.mp4" for type mp4. Like
                            // the movie rows, only the in-memory row changes.
                            if (!de.fileName.contains("&&")) {
                                de.fileName = de.getList_id() + "&&" + de.getTvId() + "&&" + de.listTitle + "&&" + de.fileName;
                            }
                        }
                        downloadItem.name = (de.fileName + "." + de.getVideoType());
                        downloadItem.url = (de.downUrl);
                        downloadItem.path =(de.path);
                        downloadItem.movieId = (de.tvId);
                        downloadItem.status = (de.downStatus);
                        downloadItem.videoType = (de.getVideoType());
                        downloadItem.type = (de.videoFormat);
                        // Episodes are tagged 1 here, which addTask and the other nonzero checks
                        // treat the same as the 2 used by toTvTask.
                        downloadItem.videoFrom = (1);
                        downloadItem.posterUrl = (de.downPosterUrl);
                        this.tasks.put(downloadItem.movieId, downloadItem);
                    }
                }
            }

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onDestroy() {
        // Removes the notification and sets destroyed; this method makes no calls to stop tasks.
        super.onDestroy();
        removeNotification();
        destroyed = true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags,int startId) {
        // Every start re-promotes the service through updateForeground, which rebuilds the
        // notification from database counts, before the action is looked at. A null intent or a
        // null action skips straight to the empty-map check.
        updateForeground();

        if (intent != null && intent.getAction() != null) {

            // start/stop all put a state name (a String) under the extra name the task travels under
            Serializable extra = intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // instanceof also gives null for a missing extra, so each branch that needs a task
            // must check item itself; ACTION_ADD and ACTION_UPDATE_URL do.
            MovieDownloadItem item = extra instanceof MovieDownloadItem ? (MovieDownloadItem) extra : null;
            if(intent.getAction().equals(ACTION_ADD)){
                // ACTION_ADD requires an item with non-empty movieId, name and path; otherwise
                // only an ACTION_ERROR broadcast goes out and the map is unchanged.
                if (item == null || TextUtils.isEmpty(item.movieId) || TextUtils.isEmpty(item.name) || TextUtils.isEmpty(item.path)) {
                    broadcast(ACTION_ERROR, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    addTask(item);
                }
            }
            else if(intent.getAction().equals(ACTION_UPSERT)){
                // Toggles one task. A different non-empty url is adopted first. A map item at 2
                // becomes 300 and is stopped, and others are dispatched unless a stored running
                // row has no url; a map item at 1, or an incoming item at 111, becomes 300 and is
                // stopped; any other becomes 1 and is dispatched. An id not in tasks is added at
                // 300, so it is kept but not started.
                MovieDownloadItem departmentalItem = tasks.get(item.movieId);
                if (departmentalItem != null && departmentalItem.url != null && !departmentalItem.url.equals(item.url) && (item != null && !TextUtils.isEmpty(item.url))) {
                    departmentalItem.url = (item.url);
                    DownloadManager2.getInstance().save(departmentalItem);
                }
                if (departmentalItem != null ) {
                    if(departmentalItem.status == 2){
                            departmentalItem.status = (300);
                            notifyTask(departmentalItem, 7);
                            DownloadManager3.stopTask(departmentalItem.movieId);
                            if (tasks.size() != 0) {
                                if (!hasTasksWithoutUrl())   dispatchTasks();
                            }
                    }else if (departmentalItem.status == 1 || item.status == 111){
                            departmentalItem.status = (300);
                            notifyTask(departmentalItem, 7);
                            DownloadManager3.stopTask(departmentalItem.movieId);
                    }else{
                        departmentalItem.status = (1);
                        notifyTask(departmentalItem, 6);
                        if(tasks.size() != 0){
                            dispatchTasks();
                        }
                    }
                    DownloadManager2.getInstance().save(departmentalItem);
                }else {
                    item.status = (300);
                    DownloadManager2.getInstance().save(item);
                    tasks.put(item.movieId, item);
                    if(tasks.size() != 0){
                        dispatchTasks();
                    }
                }
                MovieTaskManager.getInstance().refreshList();

            }else if(intent.getAction().equals(ACTION_STOP_ALL)) {
                // With "500", each item not already 300 becomes 500 and sends code 8; any other
                // value makes every item 300. All items are stopped and saved. Then every stored
                // row whose type is not 6 gets downStatus 300 whatever the value was, and code
                // 1793 is sent without an item.
                String status_paused = intent.getStringExtra(EXTRA_KEY);
                LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
                copy.putAll(tasks);
                for (MovieDownloadItem task : copy.values()) {
                    if(status_paused.equals("500")){
                        if (task.status != 300){
                            task.status = (500);
                            notifyTask(task, 8);
                        }
                    }else {
                        task.status = (300);
                    }
                    DownloadManager3.stopTask(task.movieId);
                    DownloadManager2.getInstance().save(task);
                }
                tasks.putAll(copy);

                DataBase db = DatabaseManager.getDatabase();
                ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
                ArrayList<DownloadEpisode> episodes_tran = db.query(DownloadEpisode.class);
                for (DownloadMovie movie : movies_tran) {
                    if (movie.type != 6) {
                        movie.setDownStatus(300);
                        db.update(movie);
                    }
                }
                for (DownloadEpisode episode : episodes_tran) {
                    if (episode.type != 6) {
                        episode.setDownStatus(300);
                        db.update(episode);
                    }
                }
                notifyTask((MovieDownloadItem) null, 1793);
            }else if (intent.getAction().equals(ACTION_START_ALL)) {
                // Skipped entirely when a stored running row has no url or the extra is missing.
                // The first item at 2 is kept; each other item not at 300 or 16 is reset to 1. If
                // a running item exists it is started again only when DownloadManager3 has no
                // active tasks, and nothing is dispatched. For example A(2), B(16), C(800) leave A
                // running, B at 16, C at 1.
                String status_paused = intent.getStringExtra(EXTRA_KEY);
                LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
                if (!hasTasksWithoutUrl() && status_paused != null && tasks != null) {
                    copy.putAll(tasks);
                    MovieDownloadItem downloadingTask = null;
                    Iterator<MovieDownloadItem> it = copy.values().iterator();
                    while (it.hasNext()) {
                        MovieDownloadItem task = it.next();
                        if (downloadingTask == null && task.status == 2) {
                            downloadingTask = task;
                        } else if (task.status != 300 && task.status != 16) {
                            task.status = (1);
                            DownloadManager2.getInstance().save(task);
                            notifyTask(task, 6);
                        }
                    }
                    if (downloadingTask != null) {
                        if (!DownloadManager3.hasActiveTasks()) {
                            startTask(downloadingTask);
                        }
                    } else {
                        // With no running item, a second pass also resets 16 items to 1, so only
                        // 300 items stay out of the queue before dispatching.
                        for (MovieDownloadItem task2 : copy.values()) {
                            if (task2.status != 2 && task2.status != 300) {
                                task2.status = (1);
                                DownloadManager2.getInstance().save(task2);
                                notifyTask(task2, 6);
                            }
                        }
                        tasks.putAll(copy);
                        if (tasks.size() != 0) {
                            dispatchTasks();
                        } else {
                            stopSelf();
                        }
                    }
                }
            }else if (intent.getAction().equals(ACTION_RESUME_ALL)) {
                // With "500", only items at 500 or 800 return to 1 and send code 8, without a
                // save; with any other value every item not at 2 becomes 1 and is saved. Then,
                // even if the extra is missing, every stored row not of type 6 is set to 1, the
                // list is refreshed and code 769 is sent.
                String status_paused = intent.getStringExtra(EXTRA_KEY);
                LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
                if (status_paused != null && tasks != null) {
                    copy.putAll(tasks);
                    for (MovieDownloadItem task : copy.values()) {
                        if (status_paused.equals("500")) {
                            if (task.status == 500 || task.status == 800) {
                                task.status = (1);
                                notifyTask(task, 8);
                            }
                        } else if (task.status != 2) {
                            task.status = (1);
                            DownloadManager2.getInstance().save(task);
                        }
                    }
                    tasks.putAll(copy);
                    if (tasks.size() != 0) {
                        dispatchTasks();
                    }
                }
                DataBase db = DatabaseManager.getDatabase();
                ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
                ArrayList<DownloadEpisode> episodes_tran = db.query(DownloadEpisode.class);
                for (DownloadMovie movie : movies_tran) {
                    if (movie.type != 6) {
                        movie.setDownStatus(1);
                        db.update(movie);
                    }
                }
                for (DownloadEpisode episode : episodes_tran) {
                    if (episode.type != 6) {
                        episode.setDownStatus(1);
                        db.update(episode);
                    }
                }
                MovieTaskManager.getInstance().refreshList();
                notifyTask((MovieDownloadItem) null, 769);
            }else if(intent.getAction().equals(ACTION_REMOVE)) {
                // The map removal and stopTask run on ThreadUtil's executor, after this branch
                // returns, so the empty-map check at the end of onStartCommand can run before the
                // item is gone.
                ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run () {

                        tasks.remove(item.movieId);
                            DownloadManager3.stopTask(item.movieId);
                        MovieTaskManager.getInstance().refreshList();
                        notifyTask((MovieDownloadItem) null, 7);
                        }
                });
            }else if(intent.getAction().equals(ACTION_REMOVE_LIST)){
                // The list travels under the same extra name as a single task. Each item is
                // unmarked in AppState, removed and stopped on the executor, while refreshList
                // runs at once on this thread and may run before those removals.
                List<MovieDownloadItem> items = (List<MovieDownloadItem>) intent.getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < items.size(); i++) {
                            MovieDownloadItem downloadItem = items.get(i);
                            AppState.getInstance().removeDownloader(downloadItem.movieId);
                            tasks.remove(downloadItem.movieId);
                            DownloadManager3.stopTask(downloadItem.movieId);
                        }
                    }
                });

                MovieTaskManager.getInstance().refreshList();
            }else if (intent.getAction().equals(ACTION_REFRESH)) {
                    // Starts whatever is queued at 1 or 111; with an empty map dispatchTasks stops
                    // the service.
                    dispatchTasks();
            }else if(intent.getAction().equals(ACTION_PAUSE_ALL)) {
                // Every item not at 300 becomes 800, which resume-all with "500" later turns back
                // into 1. All items are stopped and saved, then code 9 and an ACTION_PAUSE_ALL
                // broadcast go out; unlike stop-all, stored rows change only through
                // DownloadManager2's save.
                LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
                copy.putAll(tasks);
                for (MovieDownloadItem task : copy.values()) {
                    if (task.status != 300) {
                        task.status = (800);

                    }
                    DownloadManager3.stopTask(task.movieId);
                    DownloadManager2.getInstance().save(task);
                }
                tasks.putAll(copy);
                notifyTask((MovieDownloadItem) null, 9);
                broadcast(ACTION_PAUSE_ALL, StringDecoder.decode(new byte[]{}, new byte[]{}));

            }else if (intent.getAction().equals(ACTION_RESET)) {
                // Each item not at 300 goes back to 1 and is stopped and saved, but nothing is
                // dispatched here; a later ACTION_REFRESH or another dispatching action starts
                // them again.
                LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
                copy.putAll(tasks);
                for (MovieDownloadItem task : copy.values()) {
                    if (task.status != 300) {
                        task.status = (1);
                    }
                    DownloadManager3.stopTask(task.movieId);
                    DownloadManager2.getInstance().save(task);
                }
                tasks.putAll(copy);
            }else if (intent.getAction().equals(ACTION_FOREGROUND)) {

                updateForeground();
            }else if (intent.getAction().equals(ACTION_STOP_SELF)) {
                stopSelf();
            }else if (intent.getAction().equals(ACTION_UPDATE_URL)) {
                   // Replaces the url of the matching map item and saves it; an id not in tasks
                   // makes departmentalItem null, and the exception that follows is caught and
                   // ignored, like any other failure here.
                   try{
                       if(item != null && item.url != null){
                           MovieDownloadItem departmentalItem = tasks.get(item.movieId);
                           departmentalItem.url = (item.url);
                           DownloadManager2.getInstance().save(departmentalItem);
                       }
                   }catch (Exception ext){

                   }

            } else if (intent.getAction().equals(ACTION_PRIORITIZE)) {
                // Clears M3u8 tasks, then every other item at 2 becomes 111, sends code 18 and is
                // stopped; 111 items are eligible again in later dispatches. If the requested id
                // is in tasks, its entry becomes 2 and is started; startTask receives the incoming
                // item, but listener callbacks still look up the map entry by id.
                DownloadManager3.clearM3u8Tasks();
                MovieDownloadItem downloadItem = tasks.get(item.movieId);
                LinkedHashMap<String, MovieDownloadItem> copy = new LinkedHashMap<>();
                copy.putAll(tasks);
                for (MovieDownloadItem task3 : copy.values()) {
                    if (task3.status == 2 && !task3.movieId.equals(item.movieId)) {
                        task3.status = (111);
                        DownloadManager2.getInstance().save(task3);
                        notifyTask(task3, 18);
                        DownloadManager3.stopTask(task3.movieId);
                    }
                }

                if(downloadItem != null){
                    downloadItem.status = (2);
                    DownloadManager2.getInstance().save(downloadItem);
                    notifyTask(downloadItem, 18);
                    startTask(item);
                }else {
                    // For an id not in tasks, every stored row at downStatus 2 becomes 111 and is
                    // announced with a lightweight item, then the incoming item is saved at 2 and
                    // announced. It is neither added to tasks nor started here.
                    DataBase db = DatabaseManager.getDatabase();

                    ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
                    ArrayList<DownloadEpisode> episodes_tran = db.query(DownloadEpisode.class);

                    for (DownloadMovie movie : movies_tran) {

                        if (movie.getDownStatus() == 2) {
                            movie.setDownStatus(111);
                            db.update(movie);
                            notifyTask(toMovieTask(movie), 18);
                        }
                    }

                    for (DownloadEpisode episode : episodes_tran) {
                        if (episode.getDownStatus() == 2) {
                            episode.setDownStatus(111);
                            db.update(episode);
                            notifyTask(toTvTask(episode), 18);
                        }
                    }

                    item.status = (2);
                    DownloadManager2.getInstance().save(item);
                    db.query(QueryBuilder.create(DownloadEpisode.class).whereIn("", item.movieId));
                    notifyTask(item, 18);
                }
            }else if(intent.getAction().equals(ACTION_SHOW_NOTICE)){
                showIdleNotification();
            }else if(intent.getAction().equals(ACTION_HIDE_NOTICE)){
                stopForegroundAndSelf();
            }
        }
        // Whatever the action, an empty map at this point stops the service, including right after
        // ACTION_SHOW_NOTICE promoted it.
        if (tasks == null || tasks.size() < 1) {
            stopSelf();
        }
        // The base Service value is returned, so the restart behavior is the platform default for
        // this target.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Counts the same way as buildNotification, where a row is active unless its type is 6 or its
     * downStatus is 8 or 300. When inForeground is false both tables are still queried, but the
     * previous activeCount is returned unchanged.
     */
    public int getActiveCount() {
        DataBase db = DatabaseManager.getDatabase();
        ArrayList<DownloadMovie> movies_tran = db.query(DownloadMovie.class);
        ArrayList<DownloadEpisode> episodes_tran = db.query(DownloadEpisode.class);
        if (inForeground) {
            activeCount = 0;
            for (int i = 0; i < movies_tran.size(); i++) {
                DownloadMovie movie = movies_tran.get(i);
                if (movie.type != 6 && movie.downStatus != 8 && movie.downStatus != 300) {
                    activeCount++;
                }
            }
            for (int i = 0; i < episodes_tran.size(); i++) {
                DownloadEpisode episode = episodes_tran.get(i);
                if (episode.type != 6 && episode.downStatus != 8 && episode.downStatus != 300) {
                    activeCount++;
                }
            }
            if (initialCount == 0) {
                initialCount = activeCount;
            }
        }
        return activeCount;
    }

    /**
     * Reports isForegroundStarted, which only showIdleNotification sets and only
     * stopForegroundAndSelf clears; updateForeground and removeNotification leave it untouched.
     */
    public final boolean isForeground() {
        return isForegroundStarted;
    }

    /**
     * Returned by onBind so a client in the same process gets the service instance and calls its
     * public methods directly.
     */
    public final class LocalBinder extends Binder {
        @NotNull
        public final DownloadService getService() {
            return DownloadService.this;
        }
    }
}
