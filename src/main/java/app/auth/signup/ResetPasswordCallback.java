/*
 * Handles the answer to the recovery-code check. On success it hides the verify sheet's progress
 * bar and builds the reset-password sheet. That sheet has a password field whose right icon
 * toggles masking, an update button that calls LoginFragment.updatePassword and a cross that calls
 * closeResetDialog. It then turns the blur on, shows the new sheet and dismisses the verify sheet.
 * On error it hides the progress bar and shows the message on the verify sheet's root view,
 * leaving that sheet open.
 */
package app.auth.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cpp.programming.R;

import app.common.Callback;
import app.util.SnackbarUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ResetPasswordCallback implements Callback {
    public final LoginFragment fragment;
    public final ProgressBar progressBar;
    public final BottomSheetDialog dialog;
    /**
     * The content of the sheet the request came from; errors are shown on its root view.
     */
    public final View view;

    public ResetPasswordCallback(LoginFragment fragment, ProgressBar progressBar, BottomSheetDialog dialog, View view) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        View resetPasswordView = fragment.getLayoutInflater().inflate(R.layout.bs_reset_password, null);
        if (resetPasswordView != null) {
            final BottomSheetDialog getPasswordDialog = new BottomSheetDialog(fragment.activity, R.style.StyleBottomSheetDialog);
            getPasswordDialog.setCancelable(false);
            getPasswordDialog.setContentView(resetPasswordView);
            ImageView imgCross = resetPasswordView.findViewById(R.id.img_cross);
            EditText edtPassword = resetPasswordView.findViewById(R.id.edt_password);
            // Each sheet gets its own flag, kept in an array so togglePasswordVisibility can
            // change it from inside the touch lambda.
            final boolean[] showPassword = {false};
            edtPassword.setOnTouchListener((view, motionEvent) -> fragment.togglePasswordVisibility(showPassword, edtPassword, view, motionEvent));
            Button btnUpdatePassword = resetPasswordView.findViewById(R.id.btn_update_password);
            // This local shadows the field: it is the new sheet's own progress bar, passed on to
            // updatePassword.
            ProgressBar progressBar = resetPasswordView.findViewById(R.id.progress_sync);
            btnUpdatePassword.setOnClickListener(v -> fragment.updatePassword(edtPassword, resetPasswordView, progressBar, getPasswordDialog, v));
            imgCross.setOnClickListener(v -> fragment.closeResetDialog(getPasswordDialog, v));
            fragment.binding.blurView.setBlurEnabled(true);
            getPasswordDialog.show();
        }
        // Runs whether or not a new sheet was built, so the verify sheet always closes on success.
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showViewSnackbar(view.getRootView(), throwable.getMessage());
    }
}
