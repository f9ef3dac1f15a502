// Stand-in for Amazon Publisher Services' DTBAdRequest (ad bidding service not rebuilt here; bids always fail).
package com.amazon.device.ads;

public class DTBAdRequest {
    public DTBAdRequest() {
    }

    // No bid is ever made, so the requested sizes are not needed.
    public void setSizes(DTBAdSize... sizes) {
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError());
    }
}
