package app.course.quiz;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.util.PrefsStore;
import app.util.SnackbarUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Callback for the mobile verification request made from {@link CourseLearnActivity}.
 * <p>
 * On success it stores the verified state, shows the reason in a snackbar and closes the open dialogs;
 * improper or unexpected responses are shown in a snackbar.
 */
public class VerifiedResponseCallback implements Callback<BaseResponse> {
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    public final BottomSheetDialog dialog;
    public final View rootView;

    /**
     * Hold reference to the parent {@link CourseLearnActivity} and the views touched by the response.
     *
     * @param activity    a reference to the {@link CourseLearnActivity} window
     * @param progressBar a reference to the {@link ProgressBar} being used per API call
     * @param dialog      the dialog to dismiss on success
     * @param rootView    the {@link View} whose root shows the error snackbars
     */
    public VerifiedResponseCallback(CourseLearnActivity activity, ProgressBar progressBar,
                                    BottomSheetDialog dialog, View rootView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.rootView = rootView;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // Success needs all three: a response.code() of 200, a non-null response.body() and a message of
        // exactly "SUCCESS".
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getMessage().equals("SUCCESS")) {
                // The overlay is turned off and made transparent before the dialogs close.
                activity.binding.blurView.setBlurEnabled(false);
                activity.binding.blurView.setOverlayColor(ContextCompat.getColor(activity, android.R.color.transparent));
                progressBar.setVisibility(View.GONE);
                // Stores true under "student.mobile.isVerified". The key string must match
                // wherever the flag is read.
                PrefsStore.getPrefs().edit().putBoolean("student.mobile.isVerified", true).apply();
                Activity host = activity;
                String reason = response.body().getReason();
                if (host != null) {
                    // The confirmation is attached to the activity's content view rather than to
                    // rootView. It is shown with white text on colorGrayBlue.
                    Snackbar snackbar = Snackbar.make(host.findViewById(android.R.id.content), reason,
                            Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(host.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                // Both the activity's dialog and the dialog passed in are dismissed. Each is
                // dismissed only while showing, so an already closed dialog is left alone.
                if (activity.dialog.isShowing())
                    activity.dialog.dismiss();

                if (dialog.isShowing())
                    dialog.dismiss();

                // A null timer is skipped.
                if (activity.timer != null)
                    activity.timer.cancel();
            } else {
                SnackbarUtils.showViewSnackbar(rootView.getRootView(), response.body().getReason());
            }
        } else if (response.code() == 400 || response.code() == 500) {
            try {
                if (response.errorBody() != null) {
                    SnackbarUtils.showViewSnackbar(rootView.getRootView(),
                            new Gson().fromJson(response.errorBody().string(), BaseResponse.class).getReason());
                } else {
                    SnackbarUtils.showViewSnackbar(rootView.getRootView(),
                            activity.getString(R.string.msg_error));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The progress bar is hidden on every path through this method.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
        // On failure the throwable's message is shown as is.
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showViewSnackbar(rootView.getRootView(), throwable.getMessage());
    }
}
