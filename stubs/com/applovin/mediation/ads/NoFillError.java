// Part of the AppLovin MAX stand-in (ad service not rebuilt here): the error every load and show reports.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;

final class NoFillError implements MaxError {
    // No ad network is queried, so there is no waterfall to report.
    @Override
    public MaxAdWaterfallInfo getWaterfall() {
        return null;
    }

    @Override
    public String getAdLoadFailureInfo() {
        return "No fill: no ad network is available";
    }
}
