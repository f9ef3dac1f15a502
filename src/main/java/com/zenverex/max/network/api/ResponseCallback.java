/*
 * Receives getTopicList's outcome: body text, or an error message.
 */
package com.zenverex.max.network.api;

public interface ResponseCallback {
    void onSuccess(int code, String data);

    void onFailure(int code, String msg);
}
