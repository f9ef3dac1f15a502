package com.zenverex.max.network;

/** A StatusListener that also receives the raw body of a failed request. */
public interface ExtendedStatusListener extends StatusListener {
    void onResult(int code, String msg, String result);
}
