/*
 * Stand-in for BlurView (eightbitlab), which no registry serves here. A plain frame that draws its
 * children without blurring what lies behind it. Only the members that the app calls.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public boolean blurEnabled;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instead of blurring, dims what lies behind while enabled.
     */
    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        setBackgroundColor(enabled ? 0x66000000 : 0);
    }
}
