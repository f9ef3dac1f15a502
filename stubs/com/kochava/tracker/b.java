// Stand-in for Kochava's Tracker, under the shrunk name b the app calls (attribution service not rebuilt here):
// it starts, but no install is ever attributed, so the attribution it reports is empty.
package com.kochava.tracker;

import android.content.Context;

import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.attribution.RetrievedInstallAttributionListener;

public final class b {
    private static final b instance = new b();

    private final InstallAttributionApi attribution = new InstallAttributionApi();
    private String appGuid;

    private b() {
    }

    // getInstance()
    public static b B() {
        return instance;
    }

    // startWithAppGuid(Context, String)
    public void u(Context context, String appGuid) {
        this.appGuid = appGuid;
    }

    // retrieveInstallAttribution(listener): answered at once once started
    public void h(RetrievedInstallAttributionListener listener) {
        if (appGuid != null) {
            listener.onRetrievedInstallAttribution(attribution);
        }
    }

    // getInstallAttribution()
    public InstallAttributionApi g() {
        return attribution;
    }
}
