/*
 * Request body filled through setters only, with no getters, so nothing in this class reads the
 * values back. Any field left unset stays null.
 */
package com.torlania.java.models.signup;

/**
 * Request body that completes a social account with the name and email the user typed.
 */
public class UpdateDetails {

    private String name;
    private String email;
    private String token;
    private String signinMode;
    /**
     * Spelled profilepics here, unlike profilePics in LoginData, so a name-based serializer writes
     * it under that lowercase key.
     */
    private String profilepics;
    private String client;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSigninMode(String signinMode) {
        this.signinMode = signinMode;
    }

    public void setProfilepics(String profilepics) {
        this.profilepics = profilepics;
    }

    public void setClient(String client) {
        this.client = client;
    }
}
