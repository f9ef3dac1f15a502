// Stand-in for Google Play Billing's BillingClient (Play Billing is not rebuilt here). It connects and answers
// product queries from its store catalogue (products.json: the products with their offers and prices), but nothing
// is paid: no purchase is owned, and a billing flow ends as cancelled by the user (unpaid). Only test code may turn
// on testPaid to let a flow complete as bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    static final String SUBS = "subs";
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_NOT_OWNED = 8;
    private static final int PURCHASED = 1;

    /** Test hook for test code only (never set by the app): when true, a billing flow completes as bought. */
    public static boolean testPaid = false;

    private static JSONObject catalogue;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    /**
     * Purchases live only in this object, so a new client sees none, unlike Play Billing, which
     * keeps them on the account.
     */
    private final List<Purchase> owned = new ArrayList<>();
    private boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        // Pending (deferred-payment) purchases never occur here; the call only keeps the builder chain.
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or enablePendingPurchases, whereas Play Billing's build throws
         * IllegalArgumentException when either is missing.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Always succeeds at once, before returning, and never calls onBillingServiceDisconnected,
        // whereas Play Billing connects asynchronously.
        connected = true;
        stateListener.onBillingSetupFinished(new BillingResult(OK));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        if (connected) {
            for (QueryProductDetailsParams.Product product : params.productList) {
                JSONArray products = catalogue().optJSONArray(product.productType);
                for (int i = 0; products != null && i < products.length(); i++) {
                    JSONObject p = products.optJSONObject(i);
                    if (product.productId.equals(p.optString("productId"))) {
                        details.add(new ProductDetails(product.productId, product.productType, p.optJSONArray("offers")));
                    }
                }
            }
        }
        // Answers before returning, unlike Play Billing's later callback, and the details come
        // from products.json, not the store.
        responseListener.onProductDetailsResponse(new BillingResult(connected ? OK : SERVICE_DISCONNECTED), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (connected && SUBS.equals(params.productType)) {
            purchases.addAll(owned);
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(connected ? OK : SERVICE_DISCONNECTED), purchases);
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener responseListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        if (connected && SUBS.equals(params.productType)) {
            for (Purchase purchase : owned) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson()));
            }
        }
        responseListener.onPurchaseHistoryResponse(new BillingResult(connected ? OK : SERVICE_DISCONNECTED), records);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(SERVICE_DISCONNECTED);
        }
        // An unpaid flow ends at once as USER_CANCELED, both returned and sent to the listener,
        // whereas Play Billing returns OK when its purchase screen opens and reports the outcome
        // later through the listener.
        if (!testPaid) {
            BillingResult cancelled = new BillingResult(USER_CANCELED);
            if (listener != null) {
                listener.onPurchasesUpdated(cancelled, null);
            }
            return cancelled;
        }
        // The proration mode and offer token are ignored, and a replaced subscription is simply
        // removed from owned.
        if (params.subscriptionUpdateParams != null) {
            for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
                if (it.next().getPurchaseToken().equals(params.subscriptionUpdateParams.oldPurchaseToken)) {
                    it.remove();
                }
            }
        }
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase = record(productId, UUID.randomUUID().toString(), System.currentTimeMillis(), false);
        owned.add(purchase);
        BillingResult ok = new BillingResult(OK);
        if (listener != null) {
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            listener.onPurchasesUpdated(ok, bought);
        }
        return ok;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = connected ? ITEM_NOT_OWNED : SERVICE_DISCONNECTED;
        for (int i = 0; connected && i < owned.size(); i++) {
            Purchase purchase = owned.get(i);
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                owned.set(i, record(purchase.getProducts().get(0), purchase.getPurchaseToken(), purchase.getPurchaseTime(), true));
                code = OK;
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(code));
    }

    /** The store catalogue: the products on sale, by product type. */
    private static synchronized JSONObject catalogue() {
        if (catalogue == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("products.json")) {
                byte[] bytes;
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    bytes = out.toByteArray();
                } else {
                    bytes = Files.readAllBytes(Paths.get("stubs", "com", "android", "billingclient", "api", "products.json"));
                }
                catalogue = new JSONObject(new String(bytes, "UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return catalogue;
    }

    private Purchase record(String productId, String token, long time, boolean acknowledged) {
        try {
            JSONObject json = new JSONObject();
            json.put("packageName", context.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", time);
            json.put("purchaseState", PURCHASED);
            json.put("purchaseToken", token);
            json.put("autoRenewing", true);
            json.put("acknowledged", acknowledged);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
