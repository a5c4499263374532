package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.ActivityRatingBinding;

import cpp.programming.R;

/**
 * Asks the user to rate the app; source tells where it was opened from.
 */
public class RatingActivity extends BaseActivity {

    public ActivityRatingBinding binding;

    public static Intent getStartIntent(Context context, String source) {
        return new Intent(context, RatingActivity.class).putExtra("source", source);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
    }

    @Override
    public void releaseResources() {
    }
}
