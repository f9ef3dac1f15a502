// Stand-in for Google Cast's CastContext (casting is not rebuilt here: no cast device is ever found, no session starts).
package com.google.android.gms.cast.framework;

import android.content.Context;

// The cast state stays NO_DEVICES_AVAILABLE, so state listeners are never called.
public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
    }

    public void removeCastStateListener(CastStateListener listener) {
    }
}
