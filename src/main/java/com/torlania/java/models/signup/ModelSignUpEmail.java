package com.torlania.java.models.signup;

import java.util.ArrayList;

/**
 * Request body for an email sign-up, with the ids of the user's languages.
 */
public class ModelSignUpEmail {

    private String name;
    private String email;
    private String password;
    private ArrayList<Integer> courses;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCourses(ArrayList<Integer> courses) {
        this.courses = courses;
    }
}
