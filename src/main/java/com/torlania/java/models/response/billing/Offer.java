package com.torlania.java.models.response.billing;

/**
 * A pro offer: its promo code, its pro-screen banner and its index images.
 */
public class Offer {
    private String promocode;
    private ProScreen proScreen;
    private Index index;

    public String getPromocode() {
        return promocode;
    }

    public ProScreen getProScreen() {
        return proScreen;
    }

    public Index getIndex() {
        return index;
    }
}
