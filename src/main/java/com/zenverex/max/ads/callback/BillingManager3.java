package com.zenverex.max.ads.callback;

import android.app.Activity;

import com.zenverex.max.data.bean.PriceResponse;

/**
 * The purchase pages' billing actions (over {@link BillingManager2}): prices of the Premium plans from
 * Play, buying a plan, checking the subscription with Play and the server, and sending the user to Play's
 * subscription page to cancel, resume or change a plan.
 */
public class BillingManager3 {

    private static BillingManager3 instance;

    /** The floating promotion shown in the player, when one has been set. */
    public PriceResponse.ToolGuideData6 floatingAd;

    public static synchronized BillingManager3 getInstance() {
        if (instance == null) {
            instance = new BillingManager3();
        }
        return instance;
    }

    private static BillingManager2 billing() {
        return BillingManager2.getInstance();
    }

    /** Prices of the plans ({@link PriceResponse.Data}) from Play's product details. */
    public void loadPrices(PayCallback callback) {
        billing().loadPrices(callback);
    }

    public void queryPrice(PayCallback callback) {
        loadPrices(callback);
    }

    public void fetchPrice(PayCallback callback) {
        loadPrices(callback);
    }

    public void queryProducts(PayCallback callback) {
        loadPrices(callback);
    }

    /** Buys the plan (a {@link PriceResponse.PriceData}) through Play. */
    public void purchase(Activity activity, String code, Object plan, PayCallback callback) {
        billing().purchase(activity, code, plan, callback);
    }

    public void launchPurchase(Activity activity, String code, Object plan, PayCallback callback) {
        purchase(activity, code, plan, callback);
    }

    /** Buys the plan for the given app account. */
    public void purchaseForUid(Activity activity, String code, PriceResponse.PriceData plan, String uid, PayCallback callback) {
        billing().purchaseWithAccount(activity, code, plan, uid, callback);
    }

    /** Checks the subscription with Play and the server; success carries whether the user has Premium. */
    public void verifyPurchases(PayCallback callback) {
        billing().syncSubscription(callback);
    }

    public void verifySubscription(PayCallback callback) {
        verifyPurchases(callback);
    }

    public void refresh(PayCallback callback) {
        verifyPurchases(callback);
    }

    /** Opens Play's subscription page, where the user cancels a plan. */
    public void startPurchase(Activity activity, String code, PayCallback callback) {
        billing().openStore(activity, code, callback);
    }

    /** Opens Play's subscription page, where the user resumes a cancelled plan. */
    public void resumeSubscription(Activity activity, String message, PayCallback callback) {
        billing().openStore(activity, message, callback);
    }

    /** Opens Play's subscription page, where the user changes the plan. */
    public void upgradeSubscription(Activity activity, String oldId, PayCallback callback) {
        billing().openStore(activity, oldId, callback);
    }

    /** Hears the result of a subscription check or price refresh. */
    public interface ResultListener {
        default void onResult(boolean hasPremium) {
        }

        default void onVerified(boolean hasPremium) {
        }

        default void onError(String message) {
        }

        default void onPriceRefresh(boolean isSuccess) {
        }

        default void onMessage(String message) {
        }
    }
}
