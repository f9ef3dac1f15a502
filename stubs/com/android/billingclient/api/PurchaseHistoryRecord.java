// Stand-in for Google Play Billing's PurchaseHistoryRecord (Play Billing is not rebuilt here).
package com.android.billingclient.api;

public final class PurchaseHistoryRecord {
    private final String originalJson;

    PurchaseHistoryRecord(String originalJson) {
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
