package app.interaction.components.common;

/**
 * One MCQ option: its text, its index in the option list and its display state.
 */
public class OptionItem {

    public String text;
    public int index;
    public boolean selected;
    public boolean enabled;
    public boolean revealed;
    public boolean correct;

    public OptionItem(String text, int index, boolean selected, boolean enabled, boolean revealed) {
        this.text = text;
        this.index = index;
        this.selected = selected;
        this.enabled = enabled;
        this.revealed = revealed;
    }
}
