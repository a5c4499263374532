/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here:
 * SkuDetailsResponseListener, as BillingClient uses it.
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing Library (see BillingClient): receives product details.
 */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
