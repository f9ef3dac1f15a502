/*
 * Receives a list request's outcome: body text, or an error message.
 */
package com.zenverex.max.net.api;

public interface ApiCallback {
    void onSuccess(int code, String data);

    void onFailure(int code, String msg);
}
