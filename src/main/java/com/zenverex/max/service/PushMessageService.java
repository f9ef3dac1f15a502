/*
 * Turns Firebase data messages into local notifications, using a type code in the payload to
 * choose one of five builders. Four of the builders match payload data, or the app's own movie
 * list, against local downloads from DownloadManager2 and watch history from MovieTaskManager.
 * They do this work on the RxJava io scheduler and pass the finished PushMessage to
 * NotificationHelper on the Android main thread. The plain builder instead copies payload fields
 * straight into a poster notification, and it runs only when a stored preference allows it. Most
 * steps catch and drop exceptions, so a malformed payload usually produces no notification rather
 * than a crash.
 */
package com.zenverex.max.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.EpisodeRef;
import com.zenverex.max.data.bean.EpisodeUpdate;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.MovieInfo;
import com.zenverex.max.data.bean.PushMessage;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.ui.notifications.NotificationHelper;
import com.zenverex.max.util.ListUtils;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registered as a FirebaseMessagingService; only onMessageReceived carries logic, and the other
 * overridden callbacks just delegate to the superclass.
 */
public class PushMessageService extends FirebaseMessagingService {

    // Recent Episode Notification
    private void showRecentEpisodesNotification(final RemoteMessage remoteMessage) {
        // Matching runs inside Observable.create on the io scheduler, which keeps the reads of
        // downloads and history off the main thread; the map it builds is delivered to the
        // main-thread consumer below.
        Observable.create(new Observable.OnSubscribe<Map<String, PushMessage>>() {
            @Override
            public void call(Subscriber<? super Map<String, PushMessage>> subscriber) {
                // Keyed by episode id, so each episode appears only once. When a download and a
                // history entry match the same episode, the history pass runs later and overwrites
                // the download's entry.
                Map<String, PushMessage> newUpateNotificationDatas = new HashMap<>();
                long testCurrent = System.currentTimeMillis();
                try {
                    // only items saved within the last 21 days
                    long timeThreshold = testCurrent - 1814400000L;
                    // The payload value under a decoded key is parsed as a JSON array of
                    // EpisodeRef. A parse failure, or a null list reached in a loop, lands in the
                    // catch below, and whatever was collected before that point is still emitted.
                    List<EpisodeRef> episodeRefs = JSON.parseArray(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})), EpisodeRef.class);
                    ArrayList<FavoriteBean> favoriteBeens = DownloadManager2.getInstance().getDownloadedMovies();
                    if (favoriteBeens != null && favoriteBeens.size() > 0) {
                        ListUtils.sortByDateDesc(favoriteBeens);
                        // Every reference is compared with every recent download, so the cost is
                        // references times downloads. The download's movieId passes through
                        // stripExtension before it is compared with the reference id.
                        for (EpisodeRef episodeRef : episodeRefs) {
                            for (FavoriteBean movie : favoriteBeens) {
                                if (movie.savedate.getTime() > timeThreshold) {
                                    String key = MovieTaskManager.getInstance().stripExtension(movie.movieId);
                                    if (TextUtils.equals(key, episodeRef.id)) {
                                        PushMessage newData = new PushMessage();
                                        newData.setCtype("100");
                                        newData.setFrom("3");
                                        newData.setFb_Id(key);
                                        newData.setTTname(movie.getTitle());
                                        newData.setUrl(movie.postUrl);
                                        newData.setMid(key);
                                        newData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString48);
                                        newData.setTTeps(episodeRef.eps_key);
                                        newData.setEid(episodeRef.eps_id);
                                        newData.setEps_num(episodeRef.eps_state);
                                        newData.setTTid(episodeRef.eps_id);
                                        // The notification title is copied from the payload rather
                                        // than built here.
                                        newData.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                        newUpateNotificationDatas.put(newData.getEid(), newData);
                                    }
                                }
                            }
                        }
                    }

                    // The same matching is repeated against the filtered watch history, but here
                    // movieId is compared as it is, without stripExtension.
                    ArrayList<WatchHistory> playHistories = MovieTaskManager.getInstance().getHistory();
                    playHistories = ListUtils.filterHistory(playHistories);
                    if (playHistories != null && playHistories.size() > 0) {
                        ListUtils.sort(playHistories);
                        for (EpisodeRef episodeRef : episodeRefs) {
                            for (WatchHistory history : playHistories) {
                                if (history.savedate.getTime() > timeThreshold && TextUtils.equals(history.movieId, episodeRef.id)) {
                                    PushMessage newData = new PushMessage();
                                    newData.setCtype("100");
                                    newData.setFrom("3");
                                    newData.setFb_Id(history.movieId);
                                    newData.setTTname(history.getTitle());
                                    newData.setUrl(history.postUrl);
                                    newData.setMid(history.movieId);
                                    newData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString48);
                                    newData.setTTeps(episodeRef.eps_key);
                                    newData.setEid(episodeRef.eps_id);
                                    newData.setEps_num(episodeRef.eps_state);
                                    newData.setTTid(episodeRef.eps_id);
                                    newData.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    newUpateNotificationDatas.put(newData.getEid(), newData);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // onNext runs even when nothing matched or an exception cut matching short; the
                // consumer then sees an empty map and shows nothing.
                subscriber.onNext(newUpateNotificationDatas);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Map<String, PushMessage>>() {
            @Override
            public void call(Map<String, PushMessage> newDatas) {
                if (newDatas.size() > 0) {
                    // Builds one line that lists every matched episode. With S as the decoded
                    // separator, two entries give "'A' S3,'B' S5,", and the substring up to the
                    // last comma removes only the trailing comma, even if a title contains commas.
                    // HashMap order is unspecified, so the listing order need not follow the
                    // payload.
                    String content = "";
                    Set<String> idsSet = newDatas.keySet();
                    for (String key : idsSet) {
                        PushMessage notificationData = newDatas.get(key);
                        content += "'" + notificationData.getTTname() + "' " + StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationData.getTTeps() + ",";
                    }
                    content = content.substring(0, content.lastIndexOf(","));
                    // Only the first key is used, because of the break. That entry carries the
                    // combined text as its name, so all matched episodes share a single
                    // notification.
                    for (String key : idsSet) {
                        PushMessage notificationData = newDatas.get(key);
                        notificationData.setTTname(content);
                        NotificationHelper.getInstance(App.getAppContext()).showEidNotification(notificationData);
                        break;
                    }
                }
            }
        });
    }

    // Plain Notification
    private void showPlainNotification(final RemoteMessage remoteMessage) {
        // Runs synchronously in the caller. Payload keys that are missing yield null values, which
        // are passed on unchanged.
        Map<String, String> thisMap = remoteMessage.getData();
        String movieTitle = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String poster = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String extraValue = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String fbId = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String movieUrl = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String eid = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String extraParam = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

        PushMessage notificationData = new PushMessage();
        notificationData.setTitle(title);
        notificationData.setText(movieTitle);
        notificationData.setPoster(poster);
        notificationData.setFb_Id(fbId);
        // The movie title serves as both the notification text and its name.
        notificationData.setTTname(movieTitle);
        notificationData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString45);
        // The target URL is assembled by SignatureUtil.buildRawUrl from the payload's URL, ids and
        // extra parameter, together with the fixed "9" argument.
        String url = SignatureUtil.buildRawUrl(movieUrl, fbId, eid, "9", extraParam);
        notificationData.setUrl(url);
        // Shown as a poster notification with 0 as the second argument, whereas the episode-list
        // builder passes 1.
        NotificationHelper.getInstance(App.getAppContext()).showPosterNotification(notificationData, 0, notificationData.getTitle());
    }

    // Episode Watch Notification
    public static void showContinueWatchingNotification(final RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<PushMessage>() {
            @Override
            public void call(Subscriber<? super PushMessage> subscriber) {
                PushMessage notificationData = null;
                try {
                    // The filtered history is copied into a fresh list, so the size check and
                    // indexing below work even when filterHistory returns null.
                    ArrayList<WatchHistory> playHistories = MovieTaskManager.getInstance().getHistory();
                    ArrayList<WatchHistory> newHistories = new ArrayList<WatchHistory>();
                    playHistories = ListUtils.filterHistory(playHistories);
                    if (playHistories != null && playHistories.size() > 0) {
                        newHistories.addAll(playHistories);
                    }
                    if (newHistories.size() > 0) {
                        // After ListUtils.sort, only the first entry is considered as the
                        // candidate; no other history entry can be notified.
                        ListUtils.sort(newHistories);
                        WatchHistory playHistory = newHistories.get(0);
                        // Progress is computed as a float ratio. For example, 1800 of 3600 gives
                        // 0.5 and passes the 0.9 limit, while 3300 of 3600 gives about 0.92 and
                        // nothing is shown. A total of zero gives NaN or Infinity; both fail the
                        // comparison, so again nothing is shown.
                        float persentage = (float) playHistory.playProgress / (float) playHistory.totalPlayProgress;
                        boolean b = persentage < 0.9;
                        if (b) {
                            // The last notified movie id is kept in preferences and toggled. If
                            // the same movie is the candidate again, the stored id is cleared and
                            // no notification is made, so repeated messages about one movie notify
                            // only on every second message.
                            String lastSavedMovieId = SpUtil.getString(App.getAppContext(), StringConstants.KEY_LAST_CONTINUE_MOVIE, "");
                            String movieId = newHistories.get(0).movieId;
                            if (TextUtils.equals(lastSavedMovieId, movieId)) {
                                SpUtil.putString(App.getAppContext(), StringConstants.KEY_LAST_CONTINUE_MOVIE, "");
                            } else {
                                Map<String, String> thisMap = remoteMessage.getData();
                                // The id is stored before the message is built, so the next push
                                // can detect the repeat.
                                SpUtil.putString(App.getAppContext(), StringConstants.KEY_LAST_CONTINUE_MOVIE, newHistories.get(0).movieId);
                                notificationData = new PushMessage();
                                notificationData.setCtype("4");
                                notificationData.setFrom("4");
                                notificationData.setFb_Id(playHistory.movieId);
                                notificationData.setTTname(playHistory.getTitle());
                                notificationData.setUrl(playHistory.postUrl);
                                notificationData.setMid(playHistory.movieId);
                                notificationData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString48);
                                notificationData.setTTeps(playHistory.eName);
                                // The history entry's eps_cnts value is used as the episode id.
                                notificationData.setEid(playHistory.eps_cnts);
                                notificationData.setTitle(thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // notificationData stays null when any check fails or an exception occurs; the
                // consumer skips null.
                subscriber.onNext(notificationData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PushMessage>() {
            @Override
            public void call(PushMessage newData) {
                if (newData != null) {
                    NotificationHelper.getInstance(App.getAppContext()).showEpisodeNotification(newData);
                }
            }
        });
    }


    // New Movie Notification
    public static void showDubNotification(final RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<PushMessage>() {
            @Override
            public void call(Subscriber<? super PushMessage> subscriber) {
                PushMessage notificationData = null;
                try {
                    ArrayList<MovieInfo> movies = MovieTaskManager.getInstance().getMovieSummaries();
                    ArrayList<WatchHistory> playHistories = MovieTaskManager.getInstance().getHistory();
                    playHistories = ListUtils.filterHistory(playHistories);
                    // Both the movie summaries and the filtered history must be non-empty before
                    // any movie is chosen.
                    if (movies == null || movies.size() < 1 || playHistories == null || playHistories.size() < 1) {
                        // nothing is emitted in this case
                        return;
                    }
                    ListUtils.sort(playHistories);
                    // Walks the summaries in the order they are given and takes the first movie
                    // whose dub is "1" and which has no history entry with the same id. The break
                    // ensures at most one notification. The inner loop keeps scanning after a hit,
                    // since it only sets the flag.
                    for (MovieInfo movieInfo : movies) {
                        String mId = movieInfo.id;
                        boolean isInHis = false;
                        for (WatchHistory history : playHistories) {
                            if (TextUtils.equals(mId, history.movieId)) {
                                isInHis = true;
                            }
                        }
                        if (!isInHis) {
                            if (TextUtils.equals(movieInfo.dub, "1")) {
                                Map<String, String> thisMap = remoteMessage.getData();
                                notificationData = new PushMessage();
                                notificationData.setCtype("4");
                                notificationData.setFrom("1");
                                notificationData.setFb_Id(movieInfo.id);
                                notificationData.setTTname(movieInfo.title);
                                // The movie's cover is stored as the notification URL.
                                notificationData.setUrl(movieInfo.cover);
                                notificationData.setMid(movieInfo.id);
                                notificationData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString48);
                                notificationData.setTitle(thisMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                subscriber.onNext(notificationData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PushMessage>() {
            @Override
            public void call(PushMessage newData) {
                if (newData != null) {
                    // Shown through the same showEpisodeNotification call as the continue-watching
                    // builder.
                    NotificationHelper.getInstance(App.getAppContext()).showEpisodeNotification(newData);
                }
            }
        });
    }

    public static void showEpisodeListNotification(String ctype, final RemoteMessage remoteMessage) {
        Observable.create(new Observable.OnSubscribe<List<PushMessage>>() {
            @Override
            public void call(Subscriber<? super List<PushMessage>> subscriber) {
                List<EpisodeUpdate> episodeUpdates = null;
                // A parse failure leaves episodeUpdates null, and the null check near the end then
                // skips matching.
                try {
                    episodeUpdates = JSON.parseArray(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})), EpisodeUpdate.class);
                } catch (Exception e) {
                }
                List<PushMessage> newUpateNotificationDatas = new ArrayList<>();
                // Index of candidate movies keyed by id. Downloads are added first and history
                // after them, so a history entry with the same id replaces a download's entry.
                Map<String, PushMessage> localDownloadedDatas = new HashMap<>();
                ArrayList<FavoriteBean> favoriteBeens = DownloadManager2.getInstance().getDownloadedMovies();
                if (favoriteBeens != null) {
                    for (FavoriteBean movie : favoriteBeens) {
                        // The size check runs before each put, so the map can reach 201 entries:
                        // at 200 the check still passes and one more entry is added.
                        if (localDownloadedDatas.size() > 200) {
                            break;
                        }
                        // Download ids pass through stripExtension so they can match the update
                        // ids and the history ids.
                        String key = MovieTaskManager.getInstance().stripExtension(movie.movieId);
                        PushMessage newData = new PushMessage();
                        newData.setCtype("5");
                        newData.setFrom("2");
                        newData.setFb_Id(key);
                        newData.setTTname(movie.getTitle());
                        newData.setUrl(movie.postUrl);
                        newData.setMid(key);
                        newData.setTTid("" + movie.listId);
                        newData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString48);
                        newData.setEid(movie.eps_cnts);
                        newData.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        localDownloadedDatas.put(key, newData);
                    }
                }

                ArrayList<WatchHistory> histories = new ArrayList<>();
                ArrayList<WatchHistory> newHistories = MovieTaskManager.getInstance().getHistory();
                newHistories = ListUtils.filterHistory(newHistories);
                if (newHistories != null) {
                    histories.addAll(newHistories);
                }
                if (histories.size() > 0) {
                    ListUtils.sort(histories);

                    // History shares the same 201-entry cap with downloads; if downloads already
                    // filled the map, no history is added.
                    for (WatchHistory history : histories) {
                        if (localDownloadedDatas.size() > 200) {
                            break;
                        }
                        PushMessage newData = new PushMessage();
                        // watched over a minute and saved within the last 21 days
                        if (history.playProgress > 60 * 1 * 1000 && System.currentTimeMillis() - history.savedate.getTime() < 1814400000L) {
                            newData.setCtype("5");
                            newData.setFrom("2");
                            newData.setFb_Id(history.movieId);
                            newData.setTTname(history.getTitle());
                            newData.setUrl(history.postUrl);
                            newData.setMid(history.movieId);
                            newData.setTTid("" + history.listId);
                            newData.setFlag(com.zenverex.max.receiver.StringConstants.encodedString48);
                            newData.setTTeps(history.eps_cnts);
                            newData.setEid(history.eps_cnts);
                            newData.setTitle(remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            localDownloadedDatas.put(history.movieId, newData);
                        }
                    }
                }

                // Each update whose id is in the index adds one entry: getNewData is called on the
                // stored entry, and the update's episode fields overwrite the copy. Unknown ids
                // are dropped, duplicate update ids each add an entry, and the result follows the
                // update order.
                if (episodeUpdates != null && episodeUpdates.size() > 0) {
                    for (EpisodeUpdate update : episodeUpdates) {
                        PushMessage localInfo = localDownloadedDatas.get(update.getId());
                        if (localInfo != null) {
                            PushMessage newData = localInfo.getNewData();
                            newData.setTTeps(update.getEps());
                            newData.setTTid(update.getId());
                            newData.setEid(update.getEid());
                            remoteMessage.getData();
                            newUpateNotificationDatas.add(newData);
                        }
                    }
                }
                // An empty list is emitted when nothing matched, and the consumer then shows
                // nothing.
                subscriber.onNext(newUpateNotificationDatas);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<PushMessage>>() {
            @Override
            public void call(List<PushMessage> newDatas) {
                // The first entry carries the combined text for all entries, joined the same way
                // as in the recent-episodes builder, and is shown as a poster notification with 1.
                if (newDatas.size() > 0) {
                    String content = "";
                    PushMessage thisNotify = newDatas.get(0);
                    for (PushMessage notificationData : newDatas) {
                        content += "'" + notificationData.getTTname() + "' " + StringDecoder.decode(new byte[]{}, new byte[]{}) + notificationData.getTTeps() + ",";
                    }
                    content = content.substring(0, content.lastIndexOf(","));
                    thisNotify.setTTname(content);
                    NotificationHelper.getInstance(App.getAppContext()).showPosterNotification(thisNotify, 1, thisNotify.getTitle());
                }
            }
        }, new Action1<Throwable>() {
            // Errors from the work above, much of which runs outside any try, end here and are
            // dropped without a notification.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Only delegates; dropped messages are not recovered or re-requested here.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // ctype is read from the payload under a decoded key. A missing or unknown value falls
        // through every branch, so no notification is made, and any exception is caught and
        // dropped below.
        try {
            String ctype = remoteMessage.getData().get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 9 progress update
            if (TextUtils.equals(ctype, "9")) {
                showContinueWatchingNotification(remoteMessage);
                // 10 episode update
            } else if (TextUtils.equals(ctype, "10")) {
                showEpisodeListNotification(ctype, remoteMessage);
                // 11 recentEpisodes update
            } else if (TextUtils.equals(ctype, "11")) {
                showRecentEpisodesNotification(remoteMessage);
                // 12 dub
            } else if (TextUtils.equals(ctype, "12")) {
                showDubNotification(remoteMessage);
                // 13 plain
            } else if (TextUtils.equals(ctype, "13")) {
                // Plain notifications are opt-in: the preference defaults to false, so nothing is
                // shown until it has been stored as true.
                boolean isGranted = SpUtil.getBoolean(App.getAppContext(), StringConstants.KEY_PLAIN_PUSH_ENABLED, false);
                if (isGranted) {
                    showPlainNotification(remoteMessage);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    /**
     * Only delegates; this class neither stores nor sends the new token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
