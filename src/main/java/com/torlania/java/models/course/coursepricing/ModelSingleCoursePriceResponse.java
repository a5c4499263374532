package com.torlania.java.models.course.coursepricing;

/**
 * Server reply to a single-course price or activation request.
 */
public class ModelSingleCoursePriceResponse {

    public ModelSingleCoursePriceResponseData individualCoursePriceResponseData;

    public ModelSingleCoursePriceResponseData getIndividualCoursePriceResponseData() {
        return individualCoursePriceResponseData;
    }
}
