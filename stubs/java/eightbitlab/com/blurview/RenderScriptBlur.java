/*
 * Stand-in for BlurView's (eightbitlab) RenderScript algorithm, which no registry serves here: it
 * blurs nothing.
 */
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }
}
