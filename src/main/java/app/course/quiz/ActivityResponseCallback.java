package app.course.quiz;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Callback for a request made from {@link CourseLearnActivity}.
 * <p>
 * On a successful response it hides the progress bar and hands over to the activity; improper or
 * unexpected responses are shown in a snackbar.
 */
public class ActivityResponseCallback implements Callback<BaseResponse> {
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    public final View rootView;

    public ActivityResponseCallback(CourseLearnActivity activity, ProgressBar progressBar, View rootView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.rootView = rootView;
    }

    @Override
    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
        // Only a response.code() of 200 with a non-null response.body() whose message is exactly "SUCCESS"
        // is handed to the activity. Any other message shows response.body()'s reason instead.
        if (response.code() == 200 && response.body() != null) {
            if (response.body().getMessage().equals("SUCCESS")) {
                progressBar.setVisibility(View.GONE);
                CourseLearnActivity.onRequestSuccess(activity, rootView);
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
                // A read failure is only logged; the progress bar below is still hidden.
                e.printStackTrace();
            }
        } else {
            SnackbarUtils.showViewSnackbar(rootView.getRootView(), activity.getString(R.string.msg_error));
        }

        // This line is reached on every path, so the progress bar never stays visible after a
        // response.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showViewSnackbar(rootView.getRootView(), throwable.getMessage());
    }
}
