package com.zenverex.max.network;

/** Result of an API request: onNotice(status, body) on success, onEvent(code, message) on failure. */
public interface StatusListener {
    void onEvent(int code, String msg);

    void onNotice(int status, String result);
}
