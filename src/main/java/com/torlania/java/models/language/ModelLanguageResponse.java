package com.torlania.java.models.language;

import java.util.Map;

/**
 * Server reply with the language catalogue, grouped by category name.
 */
public class ModelLanguageResponse {

    private Map<String, ModelLanguageData> data;

    public Map<String, ModelLanguageData> getData() {
        return data;
    }
}
