/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here: BillingFlowParams,
 * as BillingClient uses it.
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing Library (see BillingClient): the product a billing flow sells.
 */
public class BillingFlowParams {

    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static final class Builder {

        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
