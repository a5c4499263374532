/*
 * Callback for the email sign-up request: on success it records the login type and the typed
 * password in the session, then hands off to SignUpEmailFragment.completeSignUp; on failure it
 * stops the spinner and shows the error text in a styled snackbar.
 */
package app.auth.signup;

import android.graphics.Color;
import android.widget.TextView;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.util.CommonUtils;
import app.base.BaseActivity;
import app.common.Callback;
import app.util.PrefsStore;

public class EmailSignUpCallback implements Callback {

    public final SignUpEmailFragment fragment;
    public final String password;
    public final String email;
    public final String name;

    public EmailSignUpCallback(SignUpEmailFragment fragment, String password, String email,
        String name) {
        this.fragment = fragment;
        this.password = password;
        this.email = email;
        this.name = name;
    }

    @Override
    public void onSuccess() {
        fragment.hideProgress();
        // Set before completeSignUp, which reads PrefsStore.getLoginType() as the analytics
        // Source, so the sign_up event reports Email.
        PrefsStore.setLoginType("Email");
        // Null listener: the result of storing the password is not reported; only the later
        // USER_NAME update inside completeSignUp drives what the user sees.
        SessionManager.getInstance().updateField(SessionManager.Key.PASSWORD, password, null);
        SignUpEmailFragment.completeSignUp(fragment, email, name);
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.hideProgress();
        BaseActivity activity = fragment.activity;
        String message = throwable.getMessage();
        // The snackbar needs the activity's content view; with no attached activity the error is
        // dropped without any message.
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message,
                Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            CommonUtils.applySnackbarStyle((TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE,
                activity, R.color.colorGrayBlue, snackbarView);
            snackbar.show();
        }
    }
}
