package com.torlania.java.components.interaction.common.views;

/**
 * Holds the kinds of MCQ option: text, or an image whose URL is the option.
 */
public final class MCQOptionView {

    public enum OptionType {
        TEXT("TEXT"),
        IMAGE("IMAGE");

        public final String value;

        OptionType(String value) {
            this.value = value;
        }
    }
}
