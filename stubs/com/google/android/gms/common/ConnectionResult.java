// Stand-in for Google Play services' ConnectionResult (Google services are not rebuilt here).
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
