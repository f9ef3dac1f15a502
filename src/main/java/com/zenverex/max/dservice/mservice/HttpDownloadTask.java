/*
 * Callable that streams one url to a file and can resume a partial download. resolveLocalLength
 * takes the existing file length as the offset, and buildRequest turns a non-zero offset into a
 * range header. downloadBody then appends or overwrites depending on the Content-Range the server
 * returns. Progress and status reach the listener chunk by chunk, and cancel() is a flag polled
 * between chunks. Failures whose message matches certain decoded patterns go through an async url
 * check that re-runs the whole download; all other failures end the task with an error status.
 */
package com.zenverex.max.dservice.mservice;

import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.dservice.HttpClientHolder;
import com.zenverex.max.util.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpDownloadTask implements Callable<String> {
    /**
     * Status codes handed to DownloadListener.onStatus; M3u8DownloadTask reports with these same
     * values.
     */
    public final static int STATUS_DONE         = 0;  // after done
    public final static int STATUS_PAUSED       = 1;  // after paused
    public final static int STATUS_FAILED_RETRY = 2;  // retry error
    public final static int STATUS_IDLE         = 3;
    public final static int STATUS_ERROR        = 4;  // after emit error

    private final String taskId;
    private DownloadListener listener;
    private String errorMessage = null;
    private String url;
    private String filePath;
    /**
     * Written by cancel() from another thread and read between chunks in downloadBody.
     */
    private boolean cancelled = false;
    /**
     * Assigned by resolveLocalLength, so that call must run before downloadBody uses this field.
     */
    private File outputFile;

    public HttpDownloadTask(String taskId, String url, String filePath, DownloadListener listenerr) {
        this.url = url;
        this.taskId = taskId;
        this.filePath = filePath;
        this.listener = listenerr;
    }

    /**
     * A non-2xx response is closed and rethrown with a message such as "HTTP 404", which
     * downloadWithRetry then sorts by its text.
     */
    private void downloadBody(Call call,long range) throws IOException {
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();

        String contentRange = response.headers().get("Content-Range");

        InputStream data = body.byteStream();
        // A ranged response only carries the remaining bytes, so the offset is added back: 4000
        // bytes on disk plus a 6000-byte body gives a total of 10000.
        long totalSize = range == 0 ? body.contentLength() : body.contentLength() + range;

        //如果返回的文件大小不包含之前已下载的文件大小，重新从0开始下载
        FileOutputStream fos;
        // Appends only when the server echoes a Content-Range that contains the requested offset,
        // as "4000" inside "bytes 4000-9999/10000". Without that header the response is taken as
        // the whole file and the file is truncated.
        if (contentRange == null || !contentRange.contains(Long.toString(range))) {
            fos = new FileOutputStream(outputFile, false);
        } else {
            fos = new FileOutputStream(outputFile, true);
        }

        byte[] buffer = new byte[2048];
        try {
            while (true) {
                int length = data.read(buffer);
                if (length == -1) break;

                // The flag is checked after a chunk is read but before it is written, so that
                // chunk is dropped. The file keeps only whole earlier writes, and the next attempt
                // resumes from its length.
                if (cancelled) {
                    fos.close();
                    data.close();
                    notifyStatus(STATUS_PAUSED, null);
                    return;
                }

                fos.write(buffer, 0, length);
                // The current size is read from the file, so it includes bytes appended in earlier
                // runs. The third value is this chunk's size, at most 2048, which the listener
                // names speed.
                notifyProgress(totalSize, outputFile.length(), length);
            }
            fos.flush();
        } finally {
            // Also runs after the early return on cancel, so the streams are closed a second time.
            fos.close();
            data.close();
        }
    }

    /**
     * A missing file gives 0, so the first attempt sends no range offset.
     */
    private long resolveLocalLength() {
        outputFile = new File(filePath);
        if (outputFile.exists()) {
            return outputFile.length();
        }
        return 0;
    }

    private void notifyStatus(int status, String message) {
        if (listener != null)
            listener.onStatus(taskId, status, message);
    }

    private void notifyProgress(long totalSize, long current, long delta){
        if (listener != null)
            listener.onProgress(taskId, totalSize, current, delta);
    }

    private Request buildRequest(long range) {
        Request.Builder request_builder = new Request.Builder();
        request_builder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Request request;
        if(range > 0) {
            // An offset of 4000 yields the decoded prefix followed by "4000-", an open-ended range
            // starting at that byte.
            String range_text = StringDecoder.decode(new byte[]{}, new byte[]{}) + range + "-";
            request = request_builder.url(url).header(StringDecoder.decode(new byte[]{}, new byte[]{}), range_text).build();
        }else {
            // Without an offset the same header gets a fixed decoded value instead.
            request = request_builder.url(url).header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        }
        return  request;
    }

    /**
     * The offset is worked out again from disk on every attempt, so a re-run after
     * fetchFromFallback resumes where the last attempt stopped.
     */
    private void downloadWithRetry() {
        long range = resolveLocalLength();
        Request request = buildRequest(range);
        Call call = HttpClientHolder.getClient().newCall(request);
        try {
            downloadBody(call, range);
            // The task leaves the manager's list whether the transfer finished or was paused. Only
            // a finished run reports done, because a paused run has already reported its own
            // status.
            DownloadManager3.removeHttpTask(this);
            if (!cancelled) notifyStatus(STATUS_DONE, null);
        } catch (IOException e) {
            // Four message patterns lead to fetchFromFallback instead of an error status. The
            // exception is expected to carry a message, since getMessage() is dereferenced
            // directly.
            if (e.getMessage().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fetchFromFallback();
            }else if (e.getMessage().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fetchFromFallback();
            }else if(e.getMessage().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                fetchFromFallback();
            }else if(e.getMessage().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || e.getMessage().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                fetchFromFallback();
            }else {
                // Any other failure is final: the task is unlisted and the exception message goes
                // to the listener.
                DownloadManager3.removeHttpTask(this);
                notifyStatus(STATUS_ERROR, e.getMessage());
            }
        }
    }

    /**
     * On success the whole download runs again from the callback, so repeated matching failures
     * keep coming back through this check. On failure the listener gets the retry status, and the
     * task stays in the manager's list.
     */
    private void fetchFromFallback()  {
        ApiRequests.loadAsyncSimple(url, new StatusListener() {
            @Override
            public void onEvent(int code, String message) {
                notifyStatus(STATUS_FAILED_RETRY, message);
            }

            @Override
            public void onNotice(int code, String message) {
                downloadWithRetry();
            }
        });
    }

    @Override
    public String call() throws Exception {
        downloadWithRetry();
        return null;
    }

    public boolean matchesId(String otherId) {
        if (otherId != null && taskId != null && taskId.equals(otherId)) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isCancelled() {
        return cancelled;
    }

    //异步发送网络请求，返回成功后再去下载
    public void requestAndStart() {
        ApiRequests.loadAsync(url, new StatusListener() {
            @Override
            public void onEvent(int code, String message) {
                notifyStatus(STATUS_FAILED_RETRY, message);
            }

            @Override
            public void onNotice(int code, String message) {
                DownloadManager3.startHttpTask(HttpDownloadTask.this);
            }
        });
    }

    /**
     * Only raises the flag; a running transfer notices it after its next read.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Shared by the HTTP and m3u8 tasks; the task id identifies which download each callback
     * belongs to.
     */
    public interface DownloadListener {
        void onStatus(String taskId, int status, String msg);

        void onProgress(String taskId, long totalSize, long currentSize, long speed);
    }
}
