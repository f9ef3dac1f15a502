package com.zenverex.max.ads.callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zenverex.max.base.App;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.data.bean.PurchaseRecord;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The Google Play subscriptions of this device's Play account (over {@link BillingManager2}'s billing
 * client): the owned purchases, whether the account ever bought one, and binding a purchase to the app
 * account. A purchase reported by Play is only taken while a purchase the user started here is under way.
 */
public class BillingManager {

    private static final int PURCHASED = 1;
    private static BillingManager instance;
    private static final List<Purchase> purchases = new ArrayList<>();
    private boolean connected;
    private boolean hasHistory;
    private boolean paying;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** Keeps the purchases Play reports as the account's current ones. */
    public static void syncPurchases(List<Purchase> list) {
        synchronized (purchases) {
            purchases.clear();
            if (list != null) {
                purchases.addAll(list);
            }
        }
    }

    /** Connects to Play billing and loads the owned purchases and the purchase history. */
    public void init() {
        queryPurchases(null);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Whether a purchase the user started in the app is waiting for Play's answer. */
    public boolean isPaid() {
        return paying;
    }

    /** Called when the app hands a purchase to Play. */
    void onPurchaseStarted() {
        paying = true;
    }

    public void queryPurchases(final PayCallback callback) {
        BillingManager2.getInstance();
        BillingManager2.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                connected = billingResult.getResponseCode() == 0;
                if (!connected) {
                    if (callback != null) {
                        callback.onFailure(billingResult.getResponseCode());
                    }
                    return;
                }
                BillingManager2.billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(),
                        new PurchaseHistoryResponseListener() {
                            @Override
                            public void onPurchaseHistoryResponse(@NonNull BillingResult result, List<PurchaseHistoryRecord> records) {
                                hasHistory = records != null && !records.isEmpty();
                            }
                        });
                BillingManager2.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                        new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull final List<Purchase> list) {
                                syncPurchases(list);
                                if (callback != null) {
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onSuccess(getPurchases());
                                        }
                                    });
                                }
                            }
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
                connected = false;
                if (callback != null) {
                    callback.onFailure(null);
                }
            }
        });
    }

    public List<Purchase> getPurchases() {
        synchronized (purchases) {
            return new ArrayList<>(purchases);
        }
    }

    public List<Purchase> getPurchaseList() {
        return getPurchases();
    }

    /** The subscription currently bought on this Play account, or null. */
    public Purchase getCurrentPurchase() {
        for (Purchase purchase : getPurchases()) {
            if (purchase.getPurchaseState() == PURCHASED) {
                return purchase;
            }
        }
        return null;
    }

    public Purchase getActivePurchase() {
        return getCurrentPurchase();
    }

    /** The token of the subscription a new purchase replaces ("" when there is none). */
    public String getOldPurchaseToken() {
        Purchase purchase = getCurrentPurchase();
        return purchase == null ? "" : purchase.getPurchaseToken();
    }

    public boolean hasPurchaseHistory() {
        return hasHistory;
    }

    /** Refreshes the subscription state from Play and the server (app start). */
    public void loadAd(String type, AdLoadCallback callback) {
        refreshState(callback);
    }

    /** Refreshes the subscription state from Play and the server before account pages load. */
    public void query(String type, AdLoadCallback callback) {
        refreshState(callback);
    }

    private void refreshState(final AdLoadCallback callback) {
        BillingManager2.getInstance().syncSubscription(new PayCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(Object reason) {
                callback.onFail();
            }
        });
    }

    /** Links the subscription bought on this Play account to the logged-in app account. */
    public void bindAccount(final AdLoadCallback callback) {
        Purchase purchase = getCurrentPurchase();
        if (purchase == null || !AccountSyncManager.isLoggedIn()) {
            callback.onFail();
            return;
        }
        List<PurchaseRecord> records = new ArrayList<>();
        records.add(JsonParser.fromJson(purchase.getOriginalJson(), PurchaseRecord.class));
        String oaid = SpUtil.getString(App.getAppContext(), StringConstants.encodedText50, "");
        ApiRequests.postFourParams(AccountSyncManager.getCurrentAccount().uid, AccountSyncManager.getCurrentAccount().uid, oaid,
                JsonParser.toJson(records), new StatusListener() {
                    @Override
                    public void onNotice(int code, String result) {
                        refreshState(callback);
                    }

                    @Override
                    public void onEvent(int code, String message) {
                        callback.onFail();
                    }
                });
    }

    public interface AdLoadCallback {
        void onSuccess();

        void onFail();
    }
}
