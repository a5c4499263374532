/*
 * Moves focus forward through a row of code boxes. When the edited text is exactly one character
 * long, focus jumps to the box after the focused one, whose index comes from its tag.
 */
package app.auth.signup;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

public class CodeTextWatcher implements TextWatcher {
    public final LinearLayout layout;

    /**
     * The fragment argument is not stored; only the container is kept.
     */
    public CodeTextWatcher(final LoginFragment fragment, final LinearLayout container){
        layout = container;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 1) {
            // The focused child must exist and carry an Integer tag, which VerifyCodeCallback
            // sets.
            int currentChild = (int) layout.getFocusedChild().getTag();

            // The last box keeps focus; with boxes 0 to 5, typing in box 5 moves nothing.
            if (currentChild < layout.getChildCount() - 1) {
                layout.getChildAt(currentChild + 1).requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
