package com.torlania.java.models.progresssync;

import java.util.List;

/**
 * Request body that uploads a user's progress for some languages.
 */
public class RequestSyncProgress {

    private String userId;
    private List<LanguageItem> language;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLanguage(List<LanguageItem> language) {
        this.language = language;
    }
}
