/*
 * Ends a Facebook sign-up on screen. Both outcomes first hide the fragment's progress bar. Success
 * logs the sign-up, records "Facebook" as the login type and shows a toast. Failure shows the
 * throwable's message in a white-on-gray snackbar.
 */
package app.auth.signup;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.base.BaseActivity;
import app.common.Callback;
import app.util.PrefsStore;

public class FacebookSignUpCallback implements Callback {

    public final SignUpFragment signUpFragment;

    public FacebookSignUpCallback(SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }

    @Override
    public void onSuccess() {
        signUpFragment.hideProgress();

        // logSignUp reads the user id and email from the session, so it expects login data to be
        // saved already.
        SignUpFragment.logSignUp(signUpFragment, "FB");
        PrefsStore.setLoginType("Facebook");

        BaseActivity activity = signUpFragment.activity;
        // The fragment's activity may be null, and then no message is shown.
        if (activity != null) {
            String msg = activity.getString(R.string.msg_success_sign_up);
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        signUpFragment.hideProgress();

        BaseActivity activity = signUpFragment.activity;
        String message = throwable.getMessage();
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            // Uses the same styling as the fragment's own Google error snackbar.
            snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
        }
    }
}
