// Stand-in for AppLovin MAX's MaxReward (ad service not rebuilt here; ads never fill).
package com.applovin.mediation;

public interface MaxReward {
}
