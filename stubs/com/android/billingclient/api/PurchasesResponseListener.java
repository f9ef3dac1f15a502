// Stand-in for Google Play Billing's PurchasesResponseListener (Play Billing is not rebuilt here).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
