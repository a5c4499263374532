/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here: Purchase, as
 * BillingClient uses it.
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library (see BillingClient): a purchase of one product.
 */
public class Purchase {

    private final String orderId;
    private final String sku;
    private final String purchaseToken;

    Purchase(String orderId, String sku, String purchaseToken) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
