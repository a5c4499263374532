/*
 * Handles the reply to a rating submission from RatingActivity. Submit and skip are re-enabled on
 * every outcome. A successful response records the rating in preferences, logs an analytics event
 * and shows a non-cancelable feedback sheet whose buttons and show event go back to the activity.
 * An unsuccessful response or a failure shows a generic error alert.
 */
package app.course.quiz;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.RatingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cpp.programming.R;

import app.util.PrefsStore;
import app.util.SnackbarUtils;
import app.analytics.AnalyticsHelper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class RatingSubmitCallback implements Callback<BaseResponse> {
    public final RatingActivity activity;

    public RatingSubmitCallback(RatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // Re-enabled first, so both buttons work again whether or not the sheet appears.
        activity.binding.btnSubmit.setEnabled(true);
        activity.binding.btnSkip.setEnabled(true);
        if (response.isSuccessful()) {
            // setRated and the analytics event happen only when response.isSuccessful() is true, and before
            // the sheet is built.
            PrefsStore.setRated(true);
            AnalyticsHelper.logEvent(activity, "GiveRatings", RatingActivity.getRatingParams(activity.rating, null, "Yes"));

            final View view = View.inflate(activity, R.layout.bs_feedback, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
            dialog.setCancelable(false);
            dialog.setContentView(view);
            // view.getParent() exists only after setContentView, so this must follow it; the peek
            // height comes from dimen_460.
            BottomSheetBehavior.from((View) view.getParent())
                    .setPeekHeight(activity.getResources().getDimensionPixelSize(R.dimen.dimen_460));
            final ImageView closeView = view.findViewById(R.id.image_close);
            view.findViewById(R.id.btnOk).setOnClickListener(v -> activity.onFeedbackOkClick(dialog, v));
            closeView.setOnClickListener(v -> activity.onFeedbackCloseClick(dialog, v));
            dialog.setOnShowListener(dialogInterface -> activity.onFeedbackDialogShow(dialogInterface));
            // A finishing activity gets no sheet, though the rated flag and the analytics event
            // are already recorded.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } else {
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        activity.binding.btnSubmit.setEnabled(true);
        activity.binding.btnSkip.setEnabled(true);
        // Failures are also printed to the stack trace before the alert is shown.
        t.printStackTrace();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
    }
}
