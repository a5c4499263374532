/*
 * Stores one language's progress record as plain fields. The setters take values as given. Nothing
 * checks that a sequence and its URI agree, or that any number falls in a range.
 */
package com.torlania.java.models.progresssync;

import java.io.Serializable;

/**
 * A user's progress in one language as the server keeps it: current course and subtopic, quiz
 * result and flags. It is Serializable because it travels as an Intent extra.
 */
public class LanguageItem implements Serializable {

    private int languageId;
    private int currentCourseSequence;
    private String currentCourseUri;
    private int currentSubtopicSequence;
    private String currentSubtopicUri;
    private int totalTopics;
    private int languagePursuing;
    private int courseCompleted;
    private int wasPro;
    /**
     * This one is boxed, unlike the other counters. It is null when never set, so a caller that
     * unboxes it must check for null first.
     */
    private Integer coursePurchased;
    /**
     * Null until set. The nested type must be Serializable too, or serializing a LanguageItem with
     * a non-null quiz status would throw NotSerializableException.
     */
    private QuizStatus quizStatus;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int getCurrentCourseSequence() {
        return currentCourseSequence;
    }

    public void setCurrentCourseSequence(int currentCourseSequence) {
        this.currentCourseSequence = currentCourseSequence;
    }

    public String getCurrentCourseUri() {
        return currentCourseUri;
    }

    public void setCurrentCourseUri(String currentCourseUri) {
        this.currentCourseUri = currentCourseUri;
    }

    public int getCurrentSubtopicSequence() {
        return currentSubtopicSequence;
    }

    public void setCurrentSubtopicSequence(int currentSubtopicSequence) {
        this.currentSubtopicSequence = currentSubtopicSequence;
    }

    public String getCurrentSubtopicUri() {
        return currentSubtopicUri;
    }

    public void setCurrentSubtopicUri(String currentSubtopicUri) {
        this.currentSubtopicUri = currentSubtopicUri;
    }

    /**
     * Has no setter, unlike the sequence fields, so code holding a LanguageItem cannot change this
     * value through its methods.
     */
    public int getTotalTopics() {
        return totalTopics;
    }

    public int getLanguagePursuing() {
        return languagePursuing;
    }

    public void setLanguagePursuing(int languagePursuing) {
        this.languagePursuing = languagePursuing;
    }

    /**
     * courseCompleted and wasPro have setters but no getters, so their values are written here and
     * nothing in this class reads them back.
     */
    public void setCourseCompleted(int courseCompleted) {
        this.courseCompleted = courseCompleted;
    }

    public void setWasPro(int wasPro) {
        this.wasPro = wasPro;
    }

    public Integer getCoursePurchased() {
        return coursePurchased;
    }

    public QuizStatus getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(QuizStatus quizStatus) {
        this.quizStatus = quizStatus;
    }

    /**
     * The language's quiz result: its status and score.
     */
    public static class QuizStatus implements Serializable {

        private int status;
        private int score;

        /**
         * Status and score are fixed at construction and have no setters. To change a result,
         * build a new QuizStatus and pass it to setQuizStatus.
         */
        public QuizStatus(int status, int score) {
            this.status = status;
            this.score = score;
        }

        public int getStatus() {
            return status;
        }

        public int getScore() {
            return score;
        }
    }
}
