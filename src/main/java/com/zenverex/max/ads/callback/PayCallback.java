package com.zenverex.max.ads.callback;

/** The result of a billing step: success with its value (a flag, a price, prices), or failure with a reason. */
public interface PayCallback {
    void onSuccess(Object result);

    /** Callers name the failure onFailure or onFail; a failure reaches whichever the callback implements. */
    default void onFailure(Object reason) {
        onFail(reason);
    }

    default void onFail(Object reason) {
    }
}
