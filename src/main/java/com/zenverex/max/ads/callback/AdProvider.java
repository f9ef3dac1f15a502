/*
 * Declares the operations a provider implements: prepare, show, price loading, purchase,
 * subscription sync and store opening, each reporting back through a PayCallback.
 */
package com.zenverex.max.ads.callback;

import android.app.Activity;

public interface AdProvider {
    void prepare(Activity activity, String adUnitId, PayCallback callback);

    void syncSubscription(PayCallback callback);

    void show(Activity activity, String adUnitId, PayCallback callback);

    void loadPrices(PayCallback callback);

    void purchase(Activity activity, String adUnitId, Object extraData, PayCallback callback);

    void openStore(Activity activity, String adUnitId, PayCallback callback);
}
