/*
 * Adapts a segment-based downloader to the same listener that HTTP downloads use. start hands the
 * downloader the file path and url along with a callback object, and the callbacks become
 * onProgress and onStatus calls. Progress is reported as segment position out of segment total,
 * not in bytes. Success, error and cancel each take the task off DownloadManager3's m3u8 list,
 * which frees the single download slot.
 */
package com.zenverex.max.dservice.mservice;

import android.text.TextUtils;

import com.zenverex.max.base.App;

public class M3u8DownloadTask {
    private com.hdl.m3u8.b m3u8Downloader;

    private HttpDownloadTask.DownloadListener listener;

    private String errorMessage = null;
    private boolean finished = false;

    private String taskId;
    private String url;
    private String filePath;

    private long lastLoaded = 0;
    /**
     * Set by the b callback and read by the c callback, so each progress report uses the most
     * recent counts.
     */
    private int totalSegments;
    private int currentSegment;

    public M3u8DownloadTask(String taskId, String url, String filePath, HttpDownloadTask.DownloadListener listener) {
        this.url = url;
        this.taskId = taskId;
        this.filePath = filePath;
        this.listener = listener;

        m3u8Downloader = new com.hdl.m3u8.b(taskId);
    }

    private void notifyStatus(int status, String msg) {
        if (listener != null) listener.onStatus(taskId, status, msg);
    }

    private void notifyProgress(long totalSize, long current, long delta) {
        if (listener != null) {
            listener.onProgress(taskId, totalSize, current, delta);
        }
    }

    public boolean matchesId(String otherId) {
        if (!TextUtils.isEmpty(otherId) && taskId.equals(otherId)) {
            return true;
        }
        return false;
    }

    public void start() {
        m3u8Downloader.A(filePath);
        m3u8Downloader.z(filePath);
        m3u8Downloader.m(App.getAppContext(), url, new com.hdl.m3u8.e.d() {
            @Override
            public void b(long totalSize, int ts, int position) {
                totalSegments = ts;
                currentSegment = position;
            }

            @Override
            public void c(long newLoaded) {
                // Progress is not reported whenever the downloader's v() returns false.
                if (!m3u8Downloader.v()) {
                    return;
                }

                // Segment counts fill the size arguments: at segment 12 of 40 the listener gets
                // total 40 and current 12, with the newly loaded amount as its third value.
                notifyProgress(totalSegments, currentSegment, newLoaded);
            }

            @Override public void onStart() { }

            @Override
            public void onError(Throwable errorMsg) {
                // The task is removed before the listener hears of it, so a listener that calls
                // canStart already finds the slot free.
                DownloadManager3.removeM3u8Task(M3u8DownloadTask.this);
                notifyStatus(HttpDownloadTask.STATUS_ERROR, errorMsg.getMessage());
            }

            @Override
            public void onSuccess() {
                DownloadManager3.removeM3u8Task(M3u8DownloadTask.this);
                notifyStatus(HttpDownloadTask.STATUS_DONE, null);
            }
        });
    }

    /**
     * Does nothing if no downloader exists. Otherwise the task is unlisted first and then D() is
     * called on the downloader; no status is sent to the listener here.
     */
    public void cancel() {
        if (m3u8Downloader != null) {
            DownloadManager3.removeM3u8Task(this);
            m3u8Downloader.D();
        }
    }
}
