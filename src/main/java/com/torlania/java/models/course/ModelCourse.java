/*
 * Realm model for one course, with its subtopics held in modelSubtopics. visited and learning are
 * the only fields with setters.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A course of a language, stored in Realm and keyed by uriKey. It holds its subtopics and the
 * learning and visited flags.
 */
public class ModelCourse extends RealmObject {

    /**
     * Primary key, so each uriKey names at most one course row.
     */
    @PrimaryKey
    public String uriKey;
    public String topicName;
    /**
     * Boxed, like languageId and courseDuration, so each can be null. Unboxing a null sequence to
     * int throws a NullPointerException.
     */
    public Integer sequence;
    public String tag;
    public Integer languageId;
    public RealmList<ModelSubtopic> modelSubtopics;
    public String iconName;
    public boolean visited;
    public boolean learning;
    public Integer courseDuration;
    public String ongoingSubtopic;

    /**
     * Realm needs this public no-argument constructor.
     */
    public ModelCourse() {
    }

    public String getUriKey() {
        return uriKey;
    }

    public String getTopicName() {
        return topicName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public Integer getLanguageId() {
        return languageId;
    }

    public RealmList<ModelSubtopic> getModelSubtopics() {
        return modelSubtopics;
    }

    public String getIconName() {
        return iconName;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isLearning() {
        return learning;
    }

    public void setLearning(boolean learning) {
        this.learning = learning;
    }
}
