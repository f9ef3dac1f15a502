/*
 * Wraps the xUtils HTTP client and a plain HttpURLConnection to talk to the app's server.
 * requestPost first merges the device and session map from buildCommonParams into the caller's
 * RequestParams and then sends; requestGet sends the params as given. Both check connectivity
 * before sending and route each outcome to a StatusListener, using the three-argument onResult
 * when the listener is an ExtendedStatusListener. Both time every completed call through
 * logRequestTiming and file a RequestLog when handling a response throws. downloadFile saves a GET
 * response to disk, and fetchFromUrl probes a URL synchronously for its Content-Length.
 */
package com.zenverex.max.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.libsign.libsign.SU;
import com.zenverex.max.base.App;
import com.zenverex.max.data.bean.ApiResponse;
import com.zenverex.max.data.bean.ContentInfo;
import com.zenverex.max.data.bean.RequestLog;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.module.common.Logger;
import com.zenverex.max.module.common.NetworkUtil;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.SharedPrefsHelper;
import com.zenverex.max.util.SignatureUtil;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApiClient {
    public static String apiVersion = "7";

    /**
     * Overwrites any save path already set on params, so the file lands at savePath. Only success
     * and error reach the listener; cancellation, progress and start events are ignored, so a
     * cancelled download notifies nobody.
     */
    public static void downloadFile(RequestParams params, String savePath, final FileDownloadListener listener) {
        params.setSaveFilePath(savePath);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                listener.onFileReady(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The listener receives only the throwable's string form, not the exception
                // object.
                listener.onFailed(ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    /**
     * Reads the persisted server address, falling back to the built-in default when nothing has
     * been saved.
     */
    public static String getServerUrl() {
        return SpUtil.getString(App.getAppContext(), StringConstants.KEY_SERVER_URL, ConfigKeys.DEFAULT_SERVER_URL);
    }

    public static String getDefaultUrl() {
        return ConfigKeys.DEFAULT_SERVER_URL;
    }

    /**
     * Returns -1 for a null connection, a missing or empty Content-Length header, or a header that
     * does not parse as a long. For example, a header of "2048" gives 2048, while "abc" is caught
     * and gives -1.
     */
    private static long getContentLength(HttpURLConnection connection) {
        if (connection == null) {
            return -1;
        }
        long length = -1;
        String contentLength = connection.getHeaderField("Content-Length");
        if (null != contentLength && !TextUtils.isEmpty(contentLength)) {
            try {
                length = Long.parseLong(contentLength);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * Builds a readable form of the request for timing and failure reports. Query-string pairs
     * come first, then body pairs, joined by "&" with keys and values written as they are. For
     * example, query a=1 and body b=2 give "a=1&b=2".
     */
    private static String buildQueryString(RequestParams params) {
        StringBuffer sb = new StringBuffer();
        // Copying into a new list first means addAll never touches the list that params handed
        // back.
        final List<KeyValue> paramStrings = new ArrayList<>(params.getQueryStringParams());
        paramStrings.addAll(params.getBodyParams());
        for (int i = 0; i < paramStrings.size(); i++) {
            KeyValue kv = paramStrings.get(i);
            if (i != 0) {
                sb.append("&");
            }
            sb.append(kv.key + "=" + kv.getValueStrOrEmpty());
        }
        return sb.toString();
    }

    /**
     * Builds a new map on every call, so the time-based values are fresh each time. Keys come from
     * StringDecoder.decode and values from device, app and session state. Every value is a string,
     * and numbers are turned into text by concatenating with "". Because this is a HashMap, a
     * repeated key keeps only the last value put, and iteration order does not follow insertion
     * order.
     */
    public static Map<String, String> buildCommonParams() {
        final Map<String, String> params = new HashMap<>();

        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                SU.ig()
        );
        // Whole seconds since the epoch, by integer division; 1700000123456 ms becomes
        // "1700000123".
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                System.currentTimeMillis() / 1000 + ""
        );
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );

        // App version code from SignatureUtil, sent as decimal text.
        int versionCode = SignatureUtil.getVersionCode(App.getInstance());
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                versionCode + ""
        );

        // 系统版本号
        params.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Build.VERSION.RELEASE
        );

        // The value comes from SignatureUtil.getAndroidId for the application instance.
        String imei = SignatureUtil.getAndroidId(App.getInstance());
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                imei
        );

        final String operator = SignatureUtil.getOperator(App.getInstance());
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                operator
        );

        final String resolution = ScreenUtil.getResolution(ResourceUtils.getContext());
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                resolution
        );

        final String brand = ScreenUtil.getBrand();
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                brand
        );

        final int channelId = ConfigKeys.CHANNEL_ID;
        params.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                channelId + ""
        );

        // The register time from ScreenUtil is divided by 1000 in the same way as the timestamp,
        // truncating any remainder.
        final long registerTime = ScreenUtil.getRegisterTime() / 1000;
        params.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                registerTime + ""
        );

        // Falls back to an empty string when nothing is stored, so this key is still present.
        String regid = SpUtil.getString(App.getInstance(), StringConstants.KEY_REG_ID, "");
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                regid
        );

        // Falls back to the current time when no stored value exists
        String duid = (String) SharedPrefsHelper.getPreference(App.getInstance(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), "");
        // A stored non-empty value wins. Otherwise the value is the current time in milliseconds,
        // not seconds like the timestamp above. It is not written back, so each call without a
        // stored value sends a different number.
        if (!TextUtils.isEmpty(duid)) {
            params.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    duid
            );
        } else {
            duid = System.currentTimeMillis() + "";
            params.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    duid
            );
        }

        String childChannel = SpUtil.getString(App.getAppContext(), StringConstants.KEY_CHILD_CHANNEL, "");
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                childChannel
        );

        // Root status is sent as the text "1" or "0".
        boolean hasRoot = ScreenUtil.isRooted();
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                hasRoot ? "1" : "0"
        );

        final String sdkVersionCode = String.valueOf(ScreenUtil.getSdkInt());
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                sdkVersionCode
        );

        final String sdSize = ScreenUtil.getSdSize();
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                sdSize
        );

        final String memSize = ScreenUtil.getMemSize(App.getInstance());
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                memSize
        );

        String appInstallActions = SpUtil.getString(ResourceUtils.getContext(), StringConstants.KEY_APP_INSTALL_ACTIONS, "");
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                appInstallActions
        );

        // 安装时间(app第一次安装时间，单位s)
        try {
            // Install time comes from PackageInfo.firstInstallTime, divided by 1000 with integer
            // division.
            PackageManager pm = ResourceUtils.getContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(
                    ResourceUtils.getPackageName(),
                    0
            );
            long installTime = info.firstInstallTime / 1000;
            params.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    installTime + ""
            );
        } catch (Exception e) {
            // If the package lookup throws, the same key still receives "0", so the entry exists
            // on both paths.
            params.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    "0"
            );
            e.printStackTrace();
        }

        // Purchase state from SessionManager2 is sent as "1" or "0".
        if (SessionManager2.getInstance().hasAnyPurchase()) {
            params.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    "1"
            );
        } else {
            params.put(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),
                    "0"
            );
        }

        // Current user id from getStoredUid, which is empty when none is stored.
        params.put(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                getStoredUid()
        );

        return params;
    }

    public static String getStoredUid() {
        return SpUtil.getString(App.getAppContext(), StringConstants.KEY_CURRENT_UID, "");
    }

    /**
     * Mutates and returns the same params object. Each call rebuilds the map, so calling it twice
     * on one object adds a second set of entries with newer time values; how addParameter handles
     * a repeated name is up to xUtils.
     */
    public static RequestParams addCommonParams(RequestParams params) {
        final Map<String, String> commonParams = buildCommonParams();
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            params.addParameter(entry.getKey(), entry.getValue());
        }
        return params;
    }

    /**
     * Sends params unchanged, without the common parameters that requestPost adds. The URL and
     * readable query are captured before sending, so the callbacks report the request as built.
     * The connect timeout is set to 10 seconds.
     */
    public static void requestGet(final RequestParams params, final StatusListener listener, final String tag) {
        // 这里记录starttime和endtime
        final String url = getRequestUrl(params);
        final String queryString = buildQueryString(params);
        final long startTime = System.currentTimeMillis();
        params.setConnectTimeout(10 * 1000);
        // When offline, the listener receives -2 with the string StringDecoder returns for 334.
        // This happens immediately on the calling thread, and no timing is logged because no
        // request was made.
        if (!NetworkUtil.isNetworkAvailable()) {
            listener.onEvent(-2, StringDecoder.getInstance().getString(334));
            return;
        }
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final long endTime = System.currentTimeMillis();
                // Timing is logged before the result is handed on, so it is recorded even if the
                // listener then throws.
                ApiClient.logRequestTiming(startTime, endTime, url, queryString);
                {
                    try {
                        // An empty body counts as a failure with code 0 instead of reaching
                        // onNotice.
                        if (TextUtils.isEmpty(result)) {
                            listener.onEvent(0, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ));
                            return;
                        }
                        // The body goes to onNotice as raw text with status 200; unlike
                        // requestPost, nothing parses it here.
                        listener.onNotice(200, result);
                    } catch (Exception e) {
                        // Exceptions thrown by the listener's own onNotice or onEvent land here,
                        // so a listener failure is reported back to the same listener as -1.
                        if (listener instanceof ExtendedStatusListener) {
                            ((ExtendedStatusListener) listener).onResult(-1, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + e.toString(), result);
                        } else {
                            listener.onEvent(-1, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + e.toString());
                        }

                        // Each caught failure also files a RequestLog through
                        // JsonParser.reportRequestLog. It holds the URL, the readable query, the
                        // raw body, the error text, and the start and end times as millisecond
                        // strings.
                        final RequestLog requestLog = new RequestLog();
                        requestLog.url = url;
                        requestLog.requestParam = queryString;
                        requestLog.result = result;
                        requestLog.errorMsg = e.toString();
                        requestLog.startTime = startTime + "";
                        requestLog.endTime = System.currentTimeMillis() + "";
                        JsonParser.reportRequestLog(requestLog);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures report -2, and the extended form receives the literal "exp"
                // in place of a body. Timing is logged only after the listener returns, so a
                // listener that throws here skips it.
                if (listener instanceof ExtendedStatusListener) {
                    ((ExtendedStatusListener) listener).onResult(-2, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + ex.toString(), "exp");
                } else {
                    listener.onEvent(-2, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + ex.toString());
                }
                final long endTime = System.currentTimeMillis();
                ApiClient.logRequestTiming(startTime, endTime, url, queryString);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private static String getRequestUrl(RequestParams params) {
        return params.getUri();
    }

    /**
     * Unlike requestGet, merges the common parameters into params first, so the caller's object is
     * changed and the logged URL and query include them.
     */
    public static void requestPost(RequestParams params, final StatusListener listener, final String tag) {
        // 这里记录starttime和endtime
        final RequestParams finalParams = addCommonParams(params);
        final String url = getRequestUrl(finalParams);
        final String queryString = buildQueryString(finalParams);

        final long startTime = System.currentTimeMillis();
        finalParams.setConnectTimeout(10 * 1000);

        // When offline, writes a log line, prefixed "[tag]-" when a tag is given, then reports -2
        // and returns without sending.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (TextUtils.isEmpty(tag)) {
                Logger.log(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                Logger.log("[" + tag + "]-" + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            listener.onEvent(-2, StringDecoder.getInstance().getString(334));
            return;
        }
        x.http().request(HttpMethod.POST, finalParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final long endTime = System.currentTimeMillis();
                ApiClient.logRequestTiming(startTime, endTime, url, queryString);
                {
                    try {
                        // The body is parsed into ApiResponse. Status 200 goes to onNotice with
                        // the raw body, and any other status goes to the error path with the
                        // server's msg. For example, a parsed status of 401 reaches onEvent(401,
                        // msg), or onResult(401, msg, body) for an extended listener.
                        final ApiResponse response = JsonParser.fromJson(
                                result,
                                ApiResponse.class
                        );
                        if (response.status == 200) {
                            listener.onNotice(response.status, result);
                        } else {
                            if (listener instanceof ExtendedStatusListener) {
                                ((ExtendedStatusListener) listener).onResult(response.status, response.msg, result);
                            } else {
                                listener.onEvent(response.status, response.msg);
                            }
                        }
                    } catch (Exception e) {
                        // Reached when parsing throws, when reading the parsed response fails, or
                        // when a listener callback throws. Each case is reported as -1 and also
                        // filed as a RequestLog.
                        if (listener instanceof ExtendedStatusListener) {
                            ((ExtendedStatusListener) listener).onResult(-1, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + e.toString(), result);
                        } else {
                            listener.onEvent(-1, StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                            ) + e.toString());
                        }

                        final RequestLog requestLog = new RequestLog();
                        requestLog.url = url;
                        requestLog.requestParam = queryString;
                        requestLog.result = result;
                        requestLog.errorMsg = e.toString();
                        requestLog.startTime = startTime + "";
                        requestLog.endTime = System.currentTimeMillis() + "";
                        JsonParser.reportRequestLog(requestLog);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same shape as the GET error path, except the extended form receives a decoded
                // string in place of "exp".
                if (listener instanceof ExtendedStatusListener) {
                    ((ExtendedStatusListener) listener).onResult(-2, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + ex.toString(), StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                } else {
                    listener.onEvent(-2, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + ex.toString());
                }
                final long endTime = System.currentTimeMillis();
                ApiClient.logRequestTiming(startTime, endTime, url, queryString);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Delegates to fetchFromUrl with Logger.TAG as the tag.
     */
    public static String fetchRemoteData(String url) {
        return fetchFromUrl(Logger.TAG, url);
    }

    // Returns the response's content length as JSON, or "" on failure
    public static String fetchFromUrl(String tag, String urlStr) {
        // Runs on the calling thread and can block for up to both 5-second timeouts, so Android
        // requires it to run off the main thread.
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Requesting identity encoding stops the connection from negotiating gzip, so the
            // Content-Length header describes the body as sent.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);

            urlConnection.setReadTimeout(5000);
            urlConnection.setConnectTimeout(5000);

            // Only an exact 200 produces JSON; every other code returns "". The body is never
            // read, and only the headers are used.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                ContentInfo contentInfo = new ContentInfo();
                // A 200 without a usable Content-Length still returns JSON, carrying -1.
                contentInfo.contentLength = getContentLength(urlConnection);
                return JsonParser.toJson(contentInfo);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // disconnect runs in finally on every path, including the early returns above.
            if (null != urlConnection) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    private static void logRequestTiming(final long startTime, final long endTime, final String url, final String queryString) {
        // Converts milliseconds to fractional seconds, so 1250 ms gives 1.25. That figure is
        // formatted by StringFormatter and passed with the URL and readable query to
        // EventReporter.onScoreUpdate.
        double sec = (endTime - startTime) / 1000.0;
        final String durationStr = StringFormatter.format("", sec);
        EventReporter.onScoreUpdate(url, queryString, durationStr);
    }
}
