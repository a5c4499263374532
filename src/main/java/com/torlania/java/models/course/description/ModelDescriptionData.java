package com.torlania.java.models.course.description;

/**
 * Server reply holding the descriptions of one language under data.
 */
public class ModelDescriptionData {

    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * The data object of the reply, which wraps the language's descriptions.
     */
    public static class Data {

        public ModelLanguageDescriptions languageDescriptions;

        public ModelLanguageDescriptions getLanguageDescriptions() {
            return languageDescriptions;
        }
    }
}
