package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.modules.language.ProgressSyncActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Handles the login-sync reply for ProgressSyncActivity. On "SUCCESS" it chains the language
 * fetch, and LanguageListCallback handles that reply.
 */
public class LoginSyncCallback implements Callback<LoginSyncResponse> {

    public final ProgressSyncActivity activity;

    public LoginSyncCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<LoginSyncResponse> call, @NonNull Response<LoginSyncResponse> response) {
        if (response.isSuccessful()) {
            LoginSyncResponse model = response.body();
            if (model != null) {
                if (model.getMessage() != null && model.getMessage().equals("SUCCESS")) {
                    // This is stored before the language fetch starts because
                    // LanguageListCallback reads activity.languageItems once the languages are
                    // loaded.
                    activity.languageItems = model.getUserCurrentStatus();

                    // Progress 10 marks this first step. LanguageListCallback later moves it to
                    // 20.
                    activity.binding.progressBar.setProgress(10);
                    activity.refreshStatus();

                    PhApplication
                        .instance
                        .getApi()
                        .fetchLanguages()
                        .enqueue(new LanguageListCallback(activity));
                } else if (model.getMessage() != null && model.getMessage().equals("UNSUCCESS")) {
                    activity.hideLoader();
                    SnackbarUtils.showAlert(activity, model.getReason(), false, null);
                } else {
                    activity.hideLoader();
                    SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
                }
            } else {
                activity.hideLoader();
                SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
            }

        } else {
            // When response.isSuccessful() is false, the loader is hidden and the generic error alert is
            // shown.
            activity.hideLoader();
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<LoginSyncResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.hideLoader();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
    }
}
