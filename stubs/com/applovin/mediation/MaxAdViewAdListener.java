// Stand-in for AppLovin MAX's MaxAdViewAdListener (ad service not rebuilt here; ads never fill).
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
