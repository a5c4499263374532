/*
 * A star change made by the user opens a new bottom sheet carrying that rating. Its submit button
 * reads the typed text and sends the rating, the text and the session's user id through the API.
 * The callback receives the sheet and its progress bar so that it can close them.
 */
package com.torlania.java.modules.settings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginData;

import app.auth.signup.SessionManager;
import app.base.BaseActivity;
import app.databinding.ActivityRateUsBinding;
import app.databinding.BsGetFeedbackBinding;
import app.settings.feedback.RateUsCallback;

import cpp.programming.R;

/**
 * Rate us: the user picks a number of stars, writes a message in the sheet that opens, and sends
 * both to the server. RateUsCallback closes the sheet and stops the stars once it is received.
 */
public class RateUsActivity extends BaseActivity {

    public ActivityRateUsBinding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate_us);
        binding.ratingView.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Ratings set from code do not open the sheet; each change by the user opens a new
            // one.
            if (fromUser) {
                showFeedbackSheet(rating);
            }
        });
    }

    @Override
    public void releaseResources() {
    }

    public void showFeedbackSheet(float rating) {
        BsGetFeedbackBinding sheet = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bs_get_feedback, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheet.getRoot());
        // The rating is fixed when the sheet is built, while the text is read only when submit is
        // tapped.
        sheet.btnSubmit.setOnClickListener(v ->
                sendRating(rating, sheet.edtFeedback.getText().toString(), dialog, sheet.progressBar));
        dialog.show();
    }

    public void sendRating(float rating, String message, BottomSheetDialog dialog, ProgressBar progressBar) {
        // The bar is shown before the request, and hiding it is left to RateUsCallback.
        progressBar.setVisibility(View.VISIBLE);
        LoginData user = SessionManager.getInstance().getLoginData();
        // Without a session the rating is sent with a null user id.
        PhApplication.instance.getApi().submitRating(user != null ? user.getUserid() : null, rating, message)
                .enqueue(new RateUsCallback(this, dialog, progressBar));
    }
}
