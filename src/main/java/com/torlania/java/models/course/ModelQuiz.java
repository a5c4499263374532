package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Final quiz of a language, stored in Realm with one row per language. It holds the question pool
 * and the user's quiz status and score.
 */
public class ModelQuiz extends RealmObject {

    @PrimaryKey
    public int languageId;
    public Integer quizStatus;
    public int score;
    public RealmList<InteractionContentData> psQuizContentData;

    public ModelQuiz() {
    }

    public Integer getQuizStatus() {
        return quizStatus;
    }

    public void setQuizStatus(Integer quizStatus) {
        this.quizStatus = quizStatus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RealmList<InteractionContentData> getPsQuizContentData() {
        return psQuizContentData;
    }
}
