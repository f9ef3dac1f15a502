// Stand-in for Amazon Publisher Services' DTBAdResponse (ad bidding service not rebuilt here; bids always fail).
package com.amazon.device.ads;

public class DTBAdResponse {
    private DTBAdResponse() {
    }
}
