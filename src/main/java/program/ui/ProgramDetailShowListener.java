/*
 * When the show animation starts, swaps the detail layout in over the list. When it ends, marks
 * the detail as visible on the activity.
 */
package program.ui;

import android.view.View;
import android.view.animation.Animation;

import com.torlania.java.modules.course.programs.ProgramDetailActivity;

public class ProgramDetailShowListener implements Animation.AnimationListener {

    public final ProgramDetailActivity activity;

    public ProgramDetailShowListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // INVISIBLE, rather than GONE, keeps the list's layout space while the detail is shown.
        activity.binding.listLayout.setVisibility(View.INVISIBLE);
        activity.binding.detailLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Set only after the animation finishes, so the flag is false while the detail is still
        // sliding in.
        activity.detailVisible = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
