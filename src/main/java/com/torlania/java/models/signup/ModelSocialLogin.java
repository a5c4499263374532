package com.torlania.java.models.signup;

import java.util.ArrayList;

/**
 * Request body for a sign-up through a social account: its token, where it comes from and the
 * ids of the languages the user is learning.
 */
public class ModelSocialLogin {

    private String client;
    private ArrayList<Integer> courses;
    private String from;
    private String token;

    public void setClient(String client) {
        this.client = client;
    }

    public void setCourses(ArrayList<Integer> courses) {
        this.courses = courses;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
