package com.torlania.java.models.pro.billing;

/**
 * Texts, product ids and offer end time of the lifetime purchase card. The two prices are store
 * product ids, and the offer timer is an end time in epoch seconds.
 */
public class LifetimeOfferCard {
    private String actualPrice;
    private String cutPrice;
    private String buttonText;
    private long offerTimer;
    private String bestValueBadgeText;
    private String offferText;
    private String discountText;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getCutPrice() {
        return cutPrice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public long getOfferTimer() {
        return offerTimer;
    }

    public String getBestValueBadgeText() {
        return bestValueBadgeText;
    }

    public String getOffferText() {
        return offferText;
    }

    public String getDiscountText() {
        return discountText;
    }
}
