package com.torlania.java.models.signup;

import java.util.ArrayList;

/**
 * Request body for an email login, with the ids of the languages the user is learning.
 */
public class ModelLogin {

    private String email;
    private String password;
    private String client;
    private String version;
    private ArrayList<Integer> courseList;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCourseList(ArrayList<Integer> courseList) {
        this.courseList = courseList;
    }
}
