/*
 * Stand-in for BlurView (eightbitlab), which no registry serves here. A plain frame that draws its
 * children without blurring what lies behind it. Only the members that the app calls.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public boolean blurEnabled = true;
    private int overlayColor = Color.TRANSPARENT;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the view over a root whose content it would blur; the settings are chained on this
     * view.
     */
    public BlurView setupWith(ViewGroup rootView) {
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable frameClearDrawable) {
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm algorithm) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    /**
     * While enabled, the overlay colour is drawn over the frame.
     */
    public BlurView setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        setForeground(enabled ? new android.graphics.drawable.ColorDrawable(overlayColor) : null);
        return this;
    }

    public BlurView setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        return setBlurEnabled(blurEnabled);
    }
}
