package app.settings.feedback;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.BaseResponse;
import com.torlania.java.modules.settings.RateUsActivity;

import e.k.a.g.r.c;

import p.b;
import p.c0;
import p.d_2;

/**
 * Callback for feedback submission. The progress bar is hidden on every outcome, success or not.
 */
public class RateUsCallback implements d_2<BaseResponse> {
    public final ProgressBar progressBar;
    public final RateUsActivity activity;
    public final c feedbackDialog;

    public RateUsCallback(RateUsActivity activity, c feedbackDialog, ProgressBar progressBar) {
        this.activity = activity;
        this.feedbackDialog = feedbackDialog;
        this.progressBar = progressBar;
    }

    @Override
    public void a(@NonNull b<BaseResponse> call, @NonNull c0<BaseResponse> response) {
        // Success requires response.a.d to equal 200 and response.b to be non-null. Any other
        // response leaves the dialog open and shows no message.
        if (response.a.d == 200 && response.b != null) {
            feedbackDialog.dismiss();
            activity.binding.ratingView.setActive(false);

            if (feedbackDialog.isShowing()) {
                feedbackDialog.dismiss();
            }

            if (activity != null) {
                Toast.makeText(activity, "Feedback submitted", Toast.LENGTH_LONG).show();
            }
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(@NonNull b<BaseResponse> call, @NonNull Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
    }
}
