// Stand-in for Google Cast's SessionManager (casting is not rebuilt here: no cast device is ever found, no session starts).
package com.google.android.gms.cast.framework;

// As no session ever starts, listeners are never called and there is no current session.
public class SessionManager {
    SessionManager() {
    }

    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }
}
