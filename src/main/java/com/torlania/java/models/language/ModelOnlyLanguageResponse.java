package com.torlania.java.models.language;

import java.util.List;

/**
 * Server reply with a flat list of languages.
 */
public class ModelOnlyLanguageResponse {

    private List<ModelLanguage> data;

    public List<ModelLanguage> getData() {
        return data;
    }
}
