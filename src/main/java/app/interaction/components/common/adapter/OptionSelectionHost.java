package app.interaction.components.common.adapter;

import app.interaction.components.common.OptionItem;

/**
 * Holds the listener of MCQ option selection.
 */
public interface OptionSelectionHost {

    interface OptionSelectionListener {

        void onStateChanged(OptionItem item);
    }
}
