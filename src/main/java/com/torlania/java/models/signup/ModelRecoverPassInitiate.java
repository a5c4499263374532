package com.torlania.java.models.signup;

/**
 * Request body that starts a password recovery for an email address.
 */
public class ModelRecoverPassInitiate {

    private String client;
    private String email;

    public void setClient(String client) {
        this.client = client;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
