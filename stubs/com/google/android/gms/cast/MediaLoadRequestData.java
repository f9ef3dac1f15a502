// Stand-in for Google Cast's MediaLoadRequestData (casting is not rebuilt here: no cast device is ever found, so media never reaches one).
package com.google.android.gms.cast;

public final class MediaLoadRequestData {
    private MediaLoadRequestData() {
    }

    public static class Builder {
        public Builder setQueueData(MediaQueueData queueData) {
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData();
        }
    }
}
