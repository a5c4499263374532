package com.torlania.java.models.getstarted;

import com.torlania.java.models.language.ModelLanguage;

import java.util.List;

/**
 * Server reply with the languages similar to one the user has finished.
 */
public class ModelLanguageSimilarResponse {

    private List<ModelLanguage> modelLanguages;

    public List<ModelLanguage> getModelLanguages() {
        return modelLanguages;
    }
}
