/*
 * Singleton queue that resolves a download link for each episode and then hands the episode to
 * DownloadService, one episode at a time. addToQueue posts message 0, and the handler starts the
 * front episode only while ready is true. startQueuedDownload clears ready and checks the
 * episode's url. A working url is dispatched as it is; otherwise the old file is deleted and a new
 * link is fetched through a report request, picking ost6 or dub6 and checking it again. Every
 * path, failed or not, ends in dispatchToService, which sets ready back to true, starts the
 * service and posts message 0 for the next episode.
 */
package com.zenverex.max.dservice.mservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.App;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.DownloadEpisode;
import com.zenverex.max.data.bean.MovieDetailBean;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.util.FileUtils;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class VideoDownloadManager {
    private static VideoDownloadManager instance;
    private Context appContext;
    private Handler handler;
    /**
     * Episodes waiting for link resolution, taken from the front by the handler.
     */
    private List<DownloadEpisode> pendingQueue;
    /**
     * False while one episode's link is being resolved. Only dispatchToService sets it back to
     * true, so at most one resolution runs at a time.
     */
    private boolean ready;

    String customSource = "";
    private String sourceUrl;
    private HashMap<String, String> requestHeaders;

    public static VideoDownloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoDownloadManager.class) {
                if (instance == null) {
                    instance = new VideoDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Splits on a decoded separator, which split treats as a regex. Two or more fields return the
     * first; one field returns the input unchanged; null or empty returns "".
     */
    public String parseSeriesId(String value) {
        if (TextUtils.isEmpty(value))
            return "";

        String[] fields = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fields.length > 1)
            return fields[0];

        return value;
    }

    /**
     * Returns the first field, or the input itself when split gives no fields, as for a value made
     * only of separators. A null value is not checked, so split throws NullPointerException.
     */
    public String parseTvId(String value) {
        String fields[] = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fields.length > 0)
            return fields[0];

        return value;
    }

    /**
     * A value with two or more fields yields its second field; a single-field value comes back
     * whole, and null or empty gives "".
     */
    public String parseEpisodeNo(String value) {
        if (TextUtils.isEmpty(value))
            return "";

        String fields[] = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fields.length > 1)
            return fields[1];

        return value;
    }

    /**
     * Keeps group 1 of the last match found, or "" when nothing matches or the regex is empty. The
     * pattern must define group 1, or group(1) throws.
     */
    public String extractRegexGroup(String regex, String source){
        String result = "";
        if(regex==null || regex.isEmpty())
            return result;

        Pattern mp = Pattern.compile(regex);
        Matcher mc = mp.matcher(source);
        while (mc.find()){
            MatchResult mr = mc.toMatchResult();
            result = mr.group(1);
            System.out.println();
        }
        return result;
    }

    public VideoDownloadManager() {
        appContext = ResourceUtils.getContext();
        // A Handler built with no arguments binds to the looper of the creating thread, so the
        // first getInstance call must happen on a thread that has a looper.
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Only the front episode is taken, and only when no resolution is in
                        // flight. Otherwise it waits for the next message 0, which
                        // dispatchToService posts when the current resolution ends.
                        if (ready && pendingQueue != null && pendingQueue.size() > 0) {
                            DownloadEpisode episode = pendingQueue.get(0);
                            pendingQueue.remove(0);
                            startQueuedDownload(episode);
                        }
                        break;
                }
            }
        };

        pendingQueue = new ArrayList<>();
        ready = true;
    }

    //将下载任务加入队列，等待被消费
    public void addToQueue(DownloadEpisode downloadEpisode) {
        // An episode already queued, judged by equals, is not added twice.
        if (pendingQueue != null && pendingQueue.size() > 0) {
            if (!pendingQueue.contains(downloadEpisode))
                pendingQueue.add(downloadEpisode);
        } else {
            pendingQueue.add(downloadEpisode);
        }

        // Every add posts message 0, so an idle manager starts the new episode at once.
        sendUpdateMessage();
    }

    //从队列中取出一个任务开始请求缓存地址
    public void startQueuedDownload(DownloadEpisode episode) {
        // A direct call made while another resolution is running returns without queuing the
        // episode.
        if (!ready)
            return;

        ready = false;
        // A successful url check dispatches the episode unchanged. A failed check deletes any
        // existing file in the background and fetches a fresh link at the same time.
        ApiRequests.loadAsync(episode.downUrl, new StatusListener() {
            @Override
            public void onEvent(int code, String message) {
                ThreadUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (FileUtils.exists(episode.path))
                            FileUtils.deleteFile(episode.path);
                    }
                });
                prepareDownload(episode);
            }

            @Override
            public void onNotice(int code, String message) {
                dispatchToService(episode);
            }
        });
    }

    /**
     * Converts the time to whole seconds, for example 12345678 ms becomes "12345", and passes it
     * along with the link request; the Android id result is not kept.
     */
    private void prepareDownload(DownloadEpisode episode) {
        SignatureUtil.getAndroidId(App.getInstance());
        long currentTimeSeconds = System.currentTimeMillis() / 1000L;
        String sec = currentTimeSeconds + "";
        requestDownloadLink(episode, sec);
    }

    private void requestDownloadLink(DownloadEpisode episode, String sec) {
        fetchVideoLinks(episode, sec);
    }

    // Resolves a series source: the custom source if set, otherwise the series detail request
    private void requestSeriesSource(DownloadEpisode episode, String sec) {
        if (!TextUtils.isEmpty(customSource)) {
            startDownloadWithSource(episode, customSource, sourceUrl, sec, requestHeaders);
        } else if (!TextUtils.isEmpty(parseEpisodeNo(episode.getList_id()))) {
            ApiRequests.loadSeriesDetail(parseSeriesId(episode.getList_id()), new StatusListener() {
                @Override
                public void onEvent(int code, String message) {
                    System.out.println();
                    startDownloadWithSource(episode, "", "", sec, requestHeaders);
                }

                @Override
                public void onNotice(int code, String message) {
                    MovieDetailBean detail = JsonParser.fromJson(message, MovieDetailBean.class);
                    if (detail != null) {
                        MovieDetailBean.MovieTVSeriesMyflixerDetailBean2 data = detail.data;
                        if (data != null && !TextUtils.isEmpty(data.source)) {
                            AccountSyncManager.updateLogout(detail.data.logout);
                            sourceUrl = detail.data.source;
                            requestHeaders = detail.data.mheader;
                            startDownloadWithSource(episode, customSource, detail.data.source, sec, requestHeaders);
                            return;
                        }
                    }
                    startDownloadWithSource(episode, "", "", sec, requestHeaders);
                }
            });
        } else {
            fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the tv id with the timestamp and picks a link from the response. spare3 of 1 accepts
     * only ost6, 2 accepts only dub6, and any other value prefers ost6 and then dub6. A missing
     * link or a failed request still dispatches the episode through fallbackDownload.
     */
    private void fetchVideoLinks(DownloadEpisode episode, String sec) {
        RequestHelper.submitReport(parseTvId(episode.getTvId()), "" + sec, new ErrorHandlingCallback<MovieShareBean>() {
            @Override
            public void onSuccess(Call<MovieShareBean> call, Response<MovieShareBean> response) {
                if (response == null || response.body() == null) {
                    fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                MovieShareBean data = response.body();

                if (episode.getSpare3() == 1) {
                    if (TextUtils.isEmpty(data.data.ost6)) {
                        fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }else {
                        // Both type fields are set before the link check; startDownloadFromUrl
                        // later replaces playingType with 4 if the check succeeds.
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownloadFromUrl(data.data.ost6, episode);
                    }
                } else if (episode.getSpare3() == 2) {
                    if (TextUtils.isEmpty(data.data.dub6)) {
                        fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }else {
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownloadFromUrl(data.data.dub6, episode);
                    }
                } else {
                    if(!TextUtils.isEmpty(data.data.ost6)){
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownloadFromUrl(data.data.ost6, episode);
                    }else if(!TextUtils.isEmpty(data.data.dub6)){
                        episode.playingType = 6;
                        episode.isPlayNowUrlType = 5;
                        startDownloadFromUrl(data.data.dub6, episode);
                    }else {
                        fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                System.out.println();
            }

            @Override
            public void onFailure(Call<MovieShareBean> request, Throwable throwable) {
                fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println();
            }
        });
    }

    /**
     * On success the episode's url is replaced by the checked link before dispatch. On failure the
     * episode keeps its old url and is dispatched anyway.
     */
    private void startDownloadFromUrl(String downLink, DownloadEpisode episode) {
        ApiRequests.loadAsync(downLink, new StatusListener() {
            @Override
            public void onEvent(int code, String message) {
                fallbackDownload(episode, message);
            }

            @Override
            public void onNotice(int code, String message) {
                episode.playingType = 4;
                episode.downUrl = downLink;
                dispatchToService(episode);
            }
        });
    }


    private void startDownloadWithSource(DownloadEpisode episode, String theCusSource, String theSource, String sec, HashMap<String, String> theHeaderMap) {
        episode.playingType = 5;
        episode.isPlayNowUrlType = 4;
        fallbackDownload(episode, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Every resolution path ends here. It clears the busy state, sends the item to the service,
     * and posts message 0 so the next queued episode can start.
     */
    private void dispatchToService(DownloadEpisode downloadEpisode) {
        ready = true;
        MovieDownloadItem item = toDownloadItem(downloadEpisode);
        item.status = 300;
        startDownloadService(DownloadService.ACTION_UPSERT, item);

        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }

    private void startDownloadService(String action, MovieDownloadItem info) {
        Intent intent = new Intent(appContext, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        intent.setAction(action);
        // From Android O on the service is started with startForegroundService, which requires the
        // service to call startForeground soon after; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.startForegroundService(intent);
        } else {
            appContext.startService(intent);
        }
    }

    /**
     * Dispatches the episode with whatever downUrl it holds, whatever message is passed in.
     */
    private void fallbackDownload(DownloadEpisode episode, String msg) {
        dispatchToService(episode);
    }

    private MovieDownloadItem toDownloadItem(DownloadEpisode ep){
        MovieDownloadItem item = new MovieDownloadItem();
        item.status = ep.downStatus;
        // List id, tv id, list title and file name are joined with decoded separators and end in
        // "." plus a decoded suffix. movieId is the tv id, which DownloadManager3 uses as the task
        // id, so two episodes with the same tv id cannot run at once.
        item.name = ep.getList_id() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ep.getTvId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ep.listTitle +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ep.fileName +
                "." +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        item.url = ep.downUrl;
        item.movieId = ep.getTvId();
        item.path = ep.path;
        return item;
    }

    /**
     * Posts message 0 without checking any state; the handler decides whether anything starts.
     */
    public void sendUpdateMessage() {
        Message message = new Message();
        message.what = 0;
        handler.sendMessage(message);
    }
}
