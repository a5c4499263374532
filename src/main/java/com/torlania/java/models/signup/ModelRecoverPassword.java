package com.torlania.java.models.signup;

/**
 * Request body that sets a new password once the recovery code has been accepted.
 */
public class ModelRecoverPassword {

    private String client;
    private String userId;
    private String password;
    private String token;
    private String version;

    public void setClient(String client) {
        this.client = client;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
