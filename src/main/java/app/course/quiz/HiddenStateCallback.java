/*
 * Bottom-sheet callback that cleans up once the sheet collapses: it sets the activity's peek
 * height to 0, unregisters itself, turns off the blur view and clears the activity's behavior
 * field, so it acts only on the first collapse.
 */
package app.course.quiz;

import android.view.View;

import androidx.annotation.NonNull;

import com.torlania.java.modules.course.CourseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class HiddenStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    private final CourseActivity activity;

    public HiddenStateCallback(CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.bottomSheetBehavior.setPeekHeight(0);
            activity.bottomSheetBehavior.removeBottomSheetCallback(this);
            activity.binding.blurView.setBlurEnabled(false);
            // Cleared last, because the calls above still reach the behavior through this field.
            activity.bottomSheetBehavior = null;
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
