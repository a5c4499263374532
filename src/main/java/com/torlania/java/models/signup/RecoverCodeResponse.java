package com.torlania.java.models.signup;

/**
 * Server reply to a recovery code check: a status message, a reason on failure and the token
 * that allows the password change.
 */
public class RecoverCodeResponse {

    private String message;
    private String reason;
    private String token;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public String getToken() {
        return token;
    }
}
