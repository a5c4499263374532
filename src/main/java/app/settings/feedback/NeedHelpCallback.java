package app.settings.feedback;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.NeedHelpActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import p.b;
import p.c0;
import p.d_2;

/**
 * Callback for the help request. The progress indicator is hidden on every outcome.
 */
public class NeedHelpCallback implements d_2<BaseResponse> {
    public final NeedHelpActivity activity;

    public NeedHelpCallback(NeedHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull b<BaseResponse> call, @NonNull c0<BaseResponse> response) {
        activity.hideProgress();
        // Only a successful response closes the screen. A failed response or a transport error
        // keeps it open and shows the error alert.
        if (response.a()) {
            activity.finish();
        } else {
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void b(@NonNull b<BaseResponse> call, @NonNull Throwable t) {
        activity.hideProgress();
        t.printStackTrace();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);

    }
}
