package app.course.quiz;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.FeedbackActivity;

import cpp.programming.R;

import app.util.PrefsStore;
import app.util.SnackbarUtils;
import app.analytics.AnalyticsHelper;

import p.b;
import p.c0;
import p.d_2;

/**
 * Handles the feedback submission result. The loader is hidden first on every path.
 */
public class FeedbackCallback implements d_2<BaseResponse> {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull b<BaseResponse> call, @NonNull c0<BaseResponse> response) {
        this.activity.hideLoader();
        // Only when response.a() holds is the app marked rated, the event logged and the screen
        // closed. Otherwise the screen stays open with an error alert.
        if (response.a()) {
            PrefsStore.setRated(true);
            AnalyticsHelper.logEvent(this.activity, "FeedBack", FeedbackActivity.createEventParams(this.activity.source, "No"));
            this.activity.finish();
            return;
        }
        PhApplication.instance.logger.log("" + response.a.d);
        SnackbarUtils.showAlert(this.activity, this.activity.getString(R.string.msg_error), false, null);
    }

    @Override
    public void b(@NonNull b<BaseResponse> call, @NonNull Throwable t) {
        this.activity.hideLoader();
        t.printStackTrace();
        SnackbarUtils.showAlert(this.activity, this.activity.getString(R.string.msg_error), false, null);
    }
}
