package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The stars of the rate-us screen. While active the user can rate; inactive, it only shows the
 * rating given.
 */
public class RatingView extends RatingBar {

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActive(boolean active) {
        setIsIndicator(!active);
    }
}
