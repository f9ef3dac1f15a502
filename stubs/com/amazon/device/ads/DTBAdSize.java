// Stand-in for Amazon Publisher Services' DTBAdSize (ad bidding service not rebuilt here; bids always fail).
package com.amazon.device.ads;

public class DTBAdSize {
    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUuid) {
        }
    }
}
