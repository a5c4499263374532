package app.settings.feedback;

/**
 * A link of the beta screen: its title, a line of text, an icon and the URL that a tap opens.
 */
public class ModelLink {

    public final String title;
    public final String text;
    public final int iconResId;
    public final String url;

    public ModelLink(String title, String text, int iconResId, String url) {
        this.title = title;
        this.text = text;
        this.iconResId = iconResId;
        this.url = url;
    }
}
