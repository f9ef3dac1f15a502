// Stand-in for Kochava's install attribution (attribution service not rebuilt here): always unattributed.
package com.kochava.tracker.attribution;

import org.json.JSONObject;

public final class InstallAttributionApi {
    // getRaw(): the raw attribution record, empty as nothing is attributed
    public JSONObject c() {
        return new JSONObject();
    }
}
