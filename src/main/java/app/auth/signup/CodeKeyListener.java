/*
 * Sends every key event from a code box to LoginFragment.handleBackspace along with the row of
 * boxes, so Delete in an empty box moves focus back.
 */
package app.auth.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class CodeKeyListener implements View.OnKeyListener {
    public final LinearLayout layout;

    public CodeKeyListener(final LinearLayout layout){
        this.layout = layout;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return LoginFragment.handleBackspace(layout, view, keyCode, event);
    }
}
