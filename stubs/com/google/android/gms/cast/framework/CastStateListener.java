// Stand-in for Google Cast's CastStateListener (casting is not rebuilt here: no cast device is ever found, no session starts).
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
