package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.ActivityCourseLearnBinding;

import cpp.programming.R;

/**
 * The course of one language: its topic index and learning progress.
 */
public class CourseLearnActivity extends BaseActivity {

    public ActivityCourseLearnBinding binding;

    public static Intent getStartIntent(Context context, int languageId, String language, String source) {
        return new Intent(context, CourseLearnActivity.class)
                .putExtra("languageId", languageId)
                .putExtra("language", language)
                .putExtra("source", source);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_learn);
    }

    @Override
    public void releaseResources() {
    }
}
