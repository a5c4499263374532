/*
 * Stand-in for BlurView (eightbitlab), which no registry serves here: the settings chain that
 * setupWith hands back. Nothing is blurred.
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable drawable);

    BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm);

    BlurViewFacade setBlurRadius(float radius);
}
