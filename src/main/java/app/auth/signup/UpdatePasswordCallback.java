/*
 * Finishes password recovery. On success it shows a confirmation toast, hides the progress bar,
 * closes the reset sheet and turns the blur off. On error it hides the progress bar and shows the
 * message on the sheet's root view, leaving the sheet open for another try.
 */
package app.auth.signup;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import cpp.programming.R;

import app.base.BaseActivity;
import app.common.Callback;
import app.util.SnackbarUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UpdatePasswordCallback implements Callback {
    public final LoginFragment fragment;
    public final ProgressBar progressBar;
    public final BottomSheetDialog dialog;
    public final View view;

    public UpdatePasswordCallback(LoginFragment fragment, ProgressBar progressBar, BottomSheetDialog dialog, View view) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        BaseActivity activity = fragment.activity;
        String message = fragment.getString(R.string.msg_password_update);
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        progressBar.setVisibility(View.GONE);
        dialog.dismiss();
        // On success the blur is turned off here; onError leaves it on behind the sheet, which
        // stays open.
        fragment.binding.blurView.setBlurEnabled(false);
    }

    @Override
    public void onError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showViewSnackbar(view.getRootView(), throwable.getMessage());
    }
}
