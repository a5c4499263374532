package com.torlania.java.models.language;

import java.util.List;

/**
 * One category of the language catalogue and the languages listed in it.
 */
public class ModelLanguageData {

    private List<ModelLanguage> courses;

    public List<ModelLanguage> getCourses() {
        return courses;
    }
}
