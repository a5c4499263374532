package app.interaction.components.common;

/**
 * One item of a rearrange interaction: its text and, once revealed, whether it is in place.
 */
public class ArrangeItem {

    public String text;
    public boolean correct;
    public boolean revealed;

    public ArrangeItem(String text) {
        this.text = text;
    }
}
