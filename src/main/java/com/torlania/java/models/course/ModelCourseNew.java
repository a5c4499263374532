package com.torlania.java.models.course;

import java.util.List;

/**
 * Server reply with the course content of one or more languages: their quiz and their courses.
 */
public class ModelCourseNew {

    public ModelQuiz quizContent;
    public List<ModelCourse> courseContent;

    public ModelQuiz getQuizContent() {
        return quizContent;
    }

    public List<ModelCourse> getCourseContent() {
        return courseContent;
    }
}
