package app.benefits;

import androidx.annotation.StringRes;

/**
 * One benefit page: its title and description (string resources) and the address of its image.
 */
public class BenefitItem {

    @StringRes
    public final int title;
    @StringRes
    public final int description;
    public final String imageUrl;

    public BenefitItem(@StringRes int title, @StringRes int description, String imageUrl) {
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }
}
