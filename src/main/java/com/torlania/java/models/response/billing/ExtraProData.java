package com.torlania.java.models.response.billing;

/**
 * App-wide holder of the extra pro data: the current offer, the lifetime-offer flag and the
 * certificate video link.
 */
public class ExtraProData {
    private static ExtraProData instance;

    private Offer offer;
    private Boolean isLifetimeOfferEnabled;
    private String impOfCertiVideoUrl;

    public static ExtraProData getInstance() {
        if (instance == null) {
            instance = new ExtraProData();
        }
        return instance;
    }

    public Offer getOffer() {
        return offer;
    }

    public Boolean getIsLifetimeOfferEnabled() {
        return isLifetimeOfferEnabled;
    }

    public String getImpOfCertiVideoUrl() {
        return impOfCertiVideoUrl;
    }
}
