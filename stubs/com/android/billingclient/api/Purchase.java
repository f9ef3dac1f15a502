// Stand-in for Google Play Billing's Purchase (Play Billing is not rebuilt here); read from its JSON record.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String originalJson;
    private final JSONObject json;

    /**
     * Takes only the JSON record, with no signature, whereas Play Billing's public constructor
     * takes both.
     */
    Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }
}
