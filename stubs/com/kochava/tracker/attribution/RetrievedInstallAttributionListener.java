// Stand-in for Kochava's RetrievedInstallAttributionListener (attribution service not rebuilt here).
package com.kochava.tracker.attribution;

public interface RetrievedInstallAttributionListener {
    void onRetrievedInstallAttribution(InstallAttributionApi attribution);
}
