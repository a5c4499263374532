package app.course.quiz;

import android.view.animation.Animation;

import com.torlania.java.modules.course.CoursePreviewActivity;

/**
 * Tracks the animation state of {@link CoursePreviewActivity} and shows its current content once the
 * animation ends.
 */
public class CoursePreviewAnimationListener implements Animation.AnimationListener {
    public final CoursePreviewActivity activity;

    /**
     * Hold reference to the parent {@link CoursePreviewActivity} window.
     *
     * @param activity a reference to the {@link CoursePreviewActivity} window.
     */
    public CoursePreviewAnimationListener(CoursePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both flags are cleared before showCurrentContent runs, as in the inline listener of
        // CourseLearnFragment.
        activity.animating = false;
        activity.entering = false;
        activity.showCurrentContent();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // animating stays true from the start of the animation until its end.
        activity.animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
