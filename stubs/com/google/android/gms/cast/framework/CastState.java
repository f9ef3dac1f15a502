// Stand-in for Google Cast's CastState (casting is not rebuilt here: no cast device is ever found, no session starts).
package com.google.android.gms.cast.framework;

public final class CastState {
    public static final int NO_DEVICES_AVAILABLE = 1;

    private CastState() {
    }
}
