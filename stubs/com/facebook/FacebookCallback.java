// Stand-in for the Facebook SDK's FacebookCallback (Facebook login is not rebuilt here; login is not available).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
