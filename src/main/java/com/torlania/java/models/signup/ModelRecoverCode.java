/*
 * Request body for the recovery-code check, built through setters only. Each field left unset
 * stays null, and nothing here reads the values back.
 */
package com.torlania.java.models.signup;

/**
 * Request body that checks the recovery code the user received.
 */
public class ModelRecoverCode {

    private String client;
    private String userId;
    private String version;
    private String code;

    public void setClient(String client) {
        this.client = client;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
