/*
 * Handles the Retrofit reply to a feedback submission made from FeedbackActivity. On every path
 * the activity's loader is hidden first. A successful HTTP status marks the app rated in
 * PrefsStore, logs a FeedBack analytics event and closes the screen. A non-success status or a
 * network failure leaves the screen open with the generic error alert.
 */
package app.course.quiz;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.FeedbackActivity;

import cpp.programming.R;

import app.util.PrefsStore;
import app.util.SnackbarUtils;
import app.analytics.AnalyticsHelper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class FeedbackCallback implements Callback<BaseResponse> {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        this.activity.hideLoader();
        // Only when response.isSuccessful() holds is the app marked rated, the event logged and the screen
        // closed. Otherwise the screen stays open with an error alert.
        if (response.isSuccessful()) {
            PrefsStore.setRated(true);
            // The event parameters combine the activity's source field with the fixed value "No".
            AnalyticsHelper.logEvent(this.activity, "FeedBack", FeedbackActivity.createEventParams(this.activity.source, "No"));
            this.activity.finish();
            return;
        }
        // The status code is logged as text, for example 500 becomes "500", before the alert is
        // shown.
        PhApplication.instance.logger.log("" + response.code());
        SnackbarUtils.showAlert(this.activity, this.activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        this.activity.hideLoader();
        t.printStackTrace();
        SnackbarUtils.showAlert(this.activity, this.activity.getString(R.string.msg_error), false, null);
    }
}
