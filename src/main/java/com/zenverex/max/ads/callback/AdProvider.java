package com.zenverex.max.ads.callback;

import android.app.Activity;

public interface AdProvider {
    void loadInterstitial(Activity activity, String adUnitId, PayCallback callback);

    void setAdListener(PayCallback callback);

    void showInterstitial(Activity activity, String adUnitId, PayCallback callback);

    void removeAdListener(PayCallback callback);

    void showRewarded(Activity activity, String adUnitId, Object extraData, PayCallback callback);

    void loadRewarded(Activity activity, String adUnitId, PayCallback callback);
}
