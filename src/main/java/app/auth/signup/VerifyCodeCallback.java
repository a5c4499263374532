/*
 * Handles the answer to the recovery-email request. On success it builds the code-entry sheet and
 * gives each box in the container an index tag, a CodeTextWatcher to move focus forward, a
 * CodeKeyListener to move it back on Delete, and select-all on focus. It wires the verify button
 * to LoginFragment.verifyCode and the cross to closeVerifyDialog, shows the sheet with blur on and
 * dismisses the email sheet. On error it hides the progress bar and shows the message, keeping the
 * email sheet open.
 */
package app.auth.signup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cpp.programming.R;

import app.common.Callback;
import app.util.SnackbarUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class VerifyCodeCallback implements Callback {
    public final LoginFragment fragment;
    public final ProgressBar progressBar;
    public final BottomSheetDialog dialog;
    public final View view;

    public VerifyCodeCallback(LoginFragment fragment, ProgressBar progressBar, BottomSheetDialog dialog, View view) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
        View verifyCodeView = fragment.getLayoutInflater().inflate(R.layout.bs_code_verify, null);
        if (verifyCodeView != null) {
            final BottomSheetDialog getCodeVerifyDialog = new BottomSheetDialog(fragment.activity, R.style.StyleBottomSheetDialog);
            getCodeVerifyDialog.setCancelable(false);
            getCodeVerifyDialog.setContentView(verifyCodeView);
            ImageView imgCross = verifyCodeView.findViewById(R.id.img_cross);
            LinearLayout container = verifyCodeView.findViewById(R.id.container_code);
            int childCount = container.getChildCount();
            // Each code box knows its index so focus can move between boxes
            for (int i = 0; i < childCount; i++) {
                // The tag is the Integer index that both listeners cast from the focused box, so
                // it must be set before any typing.
                container.getChildAt(i).setTag(i);
                ((EditText) container.getChildAt(i)).addTextChangedListener(new CodeTextWatcher(fragment, container));
                // Every listener gets the same container, so indices are looked up within this one
                // row of boxes.
                container.getChildAt(i).setOnKeyListener(new CodeKeyListener(container));
                ((EditText) container.getChildAt(i)).setSelectAllOnFocus(true);
            }
            Button btnVerifyCode = verifyCodeView.findViewById(R.id.btn_verify);
            // This local shadows the field: it is the new sheet's own progress bar, not the email
            // sheet's.
            ProgressBar progressBar = verifyCodeView.findViewById(R.id.progress_sync);
            btnVerifyCode.setOnClickListener(v -> fragment.verifyCode(container, progressBar, getCodeVerifyDialog, verifyCodeView, v));
            imgCross.setOnClickListener(v -> fragment.closeVerifyDialog(getCodeVerifyDialog, v));
            fragment.binding.blurView.setBlurEnabled(true);
            getCodeVerifyDialog.show();
        }
        // The email sheet closes after the new sheet is shown; the blur set above stays on through
        // the swap.
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showViewSnackbar(view.getRootView(), throwable.getMessage());
    }
}
