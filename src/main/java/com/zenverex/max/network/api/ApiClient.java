/*
 * Posts a page request for topics through network.ApiClient.requestPost and relays the
 * StatusListener result to a ResponseCallback.
 */
package com.zenverex.max.network.api;

import com.zenverex.max.network.StatusListener;

import org.xutils.http.RequestParams;

/** Topic requests, sent like the other API requests (network.ApiClient.requestPost). */
public class ApiClient {
    public static void getTopicList(int page, int pageSize, final ResponseCallback callback) {
        // topicList is appended directly to getServerUrl(), with page and page_size sent as
        // parameters.
        RequestParams params = new RequestParams(com.zenverex.max.network.ApiClient.getServerUrl() + "topicList");
        params.addParameter("page", page);
        params.addParameter("page_size", pageSize);
        // onEvent maps to onFailure and onNotice to onSuccess, with arguments unchanged.
        com.zenverex.max.network.ApiClient.requestPost(params, new StatusListener() {
            @Override
            public void onEvent(int code, String msg) {
                callback.onFailure(code, msg);
            }

            @Override
            public void onNotice(int status, String result) {
                callback.onSuccess(status, result);
            }
        }, "topicList");
    }
}
