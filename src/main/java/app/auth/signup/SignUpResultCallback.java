/*
 * Final step of both sign-up paths, passed by completeSignUp as the listener of the USER_NAME
 * session update. On success it clears the mobile-verified flag, shows a success toast and posts
 * IndexedBundle(20) on the EventBus; on failure it re-enables the form and shows the error in a
 * styled snackbar.
 */
package app.auth.signup;

import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.util.CommonUtils;
import app.base.BaseActivity;
import app.common.Callback;
import app.model.IndexedBundle;

import org.greenrobot.eventbus.EventBus;

public class SignUpResultCallback implements Callback {

    public final SignUpEmailFragment fragment;

    public SignUpResultCallback(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Resets the stored student.mobile.isVerified flag to false for the newly created account.
        CommonUtils.putBoolean("student.mobile.isVerified", false);
        BaseActivity activity = fragment.activity;
        String message = fragment.getString(R.string.msg_success_sign_up);
        // The toast is skipped when no activity is attached, but the event below is posted either
        // way.
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        EventBus.getDefault().post(new IndexedBundle(20));
    }

    @Override
    public void onError(Throwable throwable) {
        // Unlocks the form so the user can correct the input and submit again.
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
