package com.torlania.java.models.signup;

/**
 * Server reply to a login or sign-up: a status message, a reason on failure and the user's data.
 */
public class LoginResponse {

    private String message;
    private String reason;
    private LoginData data;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public LoginData getData() {
        return data;
    }
}
