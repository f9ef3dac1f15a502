// Stand-in for Amazon Publisher Services' AdError (ad bidding service not rebuilt here; bids always fail).
package com.amazon.device.ads;

public class AdError {
    AdError() {
    }
}
