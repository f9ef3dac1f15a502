// Stand-in for Google Cast's MediaQueueItem (casting is not rebuilt here: no cast device is ever found, so media never reaches one).
package com.google.android.gms.cast;

public final class MediaQueueItem {
    private MediaQueueItem() {
    }

    public static class Builder {
        public Builder(MediaInfo media) {
        }

        public Builder setAutoplay(boolean autoplay) {
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem();
        }
    }
}
