// Stand-in for Google Cast's RemoteMediaClient (casting is not rebuilt here: no cast session ever exists).
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;

public abstract class RemoteMediaClient {
    public abstract void load(MediaLoadRequestData loadRequestData);

    public abstract void registerCallback(Callback callback);

    public abstract void unregisterCallback(Callback callback);

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
