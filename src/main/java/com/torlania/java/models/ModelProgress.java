/*
 * Realm record of where the learner stands in one language, written through its setters. Only the
 * course and subtopic URIs have getters; contentUri is read through the public field.
 */
package com.torlania.java.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Learning position stored in Realm, one row per language: the current course, subtopic and
 * content.
 */
public class ModelProgress extends RealmObject {

    @PrimaryKey
    public int languageId;
    public String courseUri;
    public String subtopicUri;
    public String contentUri;

    /**
     * Realm needs this public no-argument constructor.
     */
    public ModelProgress() {
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getCourseUri() {
        return courseUri;
    }

    public void setCourseUri(String courseUri) {
        this.courseUri = courseUri;
    }

    public String getSubtopicUri() {
        return subtopicUri;
    }

    public void setSubtopicUri(String subtopicUri) {
        this.subtopicUri = subtopicUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }
}
