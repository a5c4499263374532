package app.auth.signup;

import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import common.util.CommonUtils;
import app.base.BaseActivity;
import app.core.Callback;
import app.model.TaggedItem;

import o.a.a.c;

public class SignUpResultCallback implements Callback {

    public final SignUpEmailFragment fragment;

    public SignUpResultCallback(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        CommonUtils.putBoolean("student.mobile.isVerified", false);
        BaseActivity activity = fragment.activity;
        String message = fragment.getString(R.string.msg_success_sign_up);
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        c.b().f(new TaggedItem(20));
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
