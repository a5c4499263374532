package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginSyncResponse;
import com.torlania.java.modules.language.ProgressSyncActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;

import p.b;
import p.c0;
import p.d_2;

/**
 * Handles the login-sync reply for ProgressSyncActivity. On "SUCCESS" it chains the language
 * fetch, and LanguageSyncCallback2 handles that reply.
 */
public class LoginSyncCallback implements d_2<LoginSyncResponse> {

    public final ProgressSyncActivity activity;

    public LoginSyncCallback(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull b<LoginSyncResponse> call, @NonNull c0<LoginSyncResponse> response) {
        if (response.a()) {
            LoginSyncResponse model = response.b;
            if (model != null) {
                if (model.getMessage() != null && model.getMessage().equals("SUCCESS")) {
                    // This is stored before the language fetch starts because
                    // LanguageSyncCallback2 reads activity.languageItems once the languages are
                    // loaded.
                    activity.languageItems = model.getUserCurrentStatus();

                    // Progress 10 marks this first step. LanguageSyncCallback2 later moves it to
                    // 20.
                    activity.binding.progressBar.setProgress(10);
                    activity.refreshStatus();

                    PhApplication
                        .apiFactory
                        .getService()
                        .fetchLanguages()
                        .o0(new LanguageSyncCallback2(activity));
                } else if (model.getMessage() != null && model.getMessage().equals("UNSUCCESS")) {
                    model.getReason();
                }
            }

        } else {
            // When response.a() is false, the loader is hidden and the generic error alert is
            // shown.
            activity.hideLoader();
            SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
        }
    }

    @Override
    public void b(@NonNull b<LoginSyncResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.hideLoader();
        SnackbarUtils.showAlert(activity, activity.getString(R.string.msg_error), false, null);
    }
}
