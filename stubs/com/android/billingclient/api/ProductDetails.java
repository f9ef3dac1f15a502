// Stand-in for Google Play Billing's ProductDetails (Play Billing is not rebuilt here): a product of the store
// catalogue (products.json) with its offers, each a list of pricing phases.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> offers = new ArrayList<>();

    ProductDetails(String productId, String productType, JSONArray offers) {
        this.productId = productId;
        this.productType = productType;
        for (int i = 0; offers != null && i < offers.length(); i++) {
            final JSONObject offer = offers.optJSONObject(i);
            final String offerId = offer.isNull("offerId") ? null : offer.optString("offerId");
            // Offer tokens are built rather than issued: the product id, a colon, then the offer
            // id or "base" (for example "gold:base"), whereas Play Billing's tokens are opaque
            // strings from the store.
            final String token = productId + ":" + (offerId == null ? "base" : offerId);
            final List<PricingPhase> phases = new ArrayList<>();
            JSONArray list = offer.optJSONArray("phases");
            for (int j = 0; list != null && j < list.length(); j++) {
                final JSONObject p = list.optJSONObject(j);
                phases.add(new PricingPhase() {
                    public String getBillingPeriod() {
                        return p.optString("billingPeriod");
                    }

                    public String getFormattedPrice() {
                        return p.optString("formattedPrice");
                    }

                    public int getRecurrenceMode() {
                        return p.optInt("recurrenceMode");
                    }
                });
            }
            this.offers.add(new SubscriptionOfferDetails() {
                public String getOfferId() {
                    return offerId;
                }

                public String getOfferToken() {
                    return token;
                }

                public PricingPhases getPricingPhases() {
                    return new PricingPhases() {
                        public List<PricingPhase> getPricingPhaseList() {
                            return phases;
                        }
                    };
                }
            });
        }
    }

    public String getProductId() {
        return productId;
    }

    // Subscriptions have a list of offers; other product types have none at all.
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return BillingClient.SUBS.equals(productType) ? new ArrayList<>(offers) : null;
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
