/*
 * Turns app calls into Retrofit requests: one Service proxy is cached together with the base URL
 * it was built for, and every call first asks ApiClient for the current server URL and rebuilds
 * the proxy when it differs. Each public method enqueues a single asynchronous call, and the
 * callback executor makes each Callback run on the main thread.
 */
package com.zenverex.max.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenverex.max.data.bean.GossipModels;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.bean.MovieShareBean;
import com.zenverex.max.data.bean.UserUpdateResponse;
import com.zenverex.max.network.ApiClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** Retrofit requests to the API server (ApiClient.getServerUrl()). */
public class RequestHelper {
    /** Off in examine mode (set from Settings). */
    public static boolean enabled = true;

    /**
     * Built lazily by service() and replaced whenever the server URL changes.
     */
    private static Service service;
    /**
     * The URL service was built with; null until the first build.
     */
    private static String serviceUrl;

    interface Service {
        @FormUrlEncoded
        @POST("submitRecord")
        Call<MovieDetailBean2> submitRecord(@Field("id") String id);

        @FormUrlEncoded
        @POST("submitReport")
        Call<MovieShareBean> submitReport(@Field("id") String id, @Field("time") String time);

        @Multipart
        @POST("uploadFile")
        Call<UserUpdateResponse> uploadFile(@PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part image);

        @GET("querySuggestions")
        Call<GossipModels> querySuggestions(@Query("keyword") String keyword);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> requestList(@Url String path, @FieldMap Map<String, String> fields);
    }

    /**
     * Synchronized so concurrent first callers or callers during a URL switch build only one
     * proxy; TextUtils.equals also copes with a null serviceUrl.
     */
    private static synchronized Service service() {
        String url = ApiClient.getServerUrl();
        if (service == null || !TextUtils.equals(url, serviceUrl)) {
            // Retrofit rejects a base URL whose path does not end in a slash, so the server URL
            // must end with one; posting to the main looper's Handler delivers callbacks on the UI
            // thread.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(Service.class);
            // Recorded only after a successful build, so a failed build leaves the old pair.
            serviceUrl = url;
        }
        return service;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Detail of a title with its seasons and episodes. */
    public static void submitRecord(String id, Callback<MovieDetailBean2> callback) {
        // enqueue returns at once; the outcome reaches callback later on the main thread.
        service().submitRecord(id).enqueue(callback);
    }

    /** Stream links of a movie or an episode. */
    public static void submitReport(String id, String time, Callback<MovieShareBean> callback) {
        service().submitReport(id, time).enqueue(callback);
    }

    /** Profile update; the avatar file at headImg is sent when hasImage is 1. */
    public static void uploadFile(String nickName, String gender, String birthday, String uid, String headImg, int hasImage,
                                  String phone, Callback<UserUpdateResponse> callback) {
        // Every text field goes as a text/plain part, with null values sent as empty strings by
        // text().
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("nick_name", text(nickName));
        fields.put("gender", text(gender));
        fields.put("birthday", text(birthday));
        fields.put("uid", text(uid));
        fields.put("phone", text(phone));
        MultipartBody.Part image = null;
        // The avatar is attached only when the flag is exactly 1 and headImg names an existing
        // regular file; otherwise image stays null and Retrofit leaves that part out.
        if (hasImage == 1 && !TextUtils.isEmpty(headImg) && new File(headImg).isFile()) {
            File file = new File(headImg);
            image = MultipartBody.Part.createFormData("head_img", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        service().uploadFile(fields, image).enqueue(callback);
    }

    public static void querySuggestions(String keyword, Callback<GossipModels> callback) {
        service().querySuggestions(keyword).enqueue(callback);
    }

    /** A paged list of a server-defined path (net.api.ApiService). */
    public static void requestList(String path, Map<String, String> fields, Callback<ResponseBody> callback) {
        service().requestList(path, fields).enqueue(callback);
    }

    /**
     * Null becomes "" so every form part has a body.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
