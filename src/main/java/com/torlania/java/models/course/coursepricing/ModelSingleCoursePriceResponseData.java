package com.torlania.java.models.course.coursepricing;

/**
 * Pro status and promo expiry time carried by a single-course price reply.
 */
public class ModelSingleCoursePriceResponseData {

    public boolean proStatus;
    public String expiryTime;

    public boolean getProStatus() {
        return proStatus;
    }

    public String getExpiryTime() {
        return expiryTime;
    }
}
