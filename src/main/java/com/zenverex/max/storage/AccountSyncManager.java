/*
 * Keeps the signed-in account in shared preferences as a JSON map from uid to UserInfo plus a
 * separate current-uid key, and drives syncing of watch history, favorites, downloads and message
 * records with the server. login posts the snapshot, stores the returned account through
 * saveAccount, then either uploads local records or downloads the account's records according to
 * msync, and finally closes typed activities and posts a login event. isLoggedIn and
 * getCurrentAccount re-parse the stored map on every call, so login state is whatever those two
 * preference keys hold at that moment. logout clears the current uid and session, signs out of
 * Google and Facebook, and clears cached records through pullHistory. Many of the remaining public
 * methods are aliases that delegate to these.
 */
package com.zenverex.max.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenverex.max.base.App;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.data.bean.ActionBean;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.HistoryResponse;
import com.zenverex.max.data.bean.UserResponse;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.data.bean.DownloadMovie;
import com.zenverex.max.data.bean.comment.MessageRecordResponse;
import com.zenverex.max.data.event.ScrollTopEvent;
import com.zenverex.max.data.event.SizeEvent;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.manager.ActivityStack;
import com.zenverex.max.mvc.model.UserInfo;
import com.zenverex.max.mvc.model.UserInfoResponse;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.receiver.MessageReceiver;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.FacebookLoginHelper;
import com.zenverex.max.util.GoogleAuthManager;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.api.CacheManager;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AccountSyncManager {
    /**
     * An empty snapshot returns before any request is made. Only an onEvent code of -2 shows a
     * toast; other event codes are ignored.
     */
    public static void login(final String snapshot) {
        if (TextUtils.isEmpty(snapshot)) return;

        ApiRequests.postPair(snapshot, "1", new StatusListener() {
            @Override
            public void onEvent(int what, String msg) {
                if (what == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }

            @Override
            public void onNotice(int what, String response) {
                // A response that fails to parse, or that has no data object, is treated as a
                // failed login and only shows a toast.
                UserInfoResponse userInfoResponse = JsonParser.fromJson(response, UserInfoResponse.class);
                UserInfo userInfo = userInfoResponse == null ? null : userInfoResponse.data;
                if (userInfo != null) {
                    // logtype is fixed to "3" before saving. Because saveAccount gets a null
                    // response here, the map key is the uid already inside userInfo.
                    userInfo.logtype = "3";
                    saveAccount(null, userInfo);
                    // The account is saved before syncing on purpose: syncDownload calls
                    // syncRecords, which returns early unless isLoggedIn already sees the current
                    // uid written by saveAccount. msync "0" uploads local data, "1" downloads, and
                    // any other value syncs nothing.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        uploadLocalRecords();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        syncDownload();
                    }
                    ActivityStack.finishTypedActivities();
                    EventBus.getInstance().post(ConfigKeys.EVENT_LOGIN);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
    }


    /**
     * Resets the record sync cursor to "0" so the next syncRecords fetches from the start, clears
     * the three new-record flags and asks the UI to scroll to the top. It then deletes every
     * cached record that has a non-empty root id; records with an empty root id stay in the cache.
     */
    public static void pullHistory() {
        SpUtil.putString(App.getAppContext(), StringConstants.KEY_RECORD_SYNC_DATE, "0");
        SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_NEW_RECORDS_NOTICE, false);
        SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_NEW_RECORDS_BADGE, false);
        SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_NEW_RECORDS_FLAG, false);
        EventBus.getInstance().post(new ScrollTopEvent());
        // The filter runs on the io scheduler; a null list from the query becomes an empty list,
        // so the size check in onNext cannot hit a null.
        CacheManager.getInstance().queryRecords().subscribeOn(Schedulers.io()).map(new Func1<List<ActionBean.DataBean>, List<ActionBean.DataBean>>() {
            @Override
            public List<ActionBean.DataBean> call(List<ActionBean.DataBean> list) {
                List<ActionBean.DataBean> templist = new ArrayList<>();
                if (list != null) {
                    for (ActionBean.DataBean ad : list) {
                        if (!TextUtils.isEmpty(ad.getRoot_id())) {
                            templist.add(ad);
                        }
                    }
                }
                return templist;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ActionBean.DataBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<ActionBean.DataBean> list) {
                if (list.size() > 0) {
                    CacheManager.getInstance().deleteRecords(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                }
            }
        });
    }

    /**
     * Gson returns null for an empty string, so an empty stored value yields a null map rather
     * than an empty one; callers catch the resulting exception or check for emptiness first.
     * Malformed JSON throws.
     */
    public static Map<String, UserInfo> parseAccountMap(String snapshot) {
        Type type = new TypeToken<Map<String, UserInfo>>() {
        }.getType();
        Map<String, UserInfo> fromSnapshot = new Gson().fromJson(snapshot, type);
        return fromSnapshot;
    }

    /**
     * Does nothing unless logged in. It requests records newer than the stored cursor, which
     * defaults to "0". The observable argument is stored as each record's comment read status, and
     * only a value of 0 also raises the new-record flags after insertion.
     */
    public static void syncRecords(final int observable) {
        if (!isLoggedIn()) return;
        ApiRequests.postWithUserId(SpUtil.getString(App.getAppContext(), StringConstants.KEY_RECORD_SYNC_DATE, "0"), new StatusListener() {
            @Override
            public void onEvent(int what, String msg) {
                long end = System.currentTimeMillis();
            }

            @Override
            public void onNotice(int what, String response) {
                MessageRecordResponse msgRecordBean = JsonParser.fromJson(response, MessageRecordResponse.class);

                if (msgRecordBean != null && msgRecordBean.getData() != null) {
                    List<ActionBean.DataBean> actionBeans = msgRecordBean.getData().getList();
                    if (actionBeans != null && actionBeans.size() > 0) {

                        for (ActionBean.DataBean action : actionBeans) {
                            // The date string becomes the integer push time; an empty date gives
                            // 0, while a non-numeric date makes Integer.parseInt throw out of this
                            // callback before anything is cached.
                            if (TextUtils.isEmpty(action.getDate())) {
                                action.setPush_time(0);
                            } else {
                                action.setPush_time(Integer.parseInt(action.getDate()));
                            }
                            action.setCommentReadStatus(observable);
                            // Each record's job id is copied from its own id, and the record is
                            // tagged with RECORD_FLAG before it is cached.
                            action.setJobid(action.getId());
                            action.setFlag(MessageReceiver.RECORD_FLAG);
                        }
                        // The date of the first record in the list, not the largest date, becomes
                        // the cursor for the next request. For example, a list dated 1700, 1600
                        // stores "1700".
                        SpUtil.putString(App.getAppContext(), StringConstants.KEY_RECORD_SYNC_DATE, actionBeans.get(0).getDate());

                        CacheManager.getInstance().insertRecords(actionBeans).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<ActionBean.DataBean>>() {
                            @Override
                            public void call(List<ActionBean.DataBean> actionBeans) {
                                // With observable 1, as used by syncDownload, records are inserted
                                // silently and no SizeEvent is posted.
                                if (observable == 0) {
                                    SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_NEW_RECORDS_NOTICE, true);
                                    SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_NEW_RECORDS_BADGE, true);
                                    SpUtil.putBoolean(App.getAppContext(), StringConstants.KEY_NEW_RECORDS_FLAG, true);

                                    EventBus.getInstance().post(new SizeEvent(0));
                                }
                            }
                        });
                    } else {
                        // A SizeEvent(0) is also posted when the list is empty and when the
                        // response has no data or fails to parse.
                        EventBus.getInstance().post(new SizeEvent(0));
                    }

                } else {
                    EventBus.getInstance().post(new SizeEvent(0));
                }


            }
        });
    }

    /**
     * When not logged in, or if reading the map throws, the new empty UserInfo created here is
     * returned instead of a stored account.
     */
    public static UserInfo getCurrentAccount() {
        UserInfo info = new UserInfo();
        try {
            if (isLoggedIn()) {
                String currentUid = getCurrentUid();
                info = parseAccountMap(SpUtil.getString(App.getAppContext(), StringConstants.KEY_ACCOUNTS, "")).get(currentUid);
            }
        } catch (Exception e) {
        }
        return info;
    }

    public static String getCurrentUid() {
        return SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, "");
    }

    /**
     * Only a val of exactly 1 counts; the check goes through getCurrentAccount, so it re-parses
     * the stored map each time.
     */
    public static boolean isVip() {
        return getCurrentAccount().val == 1;
    }

    //是否已登录
    public static boolean isLoggedIn() {
        // Logged in means the current uid is non-empty, the stored account JSON is non-empty, and
        // the parsed map contains that uid; any parse exception counts as logged out. logout
        // clears only the uid, so earlier accounts stay in the map.
        try {
            String uid = SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, "");
            String accountList = SpUtil.getString(App.getAppContext(), StringConstants.KEY_ACCOUNTS, "");
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(accountList)) {
                Map<String, UserInfo> maps = parseAccountMap(accountList);
                if (maps.containsKey(uid)) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static UserInfo getUserInfo() {
        return getCurrentAccount();
    }

    public static String getUserId() {
        return getCurrentUid();
    }

    public static String getAccountId() {
        return getCurrentUid();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * No separate sync state is checked; this is true exactly when isLoggedIn is.
     */
    public static boolean isSynced() {
        return isLoggedIn();
    }

    /**
     * Owner status is a master value of "1"; isSubMaster checks for "2".
     */
    public static boolean isFamilyOwner() {
        return isMaster();
    }

    /** A family member's VIP comes from the owner's subscription, not from one of its own. */
    public static boolean isThirdPartySub() {
        return isSubMaster();
    }

    public static void saveUser(UserResponse response, UserInfo userInfo) {
        saveAccount(response, userInfo);
    }

    public static void saveLoginInfo(UserResponse response, UserInfo userInfo) {
        saveAccount(response, userInfo);
    }

    // The server's msync flag: "0" keeps the local records and uploads them, "1" downloads the account's.
    public static void onSyncOff() {
        uploadLocalRecords();
    }

    /**
     * Uploads local records exactly as onSyncOff does; no flag or preference is changed.
     */
    public static void disableSync() {
        uploadLocalRecords();
    }

    public static void onSyncOn() {
        syncDownload();
    }

    public static void enableSync() {
        syncDownload();
    }

    /**
     * Only the flag "1" leads to a logout, and only when an account is logged in.
     */
    public static void updateLogout(String flag) {
        onStatusChanged(flag);
    }

    public static boolean isMaster() {
        return TextUtils.equals(getCurrentAccount().master, "1");
    }

    public static boolean isSubMaster() {
        return TextUtils.equals(getCurrentAccount().master, "2");
    }


    //获取完整数据
    public static void syncDownload() {
        // Records are fetched with observable 1, so the new-record flags stay unset. The identity
        // request is sent only from the refresh callback, so imports start after DownloadManager2
        // has finished refreshing.
        syncRecords(1);

        DownloadManager2.getInstance().refresh(new DownloadManager2.OnRefreshListener() {
            @Override
            public void onRefreshed() {
                ApiRequests.postUserIdentity(new StatusListener() {
                    @Override
                    public void onNotice(int what, String response) {
                        HistoryResponse histroyBean = JsonParser.fromJson(response, HistoryResponse.class);
                        // A missing response or data object skips all three imports; the
                        // individual lists are passed on without null checks.
                        if (histroyBean != null && histroyBean.getData() != null) {
                            HistoryResponse.DataBean importRecord = histroyBean.getData();
                            List<HistoryResponse.DataBean.Tab1Bean> rpls = importRecord.getRpls();

                            MovieTaskManager.getInstance().importHistory(rpls);
                            //收藏
                            List<FavoriteBean> cals = importRecord.getCals();
                            DownloadManager2.getInstance().importFavorites(cals);
                            //下载
                            List<DownloadMovie> ctls = importRecord.getCtls();
                            DownloadManager2.getInstance().importDownloads(ctls);
                        }
                    }

                    @Override
                    public void onEvent(int what, String msg) {

                    }
                });
            }
        });
    }


    /**
     * Builds one string map per history entry, plus a combined list in which favorites carry type
     * "1" and downloads type "2". Both lists are serialized to JSON and posted in a single
     * request; the reply is ignored.
     */
    public static void uploadLocalRecords() {

        List<Map<String, String>> uploadhistorys = new ArrayList<Map<String, String>>();
        List<WatchHistory> localhistory = MovieTaskManager.getInstance().getHistory();
        for (WatchHistory watchHistory : localhistory) {
            HashMap<String, String> map = new HashMap<String, String>();
            // A Spare2 value of 2 is sent as "1", and any other value as "0". The progress numbers
            // are sent as strings through concatenation.
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), watchHistory.Spare2 == 2 ? "1" : "0");
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), watchHistory.movieId);
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), watchHistory.listId);
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), watchHistory.playProgress + "");
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), watchHistory.totalPlayProgress + "");
            uploadhistorys.add(map);
        }

        List<Map<String, String>> uploadfavor = new ArrayList<Map<String, String>>();
        List<FavoriteBean> localfavorites = DownloadManager2.getInstance().getFavorites();
        for (FavoriteBean favoriteBean : localfavorites) {
            HashMap<String, String> map = new HashMap<String, String>();
            // Favorite movie ids pass through stripExtension before upload, while download ids
            // below are sent unchanged.
            map.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    MovieTaskManager.getInstance().stripExtension(favoriteBean.movieId));
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "1"); //type 1 -收藏,2 - 下载
            uploadfavor.add(map);
        }

        List<DownloadMovie> localdownloads = DownloadManager2.getInstance().getDownloads();
        for (DownloadMovie favoriteBean : localdownloads) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    favoriteBean.getMovie_id());
            map.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "2"); //type 1 -收藏,2 - 下载
            uploadfavor.add(map);
        }

        ApiRequests.postUserPair(JsonParser.listToJson(uploadhistorys), JsonParser.listToJson(uploadfavor), new StatusListener() {
            @Override
            public void onEvent(int what, String msg) {

                long end = System.currentTimeMillis();
            }

            @Override
            public void onNotice(int what, String response) {

                long end = System.currentTimeMillis();
            }
        });
    }


    /**
     * With a response, its uid replaces the one in userInfo, and eight fields are copied into
     * userInfo; an empty response uid returns without saving anything. With a null response,
     * userInfo.uid becomes the key.
     */
    public static void saveAccount(UserResponse response, UserInfo userInfo) {
        String uid = userInfo.uid;
        if (response != null) {
            uid = response.data.uid;
            if (TextUtils.isEmpty(uid)) return;
            userInfo.uid = uid;
            userInfo.fid = response.data.fid;
            userInfo.master = response.data.master;
            userInfo.val = response.data.val;
            userInfo.pid = response.data.pid;
            userInfo.sub = response.data.sub;
            userInfo.pn = response.data.pn;
            userInfo.expires_date_ms = response.data.expires_date_ms;
        }

        try {
            // Reads the stored map, adds or replaces the entry for this uid, and writes it back.
            // On a first login the stored string is empty, Gson yields null, and put throws, so
            // the catch writes a fresh map holding only this account; stored JSON that cannot be
            // parsed is replaced the same way.
            Map<String, UserInfo> infoMap = AccountSyncManager.parseAccountMap(SpUtil.getString(App.getAppContext(), StringConstants.KEY_ACCOUNTS, ""));
            infoMap.put(uid, userInfo);

            String accountMap = JsonParser.toJson(infoMap);

            SpUtil.putString(App.getAppContext(), StringConstants.KEY_ACCOUNTS, accountMap);
            // The current uid is written after the map, so isLoggedIn can find it in the map.
            SpUtil.putString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, uid);
        } catch (Exception e) {
            try {

                Map<String, UserInfo> infoMap = new HashMap<String, UserInfo>();
                infoMap.put(uid, userInfo);

                String accountMap = JsonParser.toJson(infoMap);

                SpUtil.putString(App.getAppContext(), StringConstants.KEY_ACCOUNTS, accountMap);
                SpUtil.putString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, uid);
            } catch (Exception e2) {
            }
        }
    }

    public static void onStatusChanged(String flag) {
        if (!TextUtils.equals("1", flag)) return;
        if (AccountSyncManager.isLoggedIn()) {
            AccountSyncManager.logout(true);
        }
    }

    /**
     * The server is notified with the current uid before it is cleared, and local state is cleared
     * without waiting for a reply. droplist controls both the logout event and the download
     * refresh.
     */
    public static void logout(boolean droplist) {
        ApiRequests.postNamedValue(SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, ""), new StatusListener() {
            @Override
            public void onEvent(int what, String msg) {
            }

            @Override
            public void onNotice(int what, String response) {

            }
        });

        SpUtil.putString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, "");
        SpUtil.putString(App.getAppContext(), StringConstants.KEY_USER_SESSION, "");
        SessionManager2.getInstance().setVipFlag(false);
        SessionManager2.getInstance().setSyncFlag(false);
        ShareUtils.refreshStatusList(App.getAppContext());

        if (droplist) {
            EventBus.getInstance().post(ConfigKeys.EVENT_LOGOUT); //登出
        }
        try {
            // Any exception thrown while signing out of Google or Facebook is swallowed, but it
            // also skips the refresh and pullHistory below.
            if (GoogleAuthManager.getInstance(null) != null) {
                if (GoogleAuthManager.getInstance(null).isSignedIn()) {
                    GoogleAuthManager.getInstance(null).signOut();
                }
            }
            FacebookLoginHelper.logOut2();

            if (SessionManager2.getInstance().isTypeCodeTwo() && droplist) {
                DownloadManager2.getInstance().refresh(null);
            }
            // Resets the record cursor and deletes cached records, so the next login starts
            // syncing records from the beginning.
            pullHistory();
        } catch (Exception e) {
        }
    }
}
