package com.torlania.java.modules.course;

import app.base.BaseActivity;

/**
 * The final quiz of a language (extra languageId); opened by the course index for a result.
 */
public class QuizActivity extends BaseActivity {

    @Override
    public void initViews() {
    }

    @Override
    public void releaseResources() {
    }
}
