/*
 * Realm model for one subtopic. Alongside its metadata it holds three content lists:
 * modelScreensContent for screens, and psContentData and psQuizContentData for interaction data.
 * visited and learning are the only fields with setters. Unlike in ModelCourse, its number fields
 * are plain ints, so unset ones read as 0 rather than null.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A subtopic of a course, holding its screens, practice content or quiz questions, and the
 * learner's learning and visited flags. Stored by Realm and keyed by uriKey.
 */
public class ModelSubtopic extends RealmObject {

    /**
     * Primary key, so each uriKey names at most one subtopic row.
     */
    @PrimaryKey
    public String uriKey;
    public String subtopicName;
    public String type;
    public int sequence;
    public boolean visited;
    public boolean learning;
    public int time;
    public String youTubeLink;
    public String videoLink;
    public String unlockType;
    /**
     * Stored as given; nothing here derives it from eachQuestionScore.
     */
    public int passingScore;
    public int eachQuestionScore;
    public RealmList<ModelScreensContent> modelScreensContent;
    public RealmList<InteractionContentData> psContentData;
    /**
     * Same element type as psContentData and as the quiz list of ModelQuiz, so entries from any of
     * these lists can be parcelled through InteractionContentData.
     */
    public RealmList<InteractionContentData> psQuizContentData;

    /**
     * Realm needs this public no-argument constructor.
     */
    public ModelSubtopic() {
    }

    public String getUriKey() {
        return uriKey;
    }

    public String getSubtopicName() {
        return subtopicName;
    }

    public String getType() {
        return type;
    }

    public int getSequence() {
        return sequence;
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

    public int getTime() {
        return time;
    }

    public String getYouTubeLink() {
        return youTubeLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public int getPassingScore() {
        return passingScore;
    }

    public int getEachQuestionScore() {
        return eachQuestionScore;
    }

    public RealmList<ModelScreensContent> getModelScreensContent() {
        return modelScreensContent;
    }

    public RealmList<InteractionContentData> getPsContentData() {
        return psContentData;
    }

    public RealmList<InteractionContentData> getPsQuizContentData() {
        return psQuizContentData;
    }
}
