// Stand-in for Google Play Billing's PurchaseHistoryResponseListener (Play Billing is not rebuilt here).
package com.android.billingclient.api;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, java.util.List<PurchaseHistoryRecord> records);
}
