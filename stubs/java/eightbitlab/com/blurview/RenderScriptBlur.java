/*
 * Stand-in for BlurView (eightbitlab), which no registry serves here: the blur algorithm, which
 * blurs nothing.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
