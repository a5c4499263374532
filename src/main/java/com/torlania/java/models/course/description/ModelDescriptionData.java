package com.torlania.java.models.course.description;

import com.torlania.java.models.getstarted.ModelIndex;

import java.util.List;

/**
 * Server reply holding the descriptions and the topic index of one language under data.
 */
public class ModelDescriptionData {

    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * The data object of the reply, which wraps the language's descriptions and its topics.
     */
    public static class Data {

        public ModelLanguageDescriptions languageDescriptions;
        public List<ModelIndex> index;

        public ModelLanguageDescriptions getLanguageDescriptions() {
            return languageDescriptions;
        }

        public List<ModelIndex> getIndex() {
            return index;
        }
    }
}
