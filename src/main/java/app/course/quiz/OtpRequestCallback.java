/*
 * Handles the server's reply to an OTP request made from CourseLearnActivity. A SUCCESS message
 * builds the verify-OTP bottom sheet and wires each code-digit EditText to an input watcher and a
 * key listener. Resend and verify taps are handed back to the activity together with the sheet's
 * own views. Any other result shows a message on the root of the given view, and the request's
 * progress bar is hidden on every path.
 */
package app.course.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import cpp.programming.R;

import app.util.SnackbarUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class OtpRequestCallback implements Callback<BaseResponse> {
    /**
     * progressBar belongs to the request screen and is hidden on success, error and failure alike;
     * picker supplies the number shown in the sheet and reused for resends.
     */
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    public final CountryCodePicker picker;
    public final View view;

    public OtpRequestCallback(CourseLearnActivity activity, ProgressBar pbProgress, CountryCodePicker ccp, View view) {
        this.activity = activity;
        progressBar = pbProgress;
        picker = ccp;
        this.view = view;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // The sheet needs code() equal to 200 and a non-null body(). Codes 400 and 500 read a reason
        // from errorBody() instead, and any other code only hides the progress bar.
        if (response.code() == 200 && response.body() != null) {
            final String message = response.body().getMessage();
            // The check is exact and case-sensitive; any other message shows the body's reason
            // instead.
            if (message.equals("SUCCESS")) {
                // Blur is switched off while the sheet is built and turned back on just before it
                // is shown.
                activity.binding.blurView.setBlurEnabled(false);
                activity.binding.blurView.setOverlayColor(ContextCompat.getColor(activity, android.R.color.transparent));
                progressBar.setVisibility(View.GONE);

                // Read once here and captured by the resend action, so a resend goes to the same
                // number the code was sent to.
                final String phoneNumber = picker.getFormattedFullNumber();
                final View otpView = activity.getLayoutInflater().inflate(R.layout.bs_verify_otp, null);
                if (otpView != null) {
                    final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(otpView);
                    final LinearLayout codeContainer = otpView.findViewById(R.id.container_code);
                    final TextView otpDescView = otpView.findViewById(R.id.tvOtpDesc);
                    final TextView resendOtpView = otpView.findViewById(R.id.tvResendOtp);
                    final Button nextButton = otpView.findViewById(R.id.btnNext);
                    final ProgressBar syncProgress = otpView.findViewById(R.id.progress_sync);
                    otpDescView.setText(String.format(activity.getString(R.string.otp_number_desc), phoneNumber));
                    // Each child of the container holds one digit of the code
                    for (int i = 0; i < codeContainer.getChildCount(); i++) {
                        // Every child must be an EditText or the casts fail. Each one gets its
                        // 0-based position as its tag, plus its own watcher and key listener over
                        // the shared container.
                        codeContainer.getChildAt(i).setTag(i);
                        ((EditText) codeContainer.getChildAt(i)).addTextChangedListener(new OtpInputWatcher(activity, codeContainer));
                        codeContainer.getChildAt(i).setOnKeyListener(new CourseKeyListener(codeContainer));
                        ((EditText) codeContainer.getChildAt(i)).setSelectAllOnFocus(true);
                    }
                    activity.setUpOtpView(otpView);
                    // Both actions receive the sheet's progress bar and root view, and verify also
                    // gets the dialog and the code container.
                    resendOtpView.setOnClickListener(v -> activity.onResendOtpClick(syncProgress, phoneNumber, otpView, v));
                    nextButton.setOnClickListener(v -> activity.onVerifyOtpClick(codeContainer, syncProgress, dialog, otpView, v));
                    activity.binding.blurView.setBlurEnabled(true);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            } else {
                SnackbarUtils.showViewSnackbar(view.getRootView(), response.body().getReason());
            }
        } else if (response.code() == 400 || response.code() == 500) {
            try {
                if (response.errorBody() != null) {
                    // Gson parses errorBody().string() as a BaseResponse to get its reason. If
                    // string() throws, the error is only logged and no message appears.
                    final String message = new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getReason();
                    SnackbarUtils.showViewSnackbar(view.getRootView(), message);
                } else {
                    // A 400 or 500 with no error body shows the generic error text.
                    SnackbarUtils.showViewSnackbar(view.getRootView(), activity.getString(R.string.msg_error));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after every branch, so any other status code ends here with no message.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        progressBar.setVisibility(View.GONE);
        // A network failure shows the throwable's message directly.
        SnackbarUtils.showViewSnackbar(view.getRootView(), t.getMessage());
    }
}
