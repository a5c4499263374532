/*
 * Reads the typed message and builds a FeedbackRequest with the app's package name and version,
 * the logged-in email and the source. It sends this through the app's API, and FeedbackCallback
 * handles the reply. The send button and loader are switched while the request runs, and
 * hideLoader switches them back.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.signup.LoginData;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.signup.SessionManager;
import app.base.BaseActivity;
import app.course.quiz.FeedbackCallback;
import app.course.quiz.FeedbackRequest;
import app.databinding.ActivityFeedbackBinding;
import cpp.programming.R;

/**
 * Sends the learner's written feedback (extra source: where it was asked) and closes once the
 * server has it.
 */
public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;
    public String source;

    public static Intent getStartIntent(Context context, String source) {
        return new Intent(context, FeedbackActivity.class).putExtra("source", source);
    }

    /**
     * A JSONException is only printed, so the object comes back with whatever keys were put before
     * it.
     */
    public static JSONObject createEventParams(String source, String rated) {
        JSONObject params = new JSONObject();
        try {
            params.put("Source", source);
            params.put("Rated", rated);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        source = getIntent().getStringExtra("source");
        findViewById(R.id.btnSend).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String message = ((EditText) findViewById(R.id.editFeedback)).getText().toString().trim();
        // Blank or whitespace-only text sends nothing and shows no message.
        if (message.isEmpty()) {
            return;
        }
        // Stays empty when the package lookup fails, and the request is still sent.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LoginData loginData = SessionManager.getInstance().getLoginData();
        // The email is null when no one is logged in.
        FeedbackRequest request = new FeedbackRequest(getPackageName(), version,
                loginData != null ? loginData.getEmail() : null, message, source, null);
        // Disabling the button keeps a second tap from sending the same feedback again while the
        // request runs.
        findViewById(R.id.btnSend).setEnabled(false);
        findViewById(R.id.progressLoader).setVisibility(View.VISIBLE);
        PhApplication.instance.getApi().sendFeedback(request).enqueue(new FeedbackCallback(this));
    }

    public void hideLoader() {
        findViewById(R.id.btnSend).setEnabled(true);
        findViewById(R.id.progressLoader).setVisibility(View.GONE);
    }

    @Override
    public void releaseResources() {
    }
}
