/*
 * Forwards billing results to a SubscriptionFragment: each price refresh makes the host read its
 * price data again, whether the refresh succeeded or not, and messages are ignored.
 */
package com.zenverex.max.ui.fragment;

import com.zenverex.max.ads.callback.BillingManager3;

class PriceRefreshListener implements BillingManager3.ResultListener {
    final SubscriptionFragment host;

    PriceRefreshListener(SubscriptionFragment host) {
        this.host = host;
    }

    @Override
    public void onPriceRefresh(boolean isSuccess) {
        host.getPriceData();
    }

    @Override
    public void onMessage(String error) {
    }
}
