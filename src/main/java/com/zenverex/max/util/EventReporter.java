/*
 * Builds analytics events and posts them as flat string maps. Each method that sends one gets a
 * fresh map of shared device, app and account fields from buildCommonParams, adds an id taken from
 * Endpoints and its own fields under keys produced by StringDecoder.decode, and passes the map to
 * send. send does nothing when RequestHelper.isEnabled() is false. Otherwise it turns null values
 * into empty strings, appends the event to the running text in SessionManager2.cachedKey and posts
 * the map through ApiRequests.postMapParams. Some methods append their own entry to that same
 * trail before calling send, so one call can leave two entries, and some only forward to another
 * method with their arguments in new positions.
 */
package com.zenverex.max.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.StyleBean;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.ads.callback.BillingManager;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.share.ShareHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件上报工具类
 */
public class EventReporter {

    /**
     * Cached StorageManager that hasRemovableStorage fetches on its first call and reuses
     * afterwards. It is the only state this class keeps; the rest of the shared state lives in
     * SessionManager2, preferences and the account helpers.
     */
    private static StorageManager storageManager;

    /**
     * Sends an event under EVENT_SESSION. reportSessionDetail, reportDownloadTask and
     * reportDeviceMeta use the same id, so these events differ only in their extra fields. String
     * arguments are put as given, so a null one reaches send as null and goes out as an empty
     * string. The int state is put last as decimal text, so state 2 becomes "2".
     */
    public static void reportSessionInfo(String invitecode, String oldsessionid, int state, String message, String sessionid) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SESSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), invitecode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oldsessionid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + state);
        send(param);
    }

    /**
     * Puts the caller's strings unchanged. Because duration is a String here, no unit or number
     * format is checked, and a null duration or version is sent empty once send runs
     * fillMissingValues.
     */
    public static void reportAppState(String invitecode, String app_oldversion, String app_newversion, String action, String duration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_APP_STATE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), invitecode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_oldversion);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_newversion);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        send(param);
    }

    /**
     * Unlike most methods, it passes App.getAppContext() to buildCommonParams instead of
     * App.getInstance().getApplicationContext(). buildCommonParams still reads several values
     * through ResourceUtils and App contexts of its own, so the shared fields come out the same
     * either way.
     */
    public static void reportUserId(String user_id) {
        Map<String, String> param = buildCommonParams(App.getAppContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_USER_ID);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user_id);
        send(param);
    }

    /**
     * Carries app_oldversion in addition to the fields of reportSessionInfo. The parameter order
     * differs from reportSessionInfo (message comes after state, and oldsessionid after message),
     * so callers switching between the two must reorder their arguments.
     */
    public static void reportSessionDetail(String invitecode, String app_oldversion,
                                           int state, String message, String oldsessionid, String sessionid) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SESSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), invitecode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_oldversion);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oldsessionid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + state);
        send(param);
    }

    /**
     * Three caller strings on top of the shared fields. Any that are null are sent empty after
     * fillMissingValues.
     */
    public static void reportPlayback(String currentAccount, String app_name, String action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PLAYBACK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentAccount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_name);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        send(param);
    }

    /**
     * Mixes the caller's numbers with state read at call time: a PREF_TYPE preference, whether the
     * screen is on, the PREF_STATUS preference and ScreenUtil's screen state. Two calls with the
     * same arguments can therefore send different events. enableTime is a long and is sent as its
     * full decimal text.
     */
    public static void reportDeviceStatus(int duration, int frequency, long enableTime) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DEVICE_STATUS);
        // The cast and the unboxing into int need the stored preference to be an Integer; 1 is
        // passed as the fallback value.
        int type = (Integer) SharedPrefsHelper.getPreference(App.getInstance(), StringConstants.PREF_TYPE, 1);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration);
        // The screen being on is sent as "1" and off as "0", evaluated when the event is built
        // rather than when it is posted.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isScreenOn() ? "1" : "0");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + frequency);
        // PREF_STATUS is read as a string, with "0" when absent. reportPageView, reportTaskResult
        // and reportSubscription read the same preference, so these events agree on it at a given
        // moment.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtil.getString(ResourceUtils.getContext(), StringConstants.PREF_STATUS, "0"));
        // ScreenUtil.getScreenState takes the application context from App rather than
        // ResourceUtils; its result is put as returned.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getScreenState(App.getAppContext()));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + enableTime);
        send(param);
    }

    /**
     * Also goes out under EVENT_SESSION. id and app_name are put directly, so a null there is
     * blanked by send. day, ver and the status strings go through "" + value, so a null among them
     * is sent as the four-letter text "null" instead of an empty string.
     */
    public static void reportDownloadTask(String id, String app_name, int out_id, String day, String ver, String down_status,
                                          String net_status, String video_status, String network) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SESSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_name);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + out_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + day);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ver);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + down_status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + net_status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + video_status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + network);
        send(param);
    }

    /**
     * searchType and state are sent as decimal text. keyWord goes through concatenation, so a null
     * keyword is sent as "null" rather than blanked.
     */
    public static void reportSearch(int searchType, int state, String keyWord) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SEARCH);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + searchType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + state);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + keyWord);
        send(param);
    }

    /**
     * Uses EVENT_DEVICE_STATUS like reportDeviceStatus but with a smaller set of fields: the page,
     * the stored PREF_STATUS value (default "0") and the behavior number as text.
     */
    public static void reportPageView(String page, int behavior) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DEVICE_STATUS);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtil.getString(ResourceUtils.getContext(), StringConstants.PREF_STATUS, "0"));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + behavior);
        send(param);
    }

    /**
     * A single caller field on top of the shared ones; a null category is sent as an empty string.
     */
    public static void reportCategory(String category) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CATEGORY);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        send(param);
    }

    /**
     * timeLimt is put before auto although it is the last parameter. A HashMap keeps no insertion
     * order, so the order of puts only matters if two decoded keys happen to be equal, in which
     * case the later put wins.
     */
    public static void reportPurchase(String status, String auto, String monthPrice, String goodsId, String timeLimt) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PURCHASE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeLimt);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auto);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), monthPrice);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodsId);
        send(param);
    }

    /**
     * id is put before packages. D1 forwards here unchanged.
     */
    public static void reportInstall(String packages, String id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_INSTALL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packages);
        send(param);
    }

    /**
     * Passes both arguments straight to reportInstall in the same order.
     */
    public static void D1(String packages, String id) {
        reportInstall(packages, id);
    }

    /**
     * Passes the tag straight to reportTag.
     */
    public static void E1(String tag) {
        reportTag(tag);
    }

    /**
     * Forwards to reportNotify in the same argument order. source, listId and tabName therefore
     * arrive there as appAbt, location and actionId, and reportNotify puts them in the order
     * location, appAbt, actionId, type.
     */
    public static void z0(String type, String source, String listId, String tabName) {
        reportNotify(type, source, listId, tabName);
    }

    /**
     * The error code key is added only when errorcode is non-empty. A null or "" code leaves that
     * key out of the event instead of sending it empty, while num is always put and blanked by
     * send if null.
     */
    public static void reportError(String errorcode, String num) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ERROR);
        if (!TextUtils.isEmpty(errorcode)) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorcode);
        }
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        send(param);
    }

    /**
     * The count is sent as decimal text; a negative count keeps its minus sign, e.g. -1 becomes
     * "-1".
     */
    public static void reportCount(int count) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_COUNT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + count);
        send(param);
    }

    /**
     * Reached directly and through E1. The tag is put as given.
     */
    public static void reportTag(String tag) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TAG);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        send(param);
    }

    /**
     * Five caller strings put unchanged. localpath and network are not cleaned of '&', unlike the
     * fields that reportDownload and its relatives pass through replace.
     */
    public static void reportShare(String version, String day, String packag, String localpath, String network) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SHARE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), day);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packag);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localpath);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network);
        send(param);
    }

    /**
     * Both values go through concatenation. A null agent is therefore sent as "null", while rate 4
     * becomes "4".
     */
    public static void reportRating(String agent, int rate) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_RATING);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + rate);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + agent);
        send(param);
    }

    /**
     * Returns a new HashMap holding the fields each built event carries: app version name, label
     * and code, screen width, model, OS version, SDK level, brand and language. It also holds a
     * stored device name, network type, SIM count, country, brightness, wall-clock and elapsed
     * time, account id, install time, client tag, removable-storage flag, stored device id,
     * Android id and channel. Callers add their own fields afterwards, so if an event key equals a
     * common key, the event value replaces the common one. A new map per call means two reports
     * never share or reuse a map.
     */
    private static Map<String, String> buildCommonParams(Context context) {
        Map<String, String> param = new HashMap<>();
        // The first group of values comes from ScreenUtil and is converted to text where needed,
        // e.g. a version code of 42 becomes "42".
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getVersionName(context));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getPackageLabel(context));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtil.getVersionCode(context)));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getScreenWidth(context));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getModel());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getOsVersion());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtil.getSdkInt()));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getBrand());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getLanguage());

        // The device name is read from preferences under a decoded key with "" as the fallback.
        String deviceName = SpUtil.getString(ResourceUtils.getContext(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The stored text is sent when it has at least one character, and an empty string
        // otherwise, so this key is present on every event even when nothing was stored.
        if (deviceName != null && deviceName.length() > 0) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceName);
        } else {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        // The network type from ScreenUtil is converted with String.valueOf, so a numeric type
        // such as 1 is sent as "1".
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ScreenUtil.getNetworkType(context)));
        // The SIM count from ScreenUtil is sent as text, e.g. 2 becomes "2".
        int sub = ScreenUtil.getSimCount();
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + sub);
        // A fixed value that goes out on every event regardless of device state or arguments.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        // The country code is taken from ResourceUtils.getLocale() rather than from the passed
        // context.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getCountryCode(ResourceUtils.getLocale()));

        // The saved string is read twice, once for the test and once for the value. The key is
        // added only when that string is non-empty, so events from a device without it omit the
        // key instead of sending it empty.
        if (!TextUtils.isEmpty(ShareUtils.getSavedString())) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ShareUtils.getSavedString());
        }
        // Another fixed value that does not depend on any input.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        // Brightness is read through the passed context and sent as decimal text.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getBrightness(context));

        // Wall-clock time in whole seconds, truncated; 12,345,678 ms gives 12,345.
        long timestamp = System.currentTimeMillis() / 1000L;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + timestamp);
        // The value from ScreenUtil.getElapsedTime() is divided by 1000 with integer truncation,
        // so 4,999 becomes 4 and anything below 1000 becomes 0.
        long elapsed = ScreenUtil.getElapsedTime();
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + elapsed / 1000L);
        // The account id is put before the package lookup. If the lookup throws, the account id is
        // kept and only the install time is missing from the event.
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getAccountId());
            // firstInstallTime is milliseconds since the epoch. Dividing by 1000 sends seconds,
            // the same unit as the timestamp above.
            long installTime = ResourceUtils.getContext().getPackageManager()
                    .getPackageInfo(ResourceUtils.getPackageName(), 0).firstInstallTime / 1000L;
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + installTime);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The client tag is read from ConfigKeys at each call, so a change to it affects the next
        // event built.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.clientTag);
        // Unlike every other key in this method, this one is produced by StringDecoder.transform
        // applied to a decoded string. Its value is a stored preference with "" as the fallback.
        param.put(StringDecoder.transform(StringDecoder.decode(new byte[]{}, new byte[]{})),
                SpUtil.getString(App.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
        // Sends "1" when hasRemovableStorage finds a removable volume while external storage is
        // mounted, and "0" otherwise, so this key is always present.
        if (hasRemovableStorage(context)) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        } else {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }

        // The stored device id is put even when it is empty, whereas the Android id below is added
        // only when it is non-empty.
        String deviceId = SpUtil.getString(ResourceUtils.getContext(), StringConstants.PREF_DEVICE_ID, "");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        // The value is cast to String, so the preference must have been stored as a String.
        String android_id = (String) SharedPrefsHelper.getPreference(context, StringConstants.PREF_ANDROID_ID, "");
        if (!TextUtils.isEmpty(android_id)) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + android_id);
        }

        // The channel is always put; an absent preference sends an empty string.
        String channel = SpUtil.getString(App.getAppContext(), StringConstants.PREF_CHANNEL, "");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        // A fixed value put last in the common fields; a caller that puts the same key afterwards
        // would replace it.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "3");
        return param;
    }

    /**
     * Four caller strings put unchanged. isVip is a String here, so any text the caller passes is
     * sent as is.
     */
    public static void reportRecord(String memberID, String userName, String url, String isVip) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_RECORD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberID);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userName);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
        send(param);
    }

    /**
     * progress is sent as decimal text, e.g. 75 becomes "75". duration is put as given and blanked
     * if null.
     */
    public static void reportProgress(int progress, String duration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PROGRESS);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + progress);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        send(param);
    }

    /**
     * This is the two-argument overload. The four-argument reportClick further down also uses
     * EVENT_CLICK, as do reportPlayEnd and reportDetailedEvent, so these events share an id.
     */
    public static void reportClick(String serverTitle, String serverId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverId);
        send(param);
    }

    /**
     * Three strings put unchanged. idx is a String, so the caller controls its format.
     */
    public static void reportImpression(String type, String style, String idx) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_IMPRESSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), style);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idx);
        send(param);
    }

    /**
     * Sends thirteen caller values plus the shared fields. id, app_name, category, the two track
     * names and title are put directly and blanked by send when null. childid, play_type and
     * networkType go through concatenation, so a null among them is sent as "null". The int values
     * are sent as decimal text.
     */
    public static void reportVideoStart(String id, String app_name, String category, String one_track, String two_track, String title,
                                        int type, String childid, String play_type, int play_duration, int quality, String networkType, int alphaOrBeta) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_VIDEO_START);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_name);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), one_track);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), two_track);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + childid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + play_type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + play_duration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + quality);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + networkType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + alphaOrBeta);
        send(param);
    }

    /**
     * Sent under EVENT_CLICK rather than a separate id. It is reached directly and through report,
     * which passes its eight arguments straight through in order.
     */
    public static void reportPlayEnd(String serverId, String serverName, String category, String one_track, String two_track,
                                     String childid, String actionCode, String playDuration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverName);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), one_track);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), two_track);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), childid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionCode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playDuration);
        send(param);
    }

    /**
     * ip and logout are put as given. A null ip is sent as an empty string after
     * fillMissingValues.
     */
    public static void reportOpen(String ip, String logout) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_OPEN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logout);
        send(param);
    }

    /**
     * Two URL strings put as given. They are not cleaned of '&', unlike url in reportScore.
     */
    public static void reportClose(String logoutUrl, String settingsUrl) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CLOSE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logoutUrl);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), settingsUrl);
        send(param);
    }

    /**
     * Another EVENT_CLICK event, carrying thirteen caller strings put as given. Any of them left
     * null is sent as an empty string.
     */
    public static void reportDetailedEvent(String id, String imie, String img, String isAvailable, String isRealSupport, String button,
                                           String type, String errorcode, String countWifi, String click,
                                           String toCharge, String integral, String netStatus) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imie);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), img);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAvailable);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isRealSupport);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), button);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), countWifi);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), click);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toCharge);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), integral);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netStatus);
        send(param);
    }

    /**
     * The nine-argument overload. The three-argument reportDownload near the end also uses
     * EVENT_DOWNLOAD, and Java picks between them by argument count and types. Only iMEI is
     * cleaned of '&' before it is put.
     */
    public static void reportDownload(int id, String serverId, int type, String iMEI, int errcode, int form, int ismobile, String network, int action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // '&' would break the request parameters
        String tmp = !TextUtils.isEmpty(iMEI) ? iMEI.replace("&", " ") : iMEI;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DOWNLOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + serverId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        // With the cleaning above, "a&b" becomes "a b". null and "" are passed through unchanged
        // because replace only runs on non-empty text; a null then becomes "" in send.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
        // Fixed values, "5" here and "3" two lines below, are sent whatever the arguments are.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "5");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + form);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ismobile);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "3");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        send(param);
    }

    /**
     * id is sent as decimal text. keyword is put as given and blanked when null.
     */
    public static void reportNotice(int id, String keyword) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_NOTICE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        send(param);
    }

    /**
     * Besides the four caller strings, it adds the number of completed download tasks, the stored
     * status preference, connectivity, the selected style's title and a user tier. It is reached
     * directly and through reportTabLoad and reportListLoad.
     */
    public static void reportTaskResult(String serverId, String ip, String iMEI, String time) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TASK_RESULT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), iMEI);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        // Any exception while reading the completed tasks is swallowed, which leaves the count key
        // out of the event. A null list sends "0", and a list of 3 tasks sends "3".
        try {
            ArrayList downSuccInfo = DownloadManager2.getInstance().getCompletedTasks();
            if (downSuccInfo != null) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + downSuccInfo.size());
            } else {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
            }
        } catch (Exception e) {
        }
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtil.getString(ResourceUtils.getContext(), StringConstants.PREF_STATUS, "0"));
        // Connectivity is sent as "1" when connected and "2" when not, not as "0".
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtil.isConnected(ResourceUtils.getContext())
                ? "1" : "2");
        // The style title is added only when a style is selected. A selected style whose title is
        // null is then blanked by send.
        StyleBean style = ThemeHelper.getSelectedStyle();
        if (style != null) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), style.title);
        }
        // The user tier is "3" when SessionManager2 reports any purchase, else "2" when
        // ShareHelper's target package is installed, else "1". For example, no purchase with the
        // package installed gives "2", and a purchase wins even when the package is absent.
        String vip = "1";
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            vip = "3";
        } else if (ShareHelper.isPackageInstalled(App.getAppContext(),
                ShareHelper.getTargetPackage())) {
            vip = "2";
        }
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
        send(param);
    }

    /**
     * Shares EVENT_DOWNLOAD with both reportDownload overloads and uses the same fixed "5" and "3"
     * values as the nine-argument one. Only day is cleaned of '&'; app_name and child_id go
     * through concatenation, so a null among them is sent as "null".
     */
    public static void reportTaskDetail(int id, String app_name, int out_id, String day, int versionId, int style, int errorcode,
                                        String versionName, int alphaOrBeta, String child_id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // day "x&y" becomes "x y". A null or empty day is passed through unchanged and then
        // blanked by send if null.
        String tmp = !TextUtils.isEmpty(day) ? day.replace("&", " ") : day;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DOWNLOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + app_name);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + out_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "5");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + style);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errorcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "3");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + alphaOrBeta);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + child_id);
        send(param);
    }

    /**
     * Sent under EVENT_TASK_RESULT and computes the same derived fields as reportTaskResult:
     * status preference, connectivity as "1"/"2", completed-task count, style title and the
     * "3"/"2"/"1" tier. The long free value is sent as its full decimal text.
     */
    public static void reportSubscription(String type, String subType, String status, String purSource, String subsource, long free,
                                          int toMonth, int alphaOrBeta, int isAd, int screenOn) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TASK_RESULT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), purSource);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subsource);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtil.getString(ResourceUtils.getContext(), StringConstants.PREF_STATUS, "0"));
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtil.isConnected(ResourceUtils.getContext())
                ? "1" : "2");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + free);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + toMonth);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + alphaOrBeta);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + isAd);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + screenOn);
        // As in reportTaskResult, a failure while reading the completed tasks silently drops the
        // count key, and a null list sends "0".
        try {
            ArrayList downSuccInfo = DownloadManager2.getInstance().getCompletedTasks();
            if (downSuccInfo != null) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + downSuccInfo.size());
            } else {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
            }
        } catch (Exception e) {
        }
        // The title is added only when a style is selected, exactly as in reportTaskResult.
        StyleBean style = ThemeHelper.getSelectedStyle();
        if (style != null) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), style.title);
        }
        // Same tier rule as reportTaskResult: a purchase gives "3", else the installed target
        // package gives "2", else "1".
        String vip = "1";
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            vip = "3";
        } else if (ShareHelper.isPackageInstalled(App.getAppContext(),
                ShareHelper.getTargetPackage())) {
            vip = "2";
        }
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
        send(param);
    }

    /**
     * Only child_id is cleaned of '&'. Every value goes through concatenation, so a null imei,
     * app_name or child_id is sent as "null" rather than blanked.
     */
    public static void reportLaunch(int out_id, String app_name, String child_id, int id, int status, String imei, int versionId, int alphaOrBeta) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        // child_id "a&b" becomes "a b". null and "" pass through unchanged before the
        // concatenation below.
        String tmp = !TextUtils.isEmpty(child_id) ? child_id.replace("&", " ") : child_id;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LAUNCH);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + out_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + app_name);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + tmp);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + imei);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + versionId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + alphaOrBeta);
        send(param);
    }

    /**
     * happendtime is cleaned of '&' and then concatenated, so a null time is sent as "null". form,
     * ismobile, result and hourtime are sent as decimal text.
     */
    public static void reportNetwork(int form, int ismobile, String happendtime, int result, int hourtime) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        String tmp = !TextUtils.isEmpty(happendtime) ? happendtime.replace("&", " ") : happendtime;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_NETWORK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + form);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ismobile);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + tmp);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + hourtime);
        send(param);
    }

    /**
     * Uses EVENT_ORDER like reportOrder, reportOrderStatus and reportUserAction, but does not
     * append to the SessionManager2 trail itself; send still adds its own entry there.
     */
    public static void reportFeature(int wait_count, int push_count) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ORDER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + wait_count);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + push_count);
        send(param);
    }

    /**
     * mimi is cleaned of '&' and put directly, so a null mimi is blanked by send. app_name and
     * netStatus go through concatenation, where a null becomes "null".
     */
    public static void reportMetric(int id, String app_name, int from, int errcode, int platform, String mimi, int errortype, String netStatus) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        String tmp = !TextUtils.isEmpty(mimi) ? mimi.replace("&", " ") : mimi;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_METRIC);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + app_name);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + from);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + platform);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errortype);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + netStatus);
        send(param);
    }

    /**
     * url is cleaned of '&', so "a=1&b=2" is sent as "a=1 b=2". It is put directly, so a null url
     * becomes "". deviceid is put before the cleaned url.
     */
    public static void reportScore(int categoryid, String tagid, String score, String url, int deviceid) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        String tmp = !TextUtils.isEmpty(url) ? url.replace("&", " ") : url;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SCORE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + categoryid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + tagid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + score);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + deviceid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tmp);
        send(param);
    }

    /**
     * Before sending, it appends "key,orderCode,seconds," to SessionManager2.cachedKey; send then
     * appends "endpoint,seconds,". Each call therefore grows the trail by two entries, e.g.
     * "x,A1,12345,x,12345," when the derived key is x.
     */
    public static void reportOrder(int id, String orderCode, String vipResult, String orderDcode, String orderBcode, int alphaOrBeta) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ORDER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + orderCode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vipResult);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + orderDcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + orderBcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + alphaOrBeta);
        // key is EVENT_ORDER with the prefix followed by '_' removed. String.replace removes every
        // occurrence, not just a leading one; with a prefix P, "P_x" gives "x".
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        // keeps a running trail of reported events
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + orderCode + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * action and deviceid are sent as decimal text alongside the shared fields.
     */
    public static void reportTimer(int action, int deviceid) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TIMER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + deviceid);
        send(param);
    }

    /**
     * serverId is cleaned of '&' and then concatenated, so a null serverId is sent as "null". The
     * caller's errcodeType is put last among the caller fields, after child_id.
     */
    public static void reportStream(String site, int flag, String capacity, int duration, String serverId, String errortype,
                                    int bufferCount, int second, int errcodeType, int realtime, String child_id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        String tmp = !TextUtils.isEmpty(serverId) ? serverId.replace("&", " ") : serverId;
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_STREAM);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), site);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + flag);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + capacity);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + tmp);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errortype);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + bufferCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + second);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + realtime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + child_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errcodeType);
        // Same tier rule as reportTaskResult, written as a nested conditional: a purchase gives
        // "3", else the installed target package gives "2", else "1".
        String type = SessionManager2.getInstance().hasAnyPurchase() ? "3"
                : ShareHelper.isPackageInstalled(App.getAppContext(), ShareHelper.getTargetPackage()) ? "2" : "1";
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        // TextUtils.equals handles null, so a null site just skips this branch. Only a site of
        // exactly "5" adds StorageUtil.pendingUrl, read at call time.
        if (TextUtils.equals(site, "5")) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StorageUtil.pendingUrl);
        }
        send(param);
    }

    /**
     * EVENT_ORDER event with ten caller values. Like reportOrder, it appends its own trail entry
     * before send appends another.
     */
    public static void reportOrderStatus(int id, String steps, String result, String packages, String isAvaliable, int climitCode,
                                         String platformMsd, String startTime, String orderId, String productId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ORDER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + steps);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + packages);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + isAvaliable);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + climitCode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), platformMsd);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productId);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        // The trail entry uses steps as its middle value. A null steps appears there as the text
        // "null" even though the event field goes through concatenation as well.
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + steps + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Sends the login state and the result number. The login state is "2" when AccountSyncManager
     * reports a login and "1" otherwise, which is the reverse of the "1"/"2" coding in
     * reportPlayerState.
     */
    public static void reportVipState(int id, int result) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_VIP_STATE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.isLoggedIn() ? "2" : "1");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        send(param);
    }

    /**
     * id is sent as decimal text and packages as given.
     */
    public static void reportSettings(int id, String packages) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SETTINGS);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packages);
        send(param);
    }

    /**
     * EVENT_ORDER event whose trail entry uses categoryTitle as its middle value. videoTitle,
     * searchId, searchKey and playlistId are put directly and blanked when null. The earlier
     * String fields go through concatenation, so a null among them is sent as "null".
     */
    public static void reportUserAction(int categoryId, String categoryTitle, String action, String status, String taskId, String videoId,
                                        String videoTitle, String searchId, String searchKey, String playlistId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ORDER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + categoryId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + categoryTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + taskId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + videoId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), videoTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKey);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playlistId);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + categoryTitle + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Sent under its own EVENT_SEARCH_KEYWORD id, separate from reportSearch. The keyword is put
     * directly, so a null one is blanked rather than sent as "null".
     */
    public static void reportSearchKeyword(String keyword) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SEARCH_KEYWORD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        send(param);
    }

    /**
     * Adds connectivity as "1" when connected and "2" otherwise, next to the caller's id, error
     * code and vip value. A null errorCode is sent as "null" because of the concatenation.
     */
    public static void reportCollect(int id, String errorCode, int vip) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_COLLECT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errorCode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtil.isConnected(ResourceUtils.getContext())
                ? "1" : "2");
        send(param);
    }

    /**
     * Two-argument overload of reportAbTest; the three-argument one near the end adds a position
     * and uses the same EVENT_AB_TEST id.
     */
    public static void reportAbTest(int value, int action_id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AB_TEST);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action_id);
        send(param);
    }

    /**
     * color goes through concatenation, so a null color is sent as "null". status and cnt are sent
     * as decimal text.
     */
    public static void reportComment(int status, String color, int cnt) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_COMMENT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + color);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + cnt);
        send(param);
    }

    /**
     * detailType is put last although it is the first parameter. reportLike forwards here with its
     * arguments in order, so its type, id, name and action become detailType, subType, status and
     * gemsAmount.
     */
    public static void reportShareEarn(String detailType, String subType, String status, String gemsAmount) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SHARE_EARN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gemsAmount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detailType);
        send(param);
    }

    /**
     * type is sent as decimal text. The four strings are put as given and blanked by send when
     * null.
     */
    public static void reportRecordDetail(String action, int type, String stateVip, String recordCount, String bufferCount) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_RECORD_DETAIL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), recordCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateVip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bufferCount);
        send(param);
    }

    /**
     * category, mobile and status are put in that order, different from the parameter order.
     */
    public static void reportMessage(String status, String category, String mobile) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_MESSAGE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mobile);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * action is put as given; status is sent as decimal text.
     */
    public static void reportScan(String action, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SCAN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        send(param);
    }

    /**
     * Two strings put as given; a null mobile is sent empty.
     */
    public static void reportUpdate(String status, String mobile) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_UPDATE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mobile);
        send(param);
    }

    /**
     * Only the code as decimal text on top of the shared fields.
     */
    public static void reportVersion(int code) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_VERSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + code);
        send(param);
    }

    /**
     * Only the mobile string on top of the shared fields; blanked if null.
     */
    public static void reportLogout(String mobile) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LOGOUT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mobile);
        send(param);
    }

    /**
     * Delegates to reportDeviceInfo with placeholder values. open_id goes to codeX, launch_id to
     * code and excpiton_code to data, while codeY, net and time are "" and width, lock and
     * duration are 0.
     */
    public static void reportCrash(int open_id, int launch_id, String excpiton_code) {
        reportDeviceInfo(open_id, "", 0, "", 0, launch_id, 0, excpiton_code, "");
    }

    /**
     * The purchase flag is "1" when SessionManager2 reports any purchase and "2" otherwise. This
     * coding differs from the "3"/"2"/"1" tier used by reportTaskResult. invitecode is an int here
     * and is sent as decimal text.
     */
    public static void reportRegister(int invitecode, String account, String reason, String method, String address, String wifi) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_REGISTER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + invitecode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().hasAnyPurchase() ? "1" : "2");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), address);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wifi);
        send(param);
    }

    /**
     * Shares EVENT_BILLING with reportBilling and always sends a fixed "1". The account's email is
     * read whatever the login state, while pid and app_id are added only when AccountSyncManager
     * reports a login.
     */
    public static void reportAdClick(String flow_no, int key, int type, long time, int parentType) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_BILLING);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flow_no);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + key);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + parentType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().email);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        if (AccountSyncManager.isLoggedIn()) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().pid);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().app_id);
        }
        // Only type 3 adds SessionManager2's state and statusText, both read at the moment the
        // event is built.
        if (type == 3) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + SessionManager2.getInstance().state);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().statusText);
        }
        send(param);
    }

    /**
     * codeY is put before codeX. net, data and time go through concatenation, so a null among them
     * is sent as "null". reportCrash calls this with placeholder values for the fields it does not
     * have.
     */
    public static void reportDeviceInfo(int codeX, String codeY, int width, String net, int lock, int code, int duration, String data, String time) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DEVICE_INFO);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeY);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + codeX);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + width);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + net);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + lock);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + code);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + data);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        // A key that always carries an empty string on this event.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        send(param);
    }

    /**
     * The purchase flag uses the same "1" for purchased and "2" otherwise as reportRegister. The
     * four caller strings are put in a different order than the parameters.
     */
    public static void reportLogin(String invitecode, String account, String reason, String method) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LOGIN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), invitecode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), account);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().hasAnyPurchase() ? "1" : "2");
        send(param);
    }

    /**
     * Fourteen caller values plus the shared fields under EVENT_BILLING. It conditionally adds the
     * logged-in account's app_id, the current purchase's first product id, and for result 3 the
     * session state and status text.
     */
    public static void reportBilling(String source, int playlist_id, int result, String productid,
                                     String afid, String device_id, String imei, String charge_status,
                                     String pay_id, String sku, int invitecode, String deviceMsd, String vipCode, String subtype) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_BILLING);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + playlist_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), afid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), device_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charge_status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pay_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sku);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + invitecode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceMsd);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vipCode);
        // app_id is added only for a logged-in account, and subtype is put after it either way.
        if (AccountSyncManager.isLoggedIn()) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().app_id);
        }
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subtype);
        // Only the first product id of BillingManager's current purchase is sent, and only when a
        // purchase exists.
        com.android.billingclient.api.Purchase purchase = BillingManager.getInstance().getCurrentPurchase();
        if (purchase != null) {
            String id = (String) purchase.getProducts().get(0);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        // result 3 adds SessionManager2's state and statusText, the same pair reportAdClick adds
        // for type 3.
        if (result == 3) {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + SessionManager2.getInstance().state);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().statusText);
        }
        send(param);
    }

    /**
     * token, id and action are put as given. A null token is sent as an empty string after
     * fillMissingValues.
     */
    public static void reportToken(String token, String id, String action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TOKEN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        send(param);
    }

    /**
     * Returns true only when the platform lists a removable storage volume and external storage
     * reports MEDIA_MOUNTED; every other case returns false.
     */
    private static boolean hasRemovableStorage(Context context) {
        // The StorageManager is fetched once and cached in the static field, so later calls skip
        // getSystemService.
        if (storageManager == null) {
            storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        }
        List<StorageVolume> list = null;
        // getStorageVolumes needs API level 24 (N). Below that the list stays null and the method
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list = storageManager.getStorageVolumes();
        }

        if (list != null) {
            for (StorageVolume storageVolume : list) {
                // The mounted test reads Environment.getExternalStorageState(), which describes
                // primary shared storage. The loop therefore returns true on the first removable
                // volume whenever that state is MEDIA_MOUNTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && storageVolume.isRemovable()
                        && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    return true;
                }
            }
        }
        // Reached with no volume list, an empty list, or no removable volume while storage is
        // mounted.
        return false;
    }

    /**
     * packages and type are put as given; a null one is sent empty.
     */
    public static void reportBind(String packages, String type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_BIND);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packages);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        send(param);
    }

    /**
     * type is put before count, and num last. count is sent as decimal text.
     */
    public static void reportUnbind(int count, String type, String num) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_UNBIND);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + count);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        send(param);
    }

    /**
     * The account's logtype is read from AccountSyncManager at call time, followed by the same
     * "3"/"2"/"1" tier rule as reportTaskResult.
     */
    public static void reportSubmit(int deviceID) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SUBMIT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + deviceID);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().logtype);
        String status = SessionManager2.getInstance().hasAnyPurchase() ? "3"
                : ShareHelper.isPackageInstalled(App.getAppContext(), ShareHelper.getTargetPackage()) ? "2" : "1";
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * The email string is the only caller field; a null email is sent as an empty string.
     */
    public static void reportFeedback(String email) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_FEEDBACK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), email);
        send(param);
    }

    /**
     * reportUnbind plus a status number, under the same EVENT_UNBIND id.
     */
    public static void reportUnbindDetail(int count, String type, String num, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_UNBIND);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + count);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        send(param);
    }

    /**
     * Adds the login state as "2"/"1", the account's logtype and a user tier.
     */
    public static void reportSubmitDetail(int id, String status, String type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SUBMIT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.isLoggedIn() ? "2" : "1");
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().logtype);
        // The tier is written the other way round but gives the same mapping as reportTaskResult.
        // It starts at "2", becomes "3" on any purchase, and otherwise becomes "1" when the target
        // package is not installed.
        String userType = "2";
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            userType = "3";
        } else if (!ShareHelper.isPackageInstalled(App.getAppContext(), ShareHelper.getTargetPackage())) {
            userType = "1";
        }
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userType);
        send(param);
    }

    /**
     * A single result string on top of the shared fields.
     */
    public static void reportShareLink(String result) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SHARE_LINK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        send(param);
    }

    /**
     * Also reached indirectly through reportDuration, which uses the same EVENT_DOWNLOAD_START id
     * with different fields.
     */
    public static void reportDownloadStart(String eventId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DOWNLOAD_START);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
        send(param);
    }

    /**
     * times is sent as decimal text, e.g. 3 becomes "3".
     */
    public static void reportExposure(int times) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_EXPOSURE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + times);
        send(param);
    }

    /**
     * Takes no arguments. It sends the account's logtype and the same "3"/"2"/"1" tier as
     * reportTaskResult, both read at call time.
     */
    public static void reportPlan() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PLAN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getCurrentAccount().logtype);
        String type = SessionManager2.getInstance().hasAnyPurchase() ? "3"
                : ShareHelper.isPackageInstalled(App.getAppContext(), ShareHelper.getTargetPackage()) ? "2" : "1";
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        send(param);
    }

    /**
     * Two partner strings put as given.
     */
    public static void reportChannel(String partnername, String partnerTitle) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CHANNEL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), partnername);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), partnerTitle);
        send(param);
    }

    /**
     * Uses EVENT_DOWNLOAD_START like reportDownloadStart. tag is put as given and length as
     * decimal text.
     */
    public static void reportDuration(String tag, int length) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DOWNLOAD_START);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + length);
        send(param);
    }

    /**
     * Carries only the shared fields and the heartbeat id, so its content changes only with
     * device, app and account state.
     */
    public static void reportHeartbeat() {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_HEARTBEAT);
        send(param);
    }

    public static void logEntries(Map<String, String> stringStringMap) {
        for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
        }
    }

    /**
     * A single data string; a null is sent as an empty string.
     */
    public static void reportDismiss(String data) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DISMISS);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        send(param);
    }

    /**
     * Shares EVENT_TOPIC with reportTopicDetail. The four strings are put as given.
     */
    public static void reportTopic(String apkname, String version, String gentime, String download) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TOPIC);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apkname);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gentime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), download);
        send(param);
    }

    /**
     * Every value goes through concatenation, so a null title, ppid, portAlain or error is sent as
     * "null".
     */
    public static void reportRange(int id, String title, String ppid, String portAlain, String error, int errorBusiness) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_RANGE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + title);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ppid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + portAlain);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + error);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errorBusiness);
        send(param);
    }

    /**
     * content and btnText are put as given.
     */
    public static void reportGuide(String content, String btnText) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_GUIDE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), btnText);
        send(param);
    }

    /**
     * resultid is put before duration and status. The event uses EVENT_TOPIC like reportTopic.
     */
    public static void reportTopicDetail(String keyword, String vt, String count, String duration, String status, String resultid) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TOPIC);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vt);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * function is an int sent as decimal text. The six strings are put as given and blanked when
     * null.
     */
    public static void reportRetry(String keyword, int function, String time, String status, String resultid, String sid, String errcodetype) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_RETRY);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + function);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errcodetype);
        send(param);
    }

    /**
     * A single method string under EVENT_ACCOUNT.
     */
    public static void reportAccount(String method) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ACCOUNT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        send(param);
    }

    /**
     * Shares EVENT_WARNING with reportWarningDetail and reportHistory.
     */
    public static void reportWarning(String type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_WARNING);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        send(param);
    }

    /**
     * Uses EVENT_SESSION_END, not EVENT_SESSION. type is put before netwStatus.
     */
    public static void reportSession(String startupTime, String netwStatus, String type, String accNbr, String duration, String oldsession) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SESSION_END);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startupTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netwStatus);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accNbr);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oldsession);
        send(param);
    }

    /**
     * permission and status are put as given.
     */
    public static void reportPermission(String permission, String status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PERMISSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), permission);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * reportWarning plus psid and icon, under the same id.
     */
    public static void reportWarningDetail(String type, String psid, String icon) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_WARNING);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), psid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), icon);
        send(param);
    }

    /**
     * errcode is put before status. Every value is a String put as given.
     */
    public static void reportSwitch(String type, String status, String errcode, String id, String count) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SWITCH);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        send(param);
    }

    /**
     * flow_no is an int sent as decimal text. target, totalTime and isTimeout go through
     * concatenation, so a null among them is sent as "null".
     */
    public static void reportTimeout(int flow_no, String target, String startTime, String totalTime, String isTimeout) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_TIMEOUT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + flow_no);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + target);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + totalTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + isTimeout);
        send(param);
    }

    /**
     * Goes out under EVENT_WARNING. xh is put before source and status.
     */
    public static void reportHistory(String action, String video, String source, String status, String xh) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_WARNING);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), video);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), xh);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * Four strings put as given.
     */
    public static void reportStatus(String location, String type, String typeCode, String entry) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_STATUS);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), typeCode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
        send(param);
    }

    /**
     * pageUrl is not cleaned of '&', unlike url in reportScore.
     */
    public static void reportExit(String pageUrl, String time) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_EXIT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageUrl);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        send(param);
    }

    /**
     * Eleven caller strings. jump is put before bufferTime, so the put order differs from the
     * parameter order.
     */
    public static void reportPlaybackDetail(String cnt, String firstTime, String startTime, String endTime, String bufferCount, String bufferTime,
                                            String jump, String speedStatus, String vip, String errorcode, String screen) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PLAYBACK_DETAIL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cnt);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), endTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bufferCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jump);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bufferTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), speedStatus);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorcode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), screen);
        send(param);
    }

    /**
     * A single psid string.
     */
    public static void reportReceive(String psid) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_RECEIVE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), psid);
        send(param);
    }

    /**
     * A single playlistId string.
     */
    public static void reportPush(String playlistId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PUSH);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playlistId);
        send(param);
    }

    /**
     * Four strings put as given.
     */
    public static void reportWatch(String type, String status, String playlistId, String state) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_WATCH);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playlistId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        send(param);
    }

    /**
     * A single string put as given; no format is checked.
     */
    public static void reportQuality(String nextStartTime) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_QUALITY);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextStartTime);
        send(param);
    }

    /**
     * The url is put as given, not cleaned of '&'.
     */
    public static void reportPayment(String url) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PAYMENT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        send(param);
    }

    /**
     * Every value goes through concatenation, so a null status or playlist is sent as "null".
     */
    public static void reportRoute(int interval, String status, String playlist) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ROUTE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + interval);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + playlist);
        send(param);
    }

    /**
     * num is sent as decimal text.
     */
    public static void reportInstallCount(int num) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_INSTALL_COUNT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + num);
        send(param);
    }

    /**
     * Single exit for the events built here; callers may also pass their own map. The map is
     * changed in place and then posted, so a caller should not reuse it expecting null values.
     */
    public static void send(Map<String, String> data) {
        // When reporting is disabled it returns before anything else. The map is left unchanged,
        // no trail entry is added and nothing is posted.
        if (!RequestHelper.isEnabled()) {
            return;
        }
        // Runs before the post so that no value is null when ApiRequests reads the map.
        fillMissingValues(data);
        // Any exception while updating the trail is swallowed, so a trail failure never stops the
        // post below.
        try {
            String id = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null or empty id is passed through unchanged and then appears as "null" or as an
            // empty entry in the trail. With prefix P, an id "P_x" appends "x,12345," when the
            // time is 12,345 s.
            String endpoint = !TextUtils.isEmpty(id) ? id.replace(ConfigKeys.eventPrefix + "_", "") : id;
            SessionManager2.cachedKey = SessionManager2.cachedKey + endpoint + "," + System.currentTimeMillis() / 1000L + ",";
        } catch (Exception e) {
        }
        // The listener's callbacks are empty, so neither a notice nor an event result from the
        // post is acted on here.
        ApiRequests.postMapParams(data, new StatusListener() {
            @Override
            public void onNotice(int code, String msg) {
            }

            @Override
            public void onEvent(int type, String contents) {
            }
        });
    }

    /**
     * Four int values, each sent as decimal text.
     */
    public static void reportGrid(int id, int vip, int skin, int save) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_GRID);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + skin);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + save);
        send(param);
    }

    /**
     * A single category string under EVENT_PRELOAD.
     */
    public static void reportPreload(String category) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PRELOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        send(param);
    }

    /**
     * Four-argument overload of reportLevel; the five-argument one near the end adds a position.
     * EVENT_LEVEL is also used by reportAdShow and reportLevelDetail.
     */
    public static void reportLevel(int id, int vip, int skin, String user) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LEVEL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + skin);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user);
        send(param);
    }

    /**
     * Five strings put as given.
     */
    public static void reportGoods(String playlistId, String category, String playlist, String timeJump, String status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_GOODS);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playlistId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playlist);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeJump);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * Before sending, it appends a trail entry whose key is derived from Endpoints.EVENT_ORDER,
     * with flow_no as the middle value; send then adds its own entry. adnType, adType and
     * errorDuration are sent as decimal text.
     */
    public static void reportAdLoad(String flow_no, String placementid, int adnType, int adType,
                                    String ver, String type, int errorDuration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AD_LOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + flow_no);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + placementid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adnType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errorDuration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ver);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + flow_no + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Sent under EVENT_LEVEL. The int values are sent as decimal text and ver is put as given.
     */
    public static void reportAdShow(int result, int flow_no, int type, String ver, int errorDuration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LEVEL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + flow_no);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ver);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errorDuration);
        send(param);
    }

    /**
     * time is a long sent as its decimal text. The other values are strings put as given.
     */
    public static void reportAdDetail(String id, String imei, String adPromotion, String adPrivacy, String openResult, long time,
                                      String adDownload, String adVip, String playlistId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AD_DETAIL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPromotion);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPrivacy);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openResult);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + time);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adDownload);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adVip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playlistId);
        send(param);
    }

    /**
     * Goes out under EVENT_AD_LOAD with a trail entry that has appId as its middle value.
     * clickMarketId is put directly and blanked when null, while appId, marketId and the channel
     * strings go through concatenation.
     */
    public static void reportCoupon(String appId, String marketId, int linkId, int adId, String subChannelId, String parentChannelId,
                                    int clickAdId, int clickAppId, String clickMarketId, int clickSubChannelId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AD_LOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + parentChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickMarketId);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + appId + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Another EVENT_LEVEL event. source and category go through concatenation, while title and
     * link are blanked by send when null.
     */
    public static void reportLevelDetail(String source, int id, String category, String title, String link) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LEVEL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + category);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
        send(param);
    }

    /**
     * Four strings put as given.
     */
    public static void reportMenu(String phone, String type, String vvv, String inviteCode) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_MENU);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vvv);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), inviteCode);
        send(param);
    }

    /**
     * Same fields as reportCoupon plus frameCount and displayCount, under EVENT_AD_LOAD and with
     * the same appId trail entry. Here clickMarketId also goes through concatenation, so a null
     * one is sent as "null".
     */
    public static void reportFilter(String appId, String marketId, int linkId, int adId, String subChannelId, String parentChannelId,
                                    int clickAdId, int clickAppId, String clickMarketId, int clickSubChannelId,
                                    int frameCount, int displayCount) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AD_LOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + parentChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickMarketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + frameCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + displayCount);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + appId + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * sortType is put before category.
     */
    public static void reportSort(String category, String sortType) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SORT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sortType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        send(param);
    }

    /**
     * Three strings put as given.
     */
    public static void reportRefresh(String channel, String refresh, String home) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_REFRESH);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), refresh);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), home);
        send(param);
    }

    /**
     * reportCoupon's fields plus keywordCount, spokeCount and source, with the same appId trail
     * entry. source is put directly and blanked when null.
     */
    public static void reportRetention(String appId, String marketId, int linkId, int adId, String subChannelId, String parentChannelId,
                                       int clickAdId, int clickAppId, String clickMarketId, int clickSubChannelId,
                                       int keywordCount, String source, int spokeCount) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AD_LOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + parentChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickMarketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + keywordCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + spokeCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + appId + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Three strings put as given.
     */
    public static void reportCategoryOpen(String category, String level, String open) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CATEGORY_OPEN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), open);
        send(param);
    }

    /**
     * Replaces null values with "" in place. setValue on an entry during the loop changes no keys,
     * so the iteration is not disturbed. A null map or an empty one is left alone. For example,
     * {k=null} becomes {k=""}.
     */
    private static void fillMissingValues(Map<String, String> data) {
        if (data != null && data.size() > 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry.getValue() == null) {
                    entry.setValue("");
                }
            }
        }
    }

    /**
     * Fifteen caller values plus two flags derived at call time. Unlike most appId trail entries
     * here, its trail key is derived from EVENT_AD_LOAD.
     */
    public static void reportPlayerState(String appId, String marketId, int linkId, int adId, String subChannelId, String parentChannelId,
                                         int clickAdId, int clickAppId, String clickMarketId, String clickSubChannelId,
                                         int keywordCount, String source, String spokeCount, String sessionId, String playDuration) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AD_LOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + parentChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickMarketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spokeCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playDuration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + keywordCount);
        // Logged in is "1" and not logged in is "2", the reverse of reportVipState.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.isLoggedIn() ? "1" : "2");
        // "1" when ShareHelper's target package is installed and "0" otherwise.
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                !ShareHelper.isPackageInstalled(App.getAppContext(), ShareHelper.getTargetPackage()) ? "0" : "1");
        String key = Endpoints.EVENT_AD_LOAD.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + appId + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Two-value form of the engagement event; reportEngagement adds nextday under the same
     * EVENT_ENGAGEMENT id.
     */
    public static void reportEngagementDaily(int curday, int vip) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ENGAGEMENT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + curday);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vip);
        send(param);
    }

    /**
     * The first five strings are put directly, while the click values and source go through
     * concatenation. A null source is therefore sent as "null".
     */
    public static void reportAudio(String linkId, String appId, String marketId, String adId, String subChannelId, int clickAdId, int clickAppId,
                                   String clickMarketId, String clickSubChannelId, String clickParentChannelId, String source) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AUDIO);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickMarketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickParentChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + source);
        send(param);
    }

    /**
     * Twenty-two caller values, every one of them through concatenation. Longs keep their full
     * range, e.g. 5,000,000,000 stays "5000000000", and a null string is sent as "null".
     */
    public static void reportBuffer(String linkId, String appId, String marketId, String adId, int playType, long playTime, int quality,
                                    long loadTime, long bufferTime, long firstFrameTime, long startTime, long endTime, long totalTime,
                                    String networkType, long bufferCount, long seekCount, String errorCode,
                                    long downloadSpeed, long downloadSize, long duration, int result, long realTime) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_BUFFER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + playType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + playTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + quality);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + loadTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + bufferTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + firstFrameTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + startTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + endTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + totalTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + networkType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + bufferCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + seekCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + errorCode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + downloadSpeed);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + downloadSize);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + duration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + realTime);
        send(param);
    }

    /**
     * Like reportEngagementDaily, with nextday added as decimal text.
     */
    public static void reportEngagement(int curday, int vip, int nextday) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_ENGAGEMENT);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + curday);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + nextday);
        send(param);
    }

    /**
     * Same fields as reportAudio under the same EVENT_AUDIO id, plus videoId, which is put
     * directly and blanked when null.
     */
    public static void reportVideoQuality(String linkId, String appId, String marketId, String adId, String subChannelId, int clickAdId,
                                          int clickAppId, String clickMarketId, String clickSubChannelId, String clickParentChannelId,
                                          String source, String videoId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AUDIO);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickMarketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickParentChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), videoId);
        send(param);
    }

    /**
     * Seventeen caller values under EVENT_BITRATE, with a trail entry keyed from EVENT_ORDER that
     * has appId as its middle value. source, spokeCount, sessionId and playDuration are put
     * directly.
     */
    public static void reportBitrate(int linkId, String appId, String marketId, String adId, String subChannelId,
                                     int clickAdId, int clickAppId, int clickMarketId, int clickSubChannelId,
                                     String source, String spokeCount, String sessionId, String playDuration,
                                     int playProgress, int userId, int loginAppId, int subscriptionType) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_BITRATE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + linkId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + appId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + marketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + subChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAdId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickMarketId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + clickSubChannelId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spokeCount);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playDuration);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + playProgress);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + userId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + loginAppId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + subscriptionType);
        String key = Endpoints.EVENT_ORDER.replace(ConfigKeys.eventPrefix + "_", "");
        SessionManager2.cachedKey = SessionManager2.cachedKey + key + "," + appId + "," + System.currentTimeMillis() / 1000L + ",";
        send(param);
    }

    /**
     * Two ints sent as decimal text.
     */
    public static void reportStorage(int adid, int action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_STORAGE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adid);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        send(param);
    }

    /**
     * Three ints sent as decimal text under EVENT_LANGUAGE, an id reportSkip also uses.
     */
    public static void reportLanguage(int adId, int status, int nextDay) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LANGUAGE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + nextDay);
        send(param);
    }

    /**
     * A single id as decimal text.
     */
    public static void reportTheme(int id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_THEME);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        send(param);
    }

    /**
     * A single id as decimal text under EVENT_STARTUP.
     */
    public static void reportStartup(int id) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_STARTUP);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        send(param);
    }

    /**
     * Shares EVENT_LANGUAGE with reportLanguage. shareUrl goes through concatenation, so a null
     * URL is sent as "null", and it is not cleaned of '&'.
     */
    public static void reportSkip(int action, int cnt, int cutNo, String shareUrl) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LANGUAGE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + cnt);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + cutNo);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + shareUrl);
        send(param);
    }

    /**
     * The type is sent as decimal text; the shared fields already carry ScreenUtil's network type
     * separately.
     */
    public static void reportNetworkType(int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_NETWORK_TYPE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        send(param);
    }

    /**
     * Uses EVENT_POPUP, like reportPopup, reportAnnouncement, reportPlanSelect and reportTrack.
     */
    public static void reportSource(int adId, String status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_POPUP);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        send(param);
    }

    /**
     * Two ints as decimal text.
     */
    public static void reportLatency(int adId, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LATENCY);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        send(param);
    }

    /**
     * reportSource plus an info string, under the same EVENT_POPUP id.
     */
    public static void reportPopup(int adId, String status, String info) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_POPUP);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        send(param);
    }

    /**
     * Two ints as decimal text.
     */
    public static void reportReferrer(int adId, int status) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_REFERRER);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        send(param);
    }

    /**
     * tag and count go through concatenation. The other strings are put as given and blanked when
     * null.
     */
    public static void reportAnnouncement(String title, String status, int adId, String tag, String image, String link, String position, int count) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_POPUP);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + tag);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), image);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + count);
        send(param);
    }

    /**
     * Adds "2" when ShareHelper's target package is installed and "1" otherwise, checked through
     * the ResourceUtils context.
     */
    public static void reportSubscriptionPlan(String bannerId, String channelTitle, String cat, String subTitle, String subId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SUBSCRIPTION_PLAN);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cat);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), subId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ShareHelper.isPackageInstalled(ResourceUtils.getContext(), ShareHelper.getTargetPackage()) ? "2" : "1");
        send(param);
    }

    /**
     * bannerType is put first and result last. state is put before videoType, which differs from
     * the parameter order.
     */
    public static void reportPlanSelect(String prodId, String bannerId, int bannerType, String videoId, String channelType, String bannerTitle,
                                        String videoType, String state, String totalTime, int result) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_POPUP);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + bannerType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prodId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + videoId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), videoType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalTime);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + result);
        send(param);
    }

    /**
     * Twelve caller values, all through concatenation, so a null string among them is sent as
     * "null".
     */
    public static void reportVideoEnd(String id, String imei, String img, int status, String adPromotion, int adProduction, int adRenewal,
                                      String adPrivacy, String position, String updateEmail, String adRelease, String configChange) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_VIDEO_END);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + imei);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + img);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adPromotion);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adProduction);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adRenewal);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adPrivacy);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + position);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + updateEmail);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + adRelease);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + configChange);
        send(param);
    }

    /**
     * Adds the same installed-package flag as reportSubscriptionPlan: "2" when installed, "1"
     * otherwise.
     */
    public static void reportCustom(String page, String action, String userId, String other) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CUSTOM);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), other);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ShareHelper.isPackageInstalled(ResourceUtils.getContext(), ShareHelper.getTargetPackage()) ? "2" : "1");
        send(param);
    }

    /**
     * Another EVENT_POPUP event. status is put first; content goes through concatenation while the
     * other strings are blanked when null.
     */
    public static void reportTrack(String source, String cate, int status, String content, String adProduction, String playTitle,
                                   String displayMode, String channelType, String videoId, String dialogType, String showType,
                                   String isToggle, String action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_POPUP);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cate);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + content);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adProduction);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playTitle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayMode);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), videoId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dialogType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showType);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isToggle);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        send(param);
    }

    /**
     * devicestatus is put before flag. All three ints are sent as decimal text.
     */
    public static void reportDevice(int flag, int devicestatus, int action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DEVICE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + devicestatus);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + flag);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        send(param);
    }

    /**
     * Goes out under EVENT_SESSION like reportSessionInfo. width is a String and height an int,
     * sent as decimal text.
     */
    public static void reportDeviceMeta(String time, String width, int height) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_SESSION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + height);
        send(param);
    }

    /**
     * Reached directly and through z0. location, appAbt and actionId are put before type.
     */
    public static void reportNotify(String type, String appAbt, String location, String actionId) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_NOTIFY);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appAbt);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        send(param);
    }

    public static void reportFrame(int reportOnlyFrame) {
    }

    public static void onAdShown(String adView, String type) {
    }

    public static void onDialogEvent(String type, String status, String source) {
    }

    public static void onNetworkChanged(int sta, int previous) {
    }

    public static void onLoginResult(String status) {
    }

    public static void reportSnapshot() {
    }

    public static void onPermissionGranted() {
    }

    public static void onBackground() {
    }

    public static void onLanguageChanged(String language) {
    }

    public static void onForeground() {
    }

    public static void onSizeChanged(int width, int height) {
    }

    public static void onVolumeChanged(int volume) {
    }

    public static void onPageOpened(String page) {
    }

    /**
     * Four-argument overload of reportClick; the strings are put as given and blanked when null.
     */
    public static void reportClick(String page, String action, String id, String title) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        send(param);
    }

    /**
     * Five-argument overload of reportLevel; pos is appended as decimal text.
     */
    public static void reportLevel(int id, int vip, int skin, String user, int pos) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LEVEL);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + vip);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + skin);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), user);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + pos);
        send(param);
    }

    /**
     * Three-argument overload of reportAbTest; pos is appended as decimal text.
     */
    public static void reportAbTest(int value, int action_id, int pos) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_AB_TEST);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + value);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action_id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + pos);
        send(param);
    }

    /**
     * Three-argument overload of reportDownload. None of the '&' cleaning or fixed values of the
     * nine-argument form apply here.
     */
    public static void reportDownload(int id, String serverId, String title) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DOWNLOAD);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + id);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        send(param);
    }

    /**
     * action is sent as decimal text, and the four strings are put as given.
     */
    public static void reportFollow(String source, int action, String page, String result, String reason) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_FOLLOW);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        send(param);
    }

    /**
     * action and type are sent as decimal text; source and message are put as given.
     */
    public static void reportNetSpeed(int action, String source, String message, int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_NET_SPEED);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        send(param);
    }

    /**
     * Two strings under EVENT_MESSAGE_ACTION.
     */
    public static void reportMessageAction(String action, String source) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_MESSAGE_ACTION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        send(param);
    }

    /**
     * question and action are put as given.
     */
    public static void reportFaqClick(String question, String action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_FAQ_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), question);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        send(param);
    }

    /**
     * login and vip are strings supplied by the caller, not derived from AccountSyncManager or
     * SessionManager2 as in other methods.
     */
    public static void reportPageShow(String source, String login, String vip) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PAGE_SHOW);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), login);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vip);
        send(param);
    }

    /**
     * Three strings put as given.
     */
    public static void reportNotification(String status, String type, String product) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_NOTIFICATION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), product);
        send(param);
    }

    /**
     * A single type as decimal text.
     */
    public static void reportListPage(int type) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_LIST_PAGE);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + type);
        send(param);
    }

    /**
     * A single action as decimal text.
     */
    public static void reportDownloadingClick(int action) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DOWNLOADING_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        send(param);
    }

    /**
     * Same shape as reportDecision but with EVENT_PLAY_CLICK as the id.
     */
    public static void reportPlayClick(int action, String movieId, String title) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_PLAY_CLICK);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        send(param);
    }

    /**
     * Same shape as reportPlayClick, with EVENT_DECISION as the id.
     */
    public static void reportDecision(int action, String movieId, String title) {
        Map<String, String> param = buildCommonParams(App.getInstance().getApplicationContext());
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Endpoints.EVENT_DECISION);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + action);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        send(param);
    }

    /**
     * Forwards to reportTaskResult by position: status, message, tabName and duration become
     * serverId, ip, iMEI and time. The event also picks up that method's task count, connectivity,
     * style and tier fields.
     */
    public static void reportTabLoad(String status, String message, String tabName, String duration) {
        reportTaskResult(status, message, tabName, duration);
    }

    /**
     * Identical forwarding to reportTaskResult as reportTabLoad, so the two produce events of the
     * same shape.
     */
    public static void reportListLoad(String status, String message, String tabName, String duration) {
        reportTaskResult(status, message, tabName, duration);
    }

    /**
     * Forwards its eight arguments to reportPlayEnd by position, so page becomes serverId and
     * listTitle becomes playDuration, sent under EVENT_CLICK.
     */
    public static void report(String page, String action, String id, String title, String type, String scene, String listId, String listTitle) {
        reportPlayEnd(page, action, id, title, type, scene, listId, listTitle);
    }

    /**
     * Forwards to reportShareEarn by position: type, id, name and action become detailType,
     * subType, status and gemsAmount.
     */
    public static void reportLike(String type, String id, String name, String action) {
        reportShareEarn(type, id, name, action);
    }

    public static void onSettingsClick(String item) {
    }

    public static void onSeek(String type) {
    }

    public static void onScoreUpdate(String url, String query, String duration) {
    }
}
