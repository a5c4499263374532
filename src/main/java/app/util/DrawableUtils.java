package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds made from a language's colours (strings such as "#1565C0").
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * A vertical gradient from topColor to bottomColor.
     */
    public static GradientDrawable createGradient(String topColor, String bottomColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(topColor), Color.parseColor(bottomColor)});
    }

    /**
     * A plain background of one colour.
     */
    public static GradientDrawable createColorDrawable(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        return drawable;
    }
}
