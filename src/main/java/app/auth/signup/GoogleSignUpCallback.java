/*
 * Completes a Google sign-up in the UI. Either way, the fragment's progress bar is hidden first.
 * On success the sign-up is logged with method "Google", the login type is stored and a toast
 * confirms it. On failure the throwable's message appears in a white-on-gray snackbar.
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

public class GoogleSignUpCallback implements Callback {

    public final SignUpFragment signUpFragment;

    public GoogleSignUpCallback(SignUpFragment signUpFragment) {
        this.signUpFragment = signUpFragment;
    }


    @Override
    public void onSuccess() {
        signUpFragment.hideProgress();

        // Reached through SignInSuccessCallback after the login data is saved, so the session
        // lookups inside logSignUp find it.
        SignUpFragment.logSignUp(signUpFragment, "Google");
        PrefsStore.setLoginType("Google");

        BaseActivity activity = signUpFragment.activity;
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
        // With no activity there is no snackbar, but the progress bar has already been hidden
        // above.
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
        }
    }

}
