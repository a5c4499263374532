/*
 * Handles the Retrofit result of a help request. Progress is hidden on every outcome. A successful
 * HTTP status closes NeedHelpActivity, while an error status or a network failure shows the
 * generic error alert and leaves the screen open.
 */
package app.settings.feedback;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.NeedHelpActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class NeedHelpCallback implements Callback<BaseResponse> {
    public final NeedHelpActivity activity;

    public NeedHelpCallback(NeedHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        activity.hideProgress();
        // isSuccessful accepts any 2xx status, and the body is never inspected.
        if (response.isSuccessful()) {
            activity.finish();
        } else {
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
        activity.hideProgress();
        t.printStackTrace();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);

    }
}
