/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here: SkuDetails, as
 * BillingClient uses it.
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library (see BillingClient): a product and its price.
 */
public class SkuDetails {

    private final String sku;
    private final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }
}
