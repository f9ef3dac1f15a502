/*
 * Sends a request for one page of a list under a caller-given path through
 * RequestHelper.requestList, and reports to an ApiCallback either the body text or an error.
 */
package com.zenverex.max.net.api;

import android.text.TextUtils;

import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.data.bean.ParamsBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Paged lists of a server-defined path (RequestHelper's Retrofit service). */
public class ApiService {

    public static void requestList(String path, ArrayList<ParamsBean.Params> params, int page, int pageSize, final ApiCallback callback) {
        // LinkedHashMap keeps page and page_size first, then the params in order; a param keyed
        // page or page_size replaces that value in place.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("page", String.valueOf(page));
        fields.put("page_size", String.valueOf(pageSize));
        if (params != null) {
            for (ParamsBean.Params p : params) {
                // Skips params with an empty key or a null value, but still sends an empty value.
                if (!TextUtils.isEmpty(p.getKey1()) && p.getVal1() != null) {
                    fields.put(p.getKey1(), p.getVal1());
                }
            }
        }
        // A null path is sent as an empty string.
        RequestHelper.requestList(path == null ? "" : path, fields, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // An IOException from string(), or any exception thrown by onSuccess
                        // itself, lands below as onFailure(-1).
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
                // Failures with no HTTP response report -2.
                callback.onFailure(-2, t.toString());
            }
        });
    }
}
