/*
 * Stand-in for the Play Billing Library (1.x), which no registry serves here: connects at once
 * and describes the products asked for from a small price list; no payment is made, so a billing
 * flow ends cancelled with no purchase (only test code may set it to paid).
 * Only the members that the app calls.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Play Billing Library (1.x), which no registry serves and which needs the Play
 * Store. It connects at once and answers the product details it is asked for from a small store
 * catalogue, but no payment is ever made: a billing flow ends cancelled with no purchase. Only
 * test code may switch it to paid (setPaidForTests), after which a flow ends with a purchase of the
 * product. Every answer arrives later on the main looper, as the library's do.
 */
public class BillingClient {

    /** Response codes of the 1.x library. */
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int FEATURE_NOT_SUPPORTED = -2;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The store's in-app products and their prices. */
    private static final Map<String, String> CATALOGUE = new HashMap<>();

    static {
        CATALOGUE.put("pro_lifetime_full", "$39.99");
        CATALOGUE.put("pro_lifetime_offer", "$79.99");
    }

    private static boolean paid;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests alone: whether a billing flow ends in a payment. */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    /** Subscriptions are not sold here. */
    public int isFeatureSupported(String feature) {
        return BillingResponse.FEATURE_NOT_SUPPORTED;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        if (SkuType.INAPP.equals(params.getSkuType())) {
            for (String sku : params.getSkusList()) {
                if (CATALOGUE.containsKey(sku)) {
                    details.add(new SkuDetails(sku, SkuType.INAPP, CATALOGUE.get(sku)));
                }
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails skuDetails = params.getSkuDetails();
        if (skuDetails == null) {
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.DEVELOPER_ERROR, null));
            return BillingResponse.DEVELOPER_ERROR;
        }
        if (!paid) {
            handler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
            return BillingResponse.OK;
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase("GPA." + UUID.randomUUID(), skuDetails.getSku(), UUID.randomUUID().toString()));
        handler.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, purchases));
        return BillingResponse.OK;
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
