package app.settings.feedback;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.RateUsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cpp.programming.R;

import app.util.SnackbarUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Callback for feedback submission. The progress bar is hidden on every outcome, success or not;
 * a failed request shows the error.
 */
public class RateUsCallback implements Callback<BaseResponse> {
    public final ProgressBar progressBar;
    public final RateUsActivity activity;
    public final BottomSheetDialog feedbackDialog;

    public RateUsCallback(RateUsActivity activity, BottomSheetDialog feedbackDialog, ProgressBar progressBar) {
        this.activity = activity;
        this.feedbackDialog = feedbackDialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // Success requires response.code() to equal 200 and response.body() to be non-null. Any other
        // response leaves the dialog open and shows no message.
        if (response.code() == 200 && response.body() != null) {
            feedbackDialog.dismiss();
            activity.binding.ratingView.setActive(false);

            if (feedbackDialog.isShowing()) {
                feedbackDialog.dismiss();
            }

            if (activity != null) {
                Toast.makeText(activity, "Feedback submitted", Toast.LENGTH_LONG).show();
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
    }
}
