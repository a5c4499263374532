/*
 * Takes a star rating and sends it through the API with the user id and the source, and
 * RatingSubmitCallback handles the reply. Skipping and the feedback prompt are logged to analytics
 * with the JSON that getRatingParams builds. The onFeedback methods handle the sheet's show, OK
 * and close: OK opens FeedbackActivity with the same source, and both OK and close finish this
 * screen.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginData;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsHelper;
import app.auth.signup.SessionManager;
import app.base.BaseActivity;
import app.course.quiz.RatingSubmitCallback;
import app.databinding.ActivityRatingNewBinding;
import cpp.programming.R;

/**
 * Asks the learner to rate the app (extra source: where it was asked) and sends the rating. After
 * a rating is kept, a sheet offers to give feedback as well.
 */
public class RatingActivity extends BaseActivity {

    public ActivityRatingNewBinding binding;
    public String source;
    public float rating;

    public static Intent getStartIntent(Context context, String source) {
        return new Intent(context, RatingActivity.class).putExtra("source", source);
    }

    /**
     * In org.json, putting a null value removes the key, so a null feedback leaves Feedback out;
     * getRatingParams(0, null, "No") gives only Rating 0 and Rated No.
     */
    public static JSONObject getRatingParams(float rating, String feedback, String rated) {
        JSONObject params = new JSONObject();
        try {
            params.put("Rating", rating);
            params.put("Feedback", feedback);
            params.put("Rated", rated);
        } catch (JSONException e) {
            // The only failure possible here is a non-finite rating; it is printed, and the object
            // filled so far is returned.
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating_new);
        source = getIntent().getStringExtra("source");
        binding.btnSubmit.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSkip) {
            AnalyticsHelper.logEvent(this, "GiveRatings", getRatingParams(0, null, "No"));
            finish();
        } else if (v == binding.btnSubmit) {
            rating = ((RatingBar) findViewById(R.id.ratingBar)).getRating();
            // With no star chosen the RatingBar reports 0, so the tap does nothing and nothing is
            // sent.
            if (rating < 1) {
                return;
            }
            // Both buttons are disabled before the request, so a second tap can neither send it
            // again nor skip while it is pending.
            binding.btnSubmit.setEnabled(false);
            binding.btnSkip.setEnabled(false);
            LoginData loginData = SessionManager.getInstance().getLoginData();
            // With no stored login, the rating is sent with a null user id.
            PhApplication.instance.getApi().submitRating(loginData != null ? loginData.getUserid() : null, rating, source)
                    .enqueue(new RatingSubmitCallback(this));
        }
    }

    public void onFeedbackOkClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        startActivity(FeedbackActivity.getStartIntent(this, source));
        finish();
    }

    public void onFeedbackCloseClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public void onFeedbackDialogShow(DialogInterface dialogInterface) {
        // Uses the rating kept at submit time, so the event carries the value that was actually
        // sent.
        AnalyticsHelper.logEvent(this, "FeedbackAsked", getRatingParams(rating, null, "Yes"));
    }

    @Override
    public void releaseResources() {
    }
}
