package app.course.quiz;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import com.torlania.java.modules.course.CourseLearnActivity;

/**
 * A simple {@link TextWatcher} implementation that moves focus to the next input field of the layout
 * once a character has been typed.
 */
public class OtpInputWatcher implements TextWatcher {
    /**
     * Each child of layout must carry its own child index as an Integer tag; the tag decides which
     * field gets focus next.
     */
    public final LinearLayout layout;

    public OtpInputWatcher(CourseLearnActivity activity, LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Focus moves once the field holds exactly one character. The last field keeps focus.
        if (s.length() == 1) {
            View current = layout.getFocusedChild();
            int index = (int) current.getTag();

            if (index < layout.getChildCount() - 1) {
                layout.getChildAt(index + 1).requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
