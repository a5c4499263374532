package app.auth.signup;

import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import common.util.CommonUtils;
import app.base.BaseActivity;
import app.core.Callback;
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
            Snackbar snackbar = Snackbar.i(activity.findViewById(android.R.id.content), message,
                Snackbar.LENGTH_LONG);
            BaseTransientBottomBar.j_2 snackbarView = snackbar.c;
            CommonUtils.applySnackbarStyle((TextView) snackbarView.findViewById(R.id.snackbar_text), -1,
                activity, R.color.colorGrayBlue, snackbarView);
            snackbar.j();
        }
    }
}
