/*
 * Animation listener for CoursePreviewActivity. It marks the activity as animating while the
 * animation runs. When the animation ends, it clears the page flags, sets isLastPageShown, and
 * swaps the page container's contents for the last preview page.
 */
package app.course.quiz;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.animation.Animation;

import com.torlania.java.modules.course.CoursePreviewActivity;

import cpp.programming.R;

public class PreviewAnimationListener implements Animation.AnimationListener {

    public final CoursePreviewActivity activity;

    public PreviewAnimationListener(CoursePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.isAnimating = true;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isAnimating = false;
        activity.isPageChanging = false;
        activity.isLastPageShown = true;
        // The old views are removed first, so the container holds only the last page afterwards.
        activity.binding.layoutPageContainer.removeAllViews();
        // Inflating with a null parent drops the root's layout parameters, and the container's
        // defaults apply; SuppressLint silences the lint check for this.
        activity.binding.layoutPageContainer.addView(LayoutInflater.from(activity).inflate(R.layout.layout_preview_last_page, null));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
