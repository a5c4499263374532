package com.torlania.java.models.signup;

import com.torlania.java.models.progresssync.LanguageItem;

import java.util.List;

/**
 * Server reply to the login sync: a status message, a reason on failure and the user's progress
 * per language.
 */
public class LoginSyncResponse {

    private String message;
    private String reason;
    private List<LanguageItem> userCurrentStatus;

    public String getMessage() {
        return message;
    }

    public String getReason() {
        return reason;
    }

    public List<LanguageItem> getUserCurrentStatus() {
        return userCurrentStatus;
    }
}
