/*
 * Stand-in for BlurView (eightbitlab), which no registry serves here. A plain frame that draws its
 * children without blurring what lies behind it. Only the members that the app calls.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records nothing: there is no blur to set up. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(android.graphics.drawable.Drawable drawable) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm) {
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                return this;
            }
        };
    }

    /** The frame shows or hides, as the blur would come and go over the content. */
    public void setBlurEnabled(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }
}
