/*
 * Static helpers that build HTTP requests for the app's API server and hand them to ApiClient.
 * Most methods build an xUtils RequestParams from ApiClient.getServerUrl() plus a path, add named
 * fields in a fixed order, and pass the params, a StatusListener and a third argument to
 * ApiClient.requestPost. Most paths and field names come from StringDecoder.decode at call time.
 * The later methods use literal paths and names through the private postNamed helper. Some fields
 * come from shared state rather than arguments: the signed-in user from AccountSyncManager,
 * SessionManager2, saved preferences, and device details from ScreenUtil and DeviceIdProvider.
 * Every method returns void, so replies reach callers only through the listener, and the class
 * keeps no state of its own.
 */
package com.zenverex.max.network;

import android.text.TextUtils;

import com.zenverex.max.base.App;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.util.DeviceIdProvider;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.UiUtils2;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * HTTP API 请求封装
 */
public class ApiRequests {

    /**
     * Fetches url inside a runnable given to ThreadUtil.runInBackground, then passes the outcome
     * to a runnable given to ThreadUtil.runOnMainThread, so the listener is called from there.
     * result is final so the inner runnable can capture it.
     */
    public static void loadAsync(final String url, final StatusListener listener) {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // fetchRemoteData runs inside the background runnable and its return value is the
                // only thing carried into the second runnable. No parsing or status check happens
                // here.
                final String result = ApiClient.fetchRemoteData(url);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty is true for both null and a zero-length string, so
                        // either one reaches onEvent with code -1 and never onNotice.
                        if (TextUtils.isEmpty(result)) {
                            listener.onEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // Success path: code 0 with the raw response text, passed on unparsed.
                            listener.onNotice(0, result);
                        }
                    }
                });
            }
        });
    }

    // Runs the callback on the background thread, not the main thread
    public static void loadAsyncSimple(final String url, final StatusListener listener) {
        // Same outcome mapping as loadAsync, but both listener calls happen inside the background
        // runnable itself. A caller that updates views from onEvent or onNotice must move back to
        // the main thread on its own.
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                String result = ApiClient.fetchRemoteData(url);
                // A null or empty reply maps to onEvent(-1, decoded message); any other text goes
                // to onNotice(0, result).
                if (TextUtils.isEmpty(result)) {
                    listener.onEvent(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    listener.onNotice(0, result);
                }
            }
        });
    }

    /**
     * A POST with no body fields. The URL is the server base joined to a decoded path, and a
     * decoded string goes to requestPost as the third argument beside the listener.
     */
    public static void fetchRoot(StatusListener listener) {
        // getServerUrl() is read on every call, so a changed base URL takes effect on the next
        // request without any change here. If it returned null, Java string concatenation would
        // produce a URL starting with the text null instead of throwing.
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same parameterless shape as fetchRoot. Only the decoded path and third argument can differ,
     * so callers choose between them by endpoint, not by behaviour.
     */
    public static void fetchRootAlt(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST; the listener receives whatever requestPost reports for this decoded
     * endpoint.
     */
    public static void fetchIndex(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Another body-free POST. Nothing about the user, session or device is attached, so it can be
     * called before sign-in as far as this method is concerned.
     */
    public static void fetchHome(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Identical construction to the methods above: fresh RequestParams per call, no fields,
     * decoded path and third argument.
     */
    public static void fetchRefresh(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST; every call sends the same request, so the listener alone tells one
     * result from another.
     */
    public static void fetchDefaults(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Body-free request with the same decoded-path pattern as fetchRoot.
     */
    public static void fetchPlain(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same empty-body POST shape; nothing from the caller except the listener is used.
     */
    public static void fetchSimple(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST whose decoded path selects the endpoint.
     */
    public static void fetchStatus(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Empty-body POST; a new RequestParams is made on each call, so concurrent calls share no
     * request object.
     */
    public static void fetchNoArgs(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Parameterless POST using the decoded path and third argument.
     */
    public static void fetchPing(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same empty-body shape as fetchPing; only the decoded strings can set the two apart.
     */
    public static void fetchPingAlt(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike the POST helpers, the caller supplies the full URL and no server base is prepended.
     * The request goes to ApiClient.downloadFile with label and a FileDownloadListener instead of
     * a StatusListener.
     */
    public static void fetchWithHandler(String url, String label, FileDownloadListener listener) {
        RequestParams params = new RequestParams(url);
        ApiClient.downloadFile(params, label, listener);
    }

    /**
     * Sends two fields, both fixed: ConfigKeys.DEFAULT_TYPE under one decoded name and a decoded
     * constant under another, so every call posts the same body.
     */
    public static void fetchDefaultType(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.DEFAULT_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts a single field whose value is the literal empty string. The name is still present in
     * the request even though it carries no text.
     */
    public static void fetchEmptyParam(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posts a device and install profile of ten fields, only source coming from the caller. Unlike
     * the other requests here, the URL starts from ApiClient.getDefaultUrl() rather than
     * getServerUrl().
     */
    public static void reportDeviceInfo(String source, StatusListener listener) {
        String url = ApiClient.getDefaultUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // The version code is joined to an empty string, so it is added as text rather than as a
        // boxed Integer.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + ScreenUtil.getVersionCode(App.getAppContext()));
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ShareUtils.getSavedString());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getBrand());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getModel());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getVersionName(App.getAppContext()));
        // The emulator check is reduced to the text 1 or 0 rather than sent as a boolean.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.isEmulator() ? "1" : "0");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdProvider.getDeviceId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getChannel(App.getAppContext()));
        // source is the only caller-supplied value and is added without any check.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        // The package name is read from App.getInstance(), which must already be set when this
        // runs or the call throws NullPointerException.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + App.getInstance().getPackageName());
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds the signed-in user id from AccountSyncManager first, then field1 to field3 in argument
     * order, each under its own decoded name.
     */
    public static void postThreeFields(String field1, String field2, String field3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One-field POST: id under a decoded name, with no user or session data added.
     */
    public static void postSingleId(String id, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same single-value body as postSingleId; the keyword goes out exactly as given, with no
     * trimming or empty check.
     */
    public static void postKeyword(String keyword, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), keyword);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single-field POST; the decoded path and name decide which endpoint and field receive value.
     */
    public static void postParam(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Another one-field body; value is added as the caller passes it, including null or empty
     * text.
     */
    public static void postStringParam(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single value under a decoded name; no constants or shared state are added.
     */
    public static void postValueOnly(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One-field POST with the same construction as postSingleId.
     */
    public static void postSingleField(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Single-string body; the decoded strings alone set the endpoint.
     */
    public static void postSingleStr(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * type goes as a boxed Integer. The second field is the String literal 3, while
     * postWithClassCode sends the int 3, so the value types differ even though the digits match.
     */
    public static void postTypeCode(int type, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "3");
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * value then type, each under its own decoded name; addParameter takes an Object, so type is
     * autoboxed to Integer.
     */
    public static void postStringInt(String value, int type, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds two fixed values after the caller's: StringConstants.CLIENT_TYPE and the int 3, so four
     * fields are always sent.
     */
    public static void postWithClassCode(String value, int type, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants.CLIENT_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * ConfigKeys.DEFAULT_TYPE comes before the caller's value; it is the same constant
     * fetchDefaultType sends.
     */
    public static void postWithDefaultType(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.DEFAULT_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two caller strings in argument order under separate decoded names.
     */
    public static void postTwoStrings(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same two-string body as postTwoStrings. Swapping the arguments at a call site swaps which
     * decoded name carries which value.
     */
    public static void postPair(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two-field POST; field1 and field2 are added in signature order.
     */
    public static void postPairKeyed(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two caller strings again; only the decoded path, names and third argument distinguish it
     * from postPair.
     */
    public static void postStringPairTwo(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three fields: the signed-in user id, the caller's value, and a fixed decoded value.
     */
    public static void postNamedSlot(String value, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds the strings first, then the two ints. postIntsThenStrings takes the same arguments but
     * adds the ints first.
     */
    public static void postStringIntPair(String field1, String field2, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same arguments as postStringIntPair with the ints added before the strings; each value still
     * goes under the decoded name on its own line.
     */
    public static void postIntsThenStrings(String field1, String field2, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * type2 is added before type1, the reverse of postIntPairOrdered. Because each value has its
     * own decoded name, swapping the arguments at a call site swaps which name gets which number.
     */
    public static void postIntPair(int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * type1 then type2, in signature order.
     */
    public static void postIntPairOrdered(int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same body as postIntPairOrdered; the decoded strings alone set them apart.
     */
    public static void postIntPairOrderedAlt(int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * page and pageSize go as ints after the two strings. No bounds are checked, so zero or
     * negative values are sent as given.
     */
    public static void postStringsPaging(String field1, String field2, int page, int pageSize, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three caller strings in argument order under separate decoded names.
     */
    public static void postThreeStrings(String field1, String field2, String field3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Besides the two strings, adds the fixed ints 1 and 30 under their own decoded names, the
     * same on every call.
     */
    public static void postWithDuration(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends three fields: value, type1, and the constant int 2 under a third decoded name.
     */
    public static void postStringIntsTwo(String value, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * value, type1, type2 in signature order.
     */
    public static void postStringInts(String value, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same as postStringInts plus a fourth field fixed at the int 1.
     */
    public static void postStringIntsFlag(String value, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * field1 is followed by the two ints and then field2 to field5, so seven fields go out in that
     * interleaved order.
     */
    public static void postStringsWithInts(String field1, String field2, String field3, String field4, String field5, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The ints lead, then field1 to field6: eight fields in all.
     */
    public static void postSixStringsWithInts(String field1, String field2, String field3, String field4, String field5, String field6, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The user id from AccountSyncManager goes first, then type, then the two strings.
     */
    public static void postIntStrings(int type, String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * After the caller's four values, appends SessionManager2's status field and the saved channel
     * id. The channel id is read with an empty-string default, so a device with no stored channel
     * sends an empty value.
     */
    public static void postIdStrings(int type, String field1, String field2, String field3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        // status is read from the SessionManager2 singleton when this line runs, not cached by
        // this class.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().status);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtil.getString(App.getAppContext(), StringConstants.KEY_CHANNEL_ID, ""));
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Caller arguments are not added in signature order: type, field1, field3, field4, type2, then
     * field2. Session status and channel id follow, as in postIdStrings.
     */
    public static void postAdvertData(int type, String field1, int type2, String field2, String field3, String field4, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().status);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SpUtil.getString(App.getAppContext(), StringConstants.KEY_CHANNEL_ID, ""));
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two caller strings followed by six fixed values: 30, 1, a network flag, 4, 2 and 0.
     */
    public static void postThirtyDays(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 30);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // Sends the text 1 only when ScreenUtil.getNetworkType returns 1; any other return value,
        // for example 2, becomes 0.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getNetworkType(App.getAppContext()) == 1 ? "1" : "0");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * CLIENT_TYPE is inserted between type and field3, giving five fields.
     */
    public static void postPairMixed(String field1, String field2, int type, String field3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants.CLIENT_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void discardWithKeys(String field1, String field2, StatusListener listener) {}

    /**
     * Builds the URL from the caller's endpoint rather than a decoded path, and also passes
     * endpoint as requestPost's third argument. Fixed fields surround the caller's extra pairs:
     * type1, APP_TYPE and type2 before them, field and the int 3 after.
     */
    public static void postListWithParams(String endpoint, ArrayList<ParamsBean.Params> extraParams, int type1, int type2, String field, StatusListener listener) {
        String url = ApiClient.getServerUrl() + endpoint;
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants.APP_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        // The null and size guard lets callers pass null or an empty list for no extra fields.
        // Each entry's getKey1/getVal1 pair is added as is, with no check against the fixed names
        // around it.
        if (extraParams != null && extraParams.size() > 0) {
            for (ParamsBean.Params p : extraParams) {
                params.addParameter(p.getKey1(), p.getVal1());
            }
        }
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        ApiClient.requestPost(params, listener, endpoint);
    }

    /**
     * Like postListOfParams, but requestPost gets a decoded string rather than endpoint as its
     * third argument, even though the URL still comes from endpoint.
     */
    public static void postListPaged(String endpoint, ArrayList<ParamsBean.Params> extraParams, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + endpoint;
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        // A null or empty list adds nothing; otherwise entries are added in list order after the
        // two ints.
        if (extraParams != null && extraParams.size() > 0) {
            for (ParamsBean.Params p : extraParams) {
                params.addParameter(p.getKey1(), p.getVal1());
            }
        }
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Two ints then the caller's extra pairs; endpoint is used both as the URL path and as
     * requestPost's third argument.
     */
    public static void postListOfParams(String endpoint, ArrayList<ParamsBean.Params> extraParams, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + endpoint;
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        // Same null and empty guard as in postListWithParams; keys come from the entries, not from
        // StringDecoder.
        if (extraParams != null && extraParams.size() > 0) {
            for (ParamsBean.Params p : extraParams) {
                params.addParameter(p.getKey1(), p.getVal1());
            }
        }
        ApiClient.requestPost(params, listener, endpoint);
    }

    /**
     * field2 is added before field1, then field3 to field6, and the Android id from ScreenUtil
     * ends the body. That id is read through App.getInstance() at call time.
     */
    public static void postSixStringsDevice(String field1, String field2, String field3, String field4, String field5, String field6, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getAndroidId(App.getInstance()));
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Order is field2, field4, field5, field1, field3. Each name is decoded on its own line, so
     * the pairing of name to value, not the argument order, decides what the server receives.
     */
    public static void postFiveFields(String field1, String field2, String field3, String field4, String field5, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fields follow argument order: type1, field1, field2, type2, field3.
     */
    public static void postMixedFive(int type1, String field1, String field2, int type2, String field3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The signed-in user id, then the caller's field.
     */
    public static void postWithUserId(String field, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends ukey and the current user's fid. If AccountSyncManager.getUserInfo() returns null, the
     * .fid access throws NullPointerException before any request is built.
     */
    public static void postWithFid(String ukey, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ukey);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserInfo().fid);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same two-field shape as postWithFid, with the caller's field first and the user's fid
     * second.
     */
    public static void postWithFidAlt(String field, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserInfo().fid);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both uid and fid come from the user info object, which is fetched twice; no caller data is
     * sent.
     */
    public static void postUserAndFid(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserInfo().uid);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserInfo().fid);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same body layout as postMixedFive; only the decoded path, names and third argument can
     * differ.
     */
    public static void postMixedFiveB(int type1, String field1, String field2, int type2, String field3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * User id first, then field1 and field2.
     */
    public static void postPairWithUserId(String field1, String field2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When ApiClient.getStoredUid() is null or empty, the method returns at once and the listener
     * is never called. A null data map makes entrySet() throw NullPointerException, which the
     * catch swallows, again with no listener call.
     */
    public static void postMapParams(Map<String, String> data, StatusListener listener) {
        try {
            if (TextUtils.isEmpty(ApiClient.getStoredUid())) {
                return;
            }
            // The events go to the API server like every other request (a URL made from the user id reached nothing).
            String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
            RequestParams params = new RequestParams(url);
            // Each map entry becomes one field under its own key, in the map's iteration order.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                params.addParameter(entry.getKey(), entry.getValue());
            }
            // Uses requestGet rather than requestPost, unlike the rest of this class.
            ApiClient.requestGet(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ignored) {}
    }

    /**
     * Order: field1, field2, field3, type1, field4, type2, then CLIENT_TYPE.
     */
    public static void postSixMixed(String field1, String field2, String field3, int type1, int type2, String field4, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants.CLIENT_TYPE);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Nine fields: field5 is added before type2, and CLIENT_TYPE sits between type2 and type3.
     */
    public static void postEightMixed(String field1, String field2, String field3, String field4, int type1, int type2, String field5, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants.CLIENT_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds the four caller values with APP_TYPE after type1, then the fixed 1, the network flag
     * from postThirtyDays, 2, 2 and 0, for ten fields in all.
     */
    public static void postSeveralFields(String field1, String field2, int type1, int type2, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringConstants.APP_TYPE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtil.getNetworkType(App.getAppContext()) == 1 ? "1" : "0");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only the signed-in user id is sent.
     */
    public static void postUserIdentity(StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * SessionManager2's session info is inserted third, between the caller's first two and last
     * two values.
     */
    public static void postWithAppId(String field1, String field2, String field3, String field4, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionManager2.getInstance().getSessionInfo());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        // app_id falls back to an empty string when it is null or empty. getUserInfo() is called
        // twice here, and a null result throws NullPointerException.
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                TextUtils.isEmpty(AccountSyncManager.getUserInfo().app_id) ? "" : AccountSyncManager.getUserInfo().app_id);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Adds type1, type2, field, type3 in argument order. The next five methods build the same
     * four-field body and differ only in decoded path, names and third argument.
     */
    public static void postIntsStringInt(int type1, int type2, String field, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same four-field body as postIntsStringInt.
     */
    public static void postIntsStringIntB(int type1, int type2, String field, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same layout again: two ints, the string, then the third int.
     */
    public static void postIntStringIntList(int type1, int type2, String field, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same four fields in the same order as postIntsStringInt.
     */
    public static void postIntsStringIntC(int type1, int type2, String field, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Identical construction to postIntsStringInt; only the decoded strings differ.
     */
    public static void postIntsAndString(int type1, int type2, String field, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Last of the six same-shaped methods; changing field order here does not change the others.
     */
    public static void postIntsStringIntAlt(int type1, int type2, String field, int type3, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The three trailing values are the strings 1, 2 and 1, sent as text, unlike the int constants
     * in postWithDuration.
     */
    public static void postFourParams(String field1, String field2, String field3, String field4, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "2");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "1");
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Six caller strings in signature order.
     */
    public static void postSixFields(String field1, String field2, String field3, String field4, String field5, String field6, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Order: field3, field2, field4, field5, field1, the signed-in user id, then field6.
     */
    public static void postSixFieldsAlt(String field1, String field2, String field3, String field4, String field5, String field6, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Order: field2, field3, field1, field5, field6, field4.
     */
    public static void postSixStringsOrdered(String field1, String field2, String field3, String field4, String field5, String field6, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Nine caller values in the order 2, 4, 5, 6, 7, 1, 3, 8, 9, then two fields fixed to the
     * empty string.
     */
    public static void postNineFields(String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field7);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field8);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field9);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * After eight caller values, with field2 before field1, appends two flags read from
     * preferences when the call runs.
     */
    public static void postFullProfile(int type1, String field1, String field2, String field3, int type2, String field4, String field5, String field6, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field5);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field6);
        // getValue returns Object and is cast to Boolean with Boolean.FALSE passed as the default.
        // A stored value of another type would throw ClassCastException here, and a null return
        // would throw at booleanValue().
        Object nightMode = SharedPrefsHelper.getValue(App.getAppContext(), StringConstants.KEY_NIGHT_MODE, Boolean.FALSE);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ((Boolean) nightMode).booleanValue() ? 1 : 0);
        // Low data mode is read through SpUtil with false as the default and sent as the int 1 or
        // 0.
        boolean lowDataMode = SpUtil.getBoolean(App.getAppContext(), StringConstants.KEY_LOW_DATA_MODE, false);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), lowDataMode ? 1 : 0);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * After type, field4 is added before field3.
     */
    public static void postMixedFields(String field1, String field2, String field3, int type, String field4, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field4);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same two fields as postWithFid: ukey, then the user's fid, with the same
     * NullPointerException if no user info is loaded.
     */
    public static void postFidWithKey(String ukey, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ukey);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserInfo().fid);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Three strings then the int, in signature order.
     */
    public static void postTripleWithInt(String field1, String field2, String field3, int type, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field1);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field2);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), field3);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The uid field is always present: the signed-in user's uid when isLoggedIn() is true and user
     * info exists, otherwise the text 0.
     */
    public static void postOptionalUid(String ukey, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), ukey);
        if (AccountSyncManager.isLoggedIn()) {
            // getUserInfo() is null-checked even after isLoggedIn(), so a logged-in state with no
            // loaded info still sends 0 rather than throwing.
            params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AccountSyncManager.getUserInfo() != null ? AccountSyncManager.getUserInfo().uid : "0");
        } else {
            params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), "0");
        }
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends AccountSyncManager's user id and, separately, the caller's userId, so both go out even
     * when they differ. timestamp and expireTime are added as boxed Longs.
     */
    public static void postLongRange(int obj, int requestId, String userId, String deviceId, String loginToken, long timestamp, long expireTime, StatusListener listener) {
        String url = ApiClient.getServerUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountSyncManager.getUserId());
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), obj);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), loginToken);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        params.addParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
        ApiClient.requestPost(params, listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void discard(String endpoint, StatusListener listener) {}

    // The requests below name their path and parameters after themselves.
    private static void postNamed(String path, StatusListener listener, Object... nameValues) {
        // path is appended to the server base as given, and the same path is passed as
        // requestPost's third argument.
        RequestParams params = new RequestParams(ApiClient.getServerUrl() + path);
        // Reads nameValues as name, value pairs. With five items, pairs (0,1) and (2,3) are added
        // and the fifth is ignored; with none, no fields are added. Each even-index item is cast
        // to String, so a non-String name throws ClassCastException.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            params.addParameter((String) nameValues[i], nameValues[i + 1]);
        }
        ApiClient.requestPost(params, listener, path);
    }

    /**
     * Alias for fetchWithHandler: savePath becomes its label, and the URL is used as is, with no
     * server base added.
     */
    public static void downloadFile(String url, String savePath, FileDownloadListener listener) {
        fetchWithHandler(url, savePath, listener);
    }

    /**
     * No pairs, so postNamed's loop runs zero times and only the path is used.
     */
    public static void fetchTrendingMovies(StatusListener listener) {
        postNamed("trendingMovies", listener);
    }

    /**
     * One pair, uid; getUserInfo below forwards here with the same arguments.
     */
    public static void fetchUserInfo(String uid, StatusListener listener) {
        postNamed("userInfo", listener, "uid", uid);
    }

    /**
     * Forwards unchanged to fetchUserInfo.
     */
    public static void getUserInfo(String uid, StatusListener listener) {
        fetchUserInfo(uid, listener);
    }

    /**
     * Parameterless call through postNamed to countryCodes.
     */
    public static void getCountryCodes(StatusListener listener) {
        postNamed("countryCodes", listener);
    }

    /**
     * page and pageSize are boxed Integers paired with the literal names page and page_size.
     */
    public static void getGuideList(int page, int pageSize, StatusListener listener) {
        postNamed("guideList", listener, "page", page, "page_size", pageSize);
    }

    /**
     * Four pairs: page, page_size, id and filter_no. The loadMore methods below share this layout
     * and differ only in path.
     */
    public static void loadMoreListMovies(int page, int pageSize, String listId, int filterNo, StatusListener listener) {
        postNamed("moreListMovies", listener, "page", page, "page_size", pageSize, "id", listId, "filter_no", filterNo);
    }

    /**
     * Same four pairs as loadMoreListMovies, posted to moreMovieCards.
     */
    public static void loadMoreMovieCards(int page, int pageSize, String listId, int filterNo, StatusListener listener) {
        postNamed("moreMovieCards", listener, "page", page, "page_size", pageSize, "id", listId, "filter_no", filterNo);
    }

    /**
     * Same paging and filter pairs, path moreMovies.
     */
    public static void loadMoreMovies(int page, int pageSize, String listId, int filterNo, StatusListener listener) {
        postNamed("moreMovies", listener, "page", page, "page_size", pageSize, "id", listId, "filter_no", filterNo);
    }

    /**
     * Same pairs again, path moreStars.
     */
    public static void loadMoreStars(int page, int pageSize, String listId, int filterNo, StatusListener listener) {
        postNamed("moreStars", listener, "page", page, "page_size", pageSize, "id", listId, "filter_no", filterNo);
    }

    /**
     * Same pairs, path moreTvShows.
     */
    public static void loadMoreTvShows(int page, int pageSize, String listId, int filterNo, StatusListener listener) {
        postNamed("moreTvShows", listener, "page", page, "page_size", pageSize, "id", listId, "filter_no", filterNo);
    }

    /**
     * Single id pair to seriesDetail.
     */
    public static void loadSeriesDetail(String id, StatusListener listener) {
        postNamed("seriesDetail", listener, "id", id);
    }

    /**
     * Builds its own RequestParams instead of using postNamed, so caller-supplied extra pairs can
     * follow the fixed page, page_size and time fields. endpoint is both the URL path and the
     * third argument.
     */
    public static void loadTabData(String endpoint, ArrayList<ParamsBean.Params> extraParams, int page, int pageSize, String time, StatusListener listener) {
        RequestParams params = new RequestParams(ApiClient.getServerUrl() + endpoint);
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        params.addParameter("time", time);
        // Only a null list is guarded; an empty list adds nothing, the same outcome as the size
        // checks above.
        if (extraParams != null) {
            for (ParamsBean.Params p : extraParams) {
                params.addParameter(p.getKey1(), p.getVal1());
            }
        }
        ApiClient.requestPost(params, listener, endpoint);
    }

    /**
     * Five string pairs to comment; content and uname are sent exactly as given.
     */
    public static void postComment(String type, String uid, String id, String content, String uname, StatusListener listener) {
        postNamed("comment", listener, "type", type, "uid", uid, "id", id, "content", content, "uname", uname);
    }

    /**
     * One uid pair to namedValue.
     */
    public static void postNamedValue(String uid, StatusListener listener) {
        postNamed("namedValue", listener, "uid", uid);
    }

    /**
     * Eight pairs to filterList, with page_size added before page.
     */
    public static void postSixStringsTwoInts(String type, String genre, String year, String season, String langType, String orderBy, int pageSize, int page, StatusListener listener) {
        postNamed("filterList", listener, "type", type, "genre", genre, "year", year, "season", season,
                "lang_type", langType, "order_by", orderBy, "page_size", pageSize, "page", page);
    }

    /**
     * Four pairs to topicMovies: two strings, then page_size and page as ints.
     */
    public static void postStringsAndInts(String type, String topic, int pageSize, int page, StatusListener listener) {
        postNamed("topicMovies", listener, "type", type, "topic", topic, "page_size", pageSize, "page", page);
    }

    /**
     * Reads uid and fid from getUserInfo(), called twice without a null check.
     */
    public static void postUidFid(StatusListener listener) {
        postNamed("familyDismiss", listener, "uid", AccountSyncManager.getUserInfo().uid, "fid", AccountSyncManager.getUserInfo().fid);
    }

    /**
     * Sends the caller's history and favorite strings as given, together with the signed-in user
     * id.
     */
    public static void postUserPair(String histories, String favorites, StatusListener listener) {
        postNamed("syncRecords", listener, "uid", AccountSyncManager.getUserId(), "history", histories, "favorite", favorites);
    }

    /**
     * All six caller values are strings sent under the literal names uid, oaid, token, state,
     * trial and renew.
     */
    public static void querySubscriptionStatus(String uid, String oaid, String token, String state, String trial, String renew, StatusListener listener) {
        postNamed("subscriptionStatus", listener, "uid", uid, "oaid", oaid, "token", token, "state", state, "trial", trial, "renew", renew);
    }

    /**
     * type is boxed as an Integer; ids and listId go as the caller built them, with no joining or
     * splitting here.
     */
    public static void removeHistory(int type, String ids, String listId, StatusListener listener) {
        postNamed("removeHistory", listener, "uid", AccountSyncManager.getUserId(), "type", type, "ids", ids, "list_id", listId);
    }

    /**
     * Parameterless postNamed call to calendar.
     */
    public static void requestCalendar(StatusListener listener) {
        postNamed("calendar", listener);
    }

    /**
     * One date pair, passed through as text.
     */
    public static void requestDateList(String date, StatusListener listener) {
        postNamed("dateList", listener, "date", date);
    }

    /**
     * Seven pairs, with page and page_size at the end.
     */
    public static void requestFilterMovies(String id, String orderBy, String genre, String pubDate, String sort, int page, int pageSize, StatusListener listener) {
        postNamed("filterMovies", listener, "id", id, "order_by", orderBy, "genre", genre, "pub_date", pubDate, "sort", sort,
                "page", page, "page_size", pageSize);
    }

    /**
     * id, page and page_size to movieList.
     */
    public static void requestMovieList(String listId, int page, int pageSize, StatusListener listener) {
        postNamed("movieList", listener, "id", listId, "page", page, "page_size", pageSize);
    }

    /**
     * One last_date pair to notices.
     */
    public static void requestNotices(String lastDate, StatusListener listener) {
        postNamed("notices", listener, "last_date", lastDate);
    }

    /**
     * Eight pairs; mode comes last and is the only int besides the paging values.
     */
    public static void requestScreenData(String orderBy, String type, String genre, String pubDate, int page, int pageSize, String country, int mode, StatusListener listener) {
        postNamed("screenData", listener, "order_by", orderBy, "type", type, "genre", genre, "pub_date", pubDate,
                "page", page, "page_size", pageSize, "country", country, "mode", mode);
    }

    /**
     * Same three pairs as requestMovieList, posted to starList.
     */
    public static void requestStarList(String listId, int page, int pageSize, StatusListener listener) {
        postNamed("starList", listener, "id", listId, "page", page, "page_size", pageSize);
    }

    /**
     * Takes an ExtendedStatusListener, which postNamed accepts as a StatusListener, so the type
     * must extend or implement it.
     */
    public static void requestVerifyCode(String phone, int type, ExtendedStatusListener listener) {
        postNamed("verifyCode", listener, "phone", phone, "type", type);
    }

    /**
     * Single email pair with an ExtendedStatusListener.
     */
    public static void sendEmailCode(String email, ExtendedStatusListener listener) {
        postNamed("emailCode", listener, "email", email);
    }

    /**
     * Same pairs as requestVerifyCode, phone and type, posted to phoneCode.
     */
    public static void sendPhoneCode(String phone, int type, ExtendedStatusListener listener) {
        postNamed("phoneCode", listener, "phone", phone, "type", type);
    }

    /**
     * Eight pairs, two of them ints (login_type and platform); password is passed through as the
     * caller gave it.
     */
    public static void thirdPartyLogin(int loginType, String email, String account, String password, int platform, String openId, String avatar, String nickName, StatusListener listener) {
        postNamed("thirdPartyLogin", listener, "login_type", loginType, "email", email, "account", account, "password", password,
                "platform", platform, "open_id", openId, "avatar", avatar, "nick_name", nickName);
    }

    /**
     * Five pairs to codeLogin: type and code_type as ints, and phone, password and code as
     * strings.
     */
    public static void verifyCodeLogin(int type, String phone, String password, int codeType, String code, ExtendedStatusListener listener) {
        postNamed("codeLogin", listener, "type", type, "phone", phone, "password", password, "code_type", codeType, "code", code);
    }
}
