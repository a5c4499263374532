/*
 * When the hide animation ends, shows the list layout again, removes the detail layout and clears
 * the activity's detailVisible flag.
 */
package program.ui;

import android.view.View;
import android.view.animation.Animation;

import com.torlania.java.modules.course.programs.ProgramDetailActivity;

public class ProgramDetailHideListener implements Animation.AnimationListener {

    public final ProgramDetailActivity activity;

    public ProgramDetailHideListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.binding.listLayout.setVisibility(View.VISIBLE);
        activity.binding.detailLayout.setVisibility(View.GONE);

        // Because this is cleared only at the end, the flag stays true for as long as the hide
        // animation runs.
        activity.detailVisible = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
