package com.torlania.java.modules.course;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.ActivityCourseBinding;

import cpp.programming.R;

/**
 * Plays one subtopic of a course; opened by the course index for a result.
 */
public class CourseActivity extends BaseActivity {

    public ActivityCourseBinding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course);
    }

    @Override
    public void releaseResources() {
    }
}
