// Stand-in for Google Cast's MediaQueueData (casting is not rebuilt here: no cast device is ever found, so media never reaches one).
package com.google.android.gms.cast;

import java.util.List;

public final class MediaQueueData {
    private MediaQueueData() {
    }

    public static class Builder {
        public Builder setItems(List<MediaQueueItem> items) {
            return this;
        }

        public MediaQueueData build() {
            return new MediaQueueData();
        }
    }
}
