package com.zenverex.max.net.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenverex.max.data.bean.ParamsBean;
import com.zenverex.max.network.ApiClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Paged lists of a server-defined path (Retrofit, to ApiClient.getServerUrl()). */
public class ApiService {
    private static Service service;
    private static String serviceUrl;

    interface Service {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> requestList(@Url String path, @FieldMap Map<String, String> fields);
    }

    private static synchronized Service service() {
        String url = ApiClient.getServerUrl();
        if (service == null || !TextUtils.equals(url, serviceUrl)) {
            service = new Retrofit.Builder().baseUrl(url).callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(Service.class);
            serviceUrl = url;
        }
        return service;
    }

    public static void requestList(String path, ArrayList<ParamsBean.Params> params, int page, int pageSize, final ApiCallback callback) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("page", String.valueOf(page));
        fields.put("page_size", String.valueOf(pageSize));
        if (params != null) {
            for (ParamsBean.Params p : params) {
                if (!TextUtils.isEmpty(p.getKey1()) && p.getVal1() != null) {
                    fields.put(p.getKey1(), p.getVal1());
                }
            }
        }
        service().requestList(path == null ? "" : path, fields).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.code(), response.body().string());
                    } else {
                        callback.onFailure(response.code(), response.message());
                    }
                } catch (Exception e) {
                    callback.onFailure(-1, e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(-2, t.toString());
            }
        });
    }
}
