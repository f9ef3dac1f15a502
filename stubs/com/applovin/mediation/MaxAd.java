// Stand-in for AppLovin MAX's MaxAd (ad service not rebuilt here; ads never fill).
package com.applovin.mediation;

public interface MaxAd {
}
