/*
 * Public-field record of one purchase, from its order id and token to its renewal and
 * acknowledgement flags.
 */
package com.zenverex.max.data.bean;

public class PurchaseRecord {
    public String orderId;
    public String packageName;
    public String productId;
    public long purchaseTime;
    public int purchaseState;
    public String purchaseToken;
    public int quantity;
    public boolean autoRenewing;
    public boolean acknowledged;
}
