// Stand-in for Amazon Publisher Services' DTBAdCallback (ad bidding service not rebuilt here; bids always fail).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
