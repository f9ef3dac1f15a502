// Stand-in for Google Cast's CastSession (casting is not rebuilt here: no cast device is ever found, no session starts).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class CastSession {
    public abstract boolean isConnected();

    public abstract RemoteMediaClient getRemoteMediaClient();
}
