// Stand-in for AppLovin MAX's MaxError (ad service not rebuilt here; ads never fill).
package com.applovin.mediation;

public interface MaxError {
    MaxAdWaterfallInfo getWaterfall();

    String getAdLoadFailureInfo();
}
