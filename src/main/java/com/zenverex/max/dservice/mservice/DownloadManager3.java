/*
 * Static registry that keeps download concurrency at one job. enqueueDownload sends a url down one
 * of two paths. Urls containing a decoded marker become an m3u8 task, which starts at once and is
 * listed in m3u8Tasks. Any other url becomes an HTTP task, which is listed in httpTasks and
 * submitted to a single-thread executor only after its async url check succeeds. canStart refuses
 * an id that is already listed, and refuses any id while another active task exists. Tasks remove
 * themselves through removeHttpTask and removeM3u8Task when they finish, fail or are cancelled,
 * and that frees the slot.
 */
package com.zenverex.max.dservice.mservice;

import android.text.TextUtils;

import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager3 {
    /**
     * With a limit of 1, hasActiveTasks is true as soon as one non-cancelled HTTP task or any m3u8
     * task is listed.
     */
    public static final int SINGLE_TASK_LIMIT = 1;
    public static List<HttpDownloadTask> httpTasks = new ArrayList<>();
    public static List<M3u8DownloadTask> m3u8Tasks = new ArrayList<>();
    /**
     * Created by the first startHttpTask call with one thread, so submitted HTTP tasks run one
     * after another in submission order.
     */
    private static ExecutorService executor;
    private static int pendingCount = 0;

    //region M3u8 downloader
    public static void addM3u8Task(M3u8DownloadTask task) {
        m3u8Tasks.add(task);
    }

    public static void clearM3u8Tasks() {
        m3u8Tasks.clear();
    }
    //endregion

    //region Http downloader
    public static void startHttpTask(HttpDownloadTask task) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }

        // The task is listed before it is submitted, so canStart already sees it while it waits in
        // the executor queue.
        httpTasks.add(task);
        executor.submit(task);
    }
    //endregion

    public static boolean enqueueDownload(MovieDownloadItem item, HttpDownloadTask.DownloadListener listener) {
        if (TextUtils.isEmpty(item.url)) {
            return false;
        }

        if(!canStart(item.movieId)){
            return false;
        }

        // A url containing the decoded marker takes the m3u8 path; every other url takes the HTTP
        // path.
        if (item.url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //m3u8
            if (m3u8Tasks.size() > 0) {
                return false;
            }

            // Started before it is listed; the task takes itself off m3u8Tasks on success, on
            // error and on cancel.
            M3u8DownloadTask task = new M3u8DownloadTask(item.movieId, item.url, item.getDownloadFilePath(), listener);
            task.start();
            addM3u8Task(task);
        } else {
            //http
            new HttpDownloadTask(item.movieId, item.url, item.getDownloadFilePath(), listener).requestAndStart();
        }

        // True means the job was handed off, not that it finished. An HTTP task is listed only
        // once its url check succeeds, so until then canStart does not count it.
        return true;
    }

    private static HttpDownloadTask findHttpTask(String taskId) {
        if (taskId == null || taskId.length() < 1)
            return null;

        // Walks a snapshot copy, so removals made by task callbacks during the loop do not change
        // the list being iterated.
        List<HttpDownloadTask> temp = new ArrayList<>();
        temp.addAll(httpTasks);
        for (HttpDownloadTask task : temp) {
            if (task != null && task.matchesId(taskId)) {
                return task;
            }
        }

        return null;
    }

    public static M3u8DownloadTask findM3u8Task(String taskId) {
        if (taskId == null || taskId.length() < 1)
            return null;


        List<M3u8DownloadTask> temp = new ArrayList<>();
        temp.addAll(m3u8Tasks);
        for (M3u8DownloadTask task : temp) {
            if (task != null && task.matchesId(taskId)) {
                return task;
            }
        }

        return null;
    }

    /**
     * False when either list already holds this id, or when any other active task exists. For
     * example, while one m3u8 download is running, every other id is refused.
     */
    public static boolean canStart(String taskId) {
        HttpDownloadTask httpTask = findHttpTask(taskId);
        M3u8DownloadTask m3u8Task = findM3u8Task(taskId);
        if (httpTask != null || m3u8Task != null) {
            return false;
        }

        //检查任务总数
        return !hasActiveTasks();
    }

    public static boolean isTaskRunning(String taskId) {
        HttpDownloadTask httpTask = findHttpTask(taskId);
        M3u8DownloadTask m3u8Task = findM3u8Task(taskId);
        if (httpTask != null || m3u8Task != null) {
            return true;
        }

        return false;
    }

    /**
     * Counts the non-cancelled HTTP tasks plus every m3u8 task. A cancelled HTTP task stays in
     * httpTasks until its run unwinds, but it is not counted here, so a new download may start
     * during that time.
     */
    public static boolean hasActiveTasks() {
        int counter = 0;
        //HTTP
        List<HttpDownloadTask> httpsList = new ArrayList<>();
        httpsList.addAll(httpTasks);
        for (HttpDownloadTask task : httpsList) {
            if (task != null && !task.isCancelled()) {
                counter++;
            }

        }

        //m3u8
        List<M3u8DownloadTask> list = new ArrayList<>();
        list.addAll(m3u8Tasks);
        for (M3u8DownloadTask task : list) {
            if (task != null) {
                counter++;
            }
        }

        return counter >= SINGLE_TASK_LIMIT;
    }

    public static void removeM3u8Task(M3u8DownloadTask task) {
        if (m3u8Tasks.size() > 0) {
            m3u8Tasks.remove(task);
        }
    }

    public static void removeHttpTask(HttpDownloadTask task) {
        httpTasks.remove(task);
    }

    /**
     * For HTTP tasks this only raises the cancel flag, and the task leaves the list when its run
     * ends; an m3u8 task unregisters itself inside cancel. The list refresh runs even when neither
     * task was found.
     */
    public static void stopTask(String taskId) {
        HttpDownloadTask task1 = findHttpTask(taskId);
        if (task1 != null) {
            task1.cancel();
        }

        M3u8DownloadTask task2 = findM3u8Task(taskId);

        if (task2 != null) {
            task2.cancel();
        }

        MovieTaskManager.getInstance().refreshList();
    }
}
