/*
 * Forwards every key event on the view to CourseLearnActivity.handleKey together with the stored
 * layout. It always returns false, so the event is never consumed and dispatch carries on.
 */
package app.course.quiz;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.torlania.java.modules.course.CourseLearnActivity;

public final class CourseKeyListener implements View.OnKeyListener {
    public final LinearLayout layout;

    public CourseKeyListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        CourseLearnActivity.handleKey(this.layout, view, keyCode, keyEvent);
        return false;
    }
}
