// Stand-in for AppLovin MAX's MaxInterstitialAd (ad service not rebuilt here): no ad ever loads.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    // Extra parameters only feed ad-network bidding; no network bids here.
    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, new NoFillError());
        }
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
        if (listener != null) {
            listener.onAdDisplayFailed(null, new NoFillError());
        }
    }

    public void destroy() {
        listener = null;
    }
}
