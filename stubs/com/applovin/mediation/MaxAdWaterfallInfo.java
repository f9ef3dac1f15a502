// Stand-in for AppLovin MAX's MaxAdWaterfallInfo (ad service not rebuilt here; ads never fill).
package com.applovin.mediation;

public interface MaxAdWaterfallInfo {
}
