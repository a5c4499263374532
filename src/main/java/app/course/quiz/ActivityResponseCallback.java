package app.course.quiz;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.course.CourseLearnActivity;

import cpp.programming.R;

import app.util.SnackbarUtils;
import e.k.c.j_2;

import java.io.IOException;

import p.b;
import p.c0;
import p.d_2;

/**
 * Callback for a request made from {@link CourseLearnActivity}.
 * <p>
 * On a successful response it hides the progress bar and hands over to the activity; improper or
 * unexpected responses are shown in a snackbar.
 */
public class ActivityResponseCallback implements d_2<BaseResponse> {
    public final CourseLearnActivity activity;
    public final ProgressBar progressBar;
    public final View rootView;

    public ActivityResponseCallback(CourseLearnActivity activity, ProgressBar progressBar, View rootView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.rootView = rootView;
    }

    @Override
    public void a(@NonNull b<BaseResponse> call, @NonNull c0<BaseResponse> response) {
        // Only a response.a.d of 200 with a non-null response.b whose message is exactly "SUCCESS"
        // is handed to the activity. Any other message shows response.b's reason instead.
        if (response.a.d == 200 && response.b != null) {
            if (response.b.getMessage().equals("SUCCESS")) {
                progressBar.setVisibility(View.GONE);
                CourseLearnActivity.onRequestSuccess(activity, rootView);
            } else {
                SnackbarUtils.showViewSnackbar(rootView.getRootView(), response.b.getReason());
            }
        } else if (response.a.d == 400 || response.a.d == 500) {
            try {
                if (response.c != null) {
                    SnackbarUtils.showViewSnackbar(rootView.getRootView(),
                            new j_2().c(response.c.g(), BaseResponse.class).getReason());
                } else {
                    SnackbarUtils.showViewSnackbar(rootView.getRootView(),
                            activity.getString(R.string.msg_error));
                }
            } catch (IOException e) {
                // A read failure is only logged; the progress bar below is still hidden.
                e.printStackTrace();
            }
        }

        // This line is reached on every path, so the progress bar never stays visible after a
        // response.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(@NonNull b<BaseResponse> call, @NonNull Throwable throwable) {
        progressBar.setVisibility(View.GONE);
        SnackbarUtils.showViewSnackbar(rootView.getRootView(), throwable.getMessage());
    }
}
