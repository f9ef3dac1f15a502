/*
 * Lazily builds one shared OkHttp client on the first request and returns that same instance on
 * every later call.
 */
package com.zenverex.max.dservice;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes, used alike for the connect, read and write
     * timeouts.
     */
    private static long TIMEOUT_MS = 10 * 60 * 1000L;
    public static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient().newBuilder()
                    .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MS,TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MS,TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
