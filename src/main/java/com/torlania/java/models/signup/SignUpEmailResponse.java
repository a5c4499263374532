package com.torlania.java.models.signup;

/**
 * Error body of a failed sign-up; only the reason is read.
 */
public class SignUpEmailResponse {

    private String reason;

    public String getReason() {
        return reason;
    }
}
