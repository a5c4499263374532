package com.torlania.java.models.signup;

/**
 * Server reply to a password-recovery start: a status message, a reason on failure and the id of
 * the user the code was sent to.
 */
public class RecoverInitiateResponse {

    private String message;
    private String reason;
    private String userId;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public String getUserId() {
        return userId;
    }
}
