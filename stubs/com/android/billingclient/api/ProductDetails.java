// Stand-in for Google Play Billing's ProductDetails (Play Billing is not rebuilt here): no store serves
// prices, so a product carries its id and no offers.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    // Subscriptions have a list of offers (none served here); other product types have none at all.
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.SUBS.equals(productType) ? new ArrayList<SubscriptionOfferDetails>() : null;
    }

    public interface SubscriptionOfferDetails {
        String getOfferId();

        String getOfferToken();

        PricingPhases getPricingPhases();
    }

    public interface PricingPhases {
        List<PricingPhase> getPricingPhaseList();
    }

    public interface PricingPhase {
        String getBillingPeriod();

        String getFormattedPrice();

        int getRecurrenceMode();
    }
}
