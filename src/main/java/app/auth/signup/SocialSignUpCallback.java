/*
 * Callback for the social sign-up details update: on success it records whether the account came
 * from Facebook or Google and finishes through SignUpEmailFragment.completeSignUp; on failure it
 * stops the spinner and shows the message in a styled snackbar.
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

public class SocialSignUpCallback implements Callback {

    public final SignUpEmailFragment fragment;
    public final String email;
    public final String name;

    public SocialSignUpCallback(SignUpEmailFragment fragment, String email, String name) {
        this.fragment = fragment;
        this.email = email;
        this.name = name;
    }

    @Override
    public void onSuccess() {
        fragment.hideProgress();
        // Only Facebook is matched, ignoring case: a sign-in mode of FACEBOOK gives Facebook, and
        // any other value gives Google. loginResponse is non-null here because this callback is
        // built only in the social branch, which requires it. Setting the type first makes the
        // analytics Source in completeSignUp correct.
        PrefsStore.setLoginType(
            fragment.loginResponse.getData().getSigninMode().equalsIgnoreCase("Facebook")
                ? "Facebook" : "Google");
        SignUpEmailFragment.completeSignUp(fragment, email, name);
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.hideProgress();
        BaseActivity activity = fragment.activity;
        String message = throwable.getMessage();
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
