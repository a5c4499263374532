package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.ActivityCoursePreviewLearnBinding;

import cpp.programming.R;

/**
 * Previews a locked subtopic of a language.
 */
public class CoursePreviewActivity extends BaseActivity {

    public ActivityCoursePreviewLearnBinding binding;

    public static Intent getStartIntent(Context context, String language, String title, String key) {
        return new Intent(context, CoursePreviewActivity.class)
                .putExtra("language", language)
                .putExtra("title", title)
                .putExtra("key", key);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_preview_learn);
    }

    @Override
    public void releaseResources() {
    }
}
