/*
 * Lets a swipe-to-refresh pull start when any one of several registered descendant views is at its
 * top. setSwipeableChildren looks the views up by id and stores them, and canChildScrollUp, which
 * SwipeRefreshLayout consults before starting a refresh, scans that stored array.
 */
package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public View[] swipeableChildren;


    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canChildScrollUp() {

        boolean result = true;
        // A null or empty array leaves the result true, so the pull is always treated as child
        // scrolling. Null entries from failed lookups and hidden views are skipped.
        if (swipeableChildren != null && swipeableChildren.length > 0) {
            for (View child : swipeableChildren) {
                if (child != null && child.isShown() && !ViewCompat.canScrollVertically(child, -1)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    public void setSwipeableChildren(int... resIds) {
        swipeableChildren = new View[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            // findViewById gives null for an id not yet inflated, so this call belongs after the
            // layout's children exist.
            swipeableChildren[i] = findViewById(resIds[i]);
        }
    }

}
