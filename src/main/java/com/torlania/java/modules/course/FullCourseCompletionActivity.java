/*
 * Screen shown when a course is finished. It sets up two horizontal lists and fills the
 * congratulation text with the course title passed in the intent. When a course id is present, it
 * starts a request for similar languages. While that request runs, a shimmer loader replaces the
 * top languages list, and hideLoader swaps them back. The request's callback is given this
 * activity.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;

import cpp.programming.R;

import app.base.BaseActivity;
import app.databinding.ActivityCourseCompletedBinding;
import app.course.quiz.LanguageAdapter;
import app.course.quiz.SimilarLanguagesCallback;

import java.util.ArrayList;

public class FullCourseCompletionActivity extends BaseActivity implements View.OnClickListener {
    public ActivityCourseCompletedBinding binding;
    /**
     * A value of 0 means there is no course. initViews then skips the loader and the request.
     */
    public int currentId = 0;

    /**
     * The keys currTitle and currId must match the ones initViews reads back from the extras.
     */
    public static Intent createIntent(Context context, String currTitle, int currId) {
        Intent intent = new Intent(context, FullCourseCompletionActivity.class);
        Bundle extras = new Bundle();
        extras.putString("currTitle", currTitle);
        extras.putInt("currId", currId);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void initViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_completed);
        binding.topLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.setListener(this);
        // Nested scrolling is turned off so this horizontal list does not take part in scrolling
        // with an enclosing scroll parent.
        binding.similarLanguages.setNestedScrollingEnabled(false);
        binding.similarLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<ModelLanguage> placeholders = new ArrayList<>();
        // Four blank ModelLanguage items make the similar-languages list show four empty entries
        // before any real data is set.
        for (int i = 0; i < 4; i++) {
            placeholders.add(new ModelLanguage());
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(this, placeholders, true, null);
        binding.similarLanguages.setAdapter(languageAdapter);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String currentLanguage = extras.getString("currTitle");
            // getInt returns 0 when currId is absent, which the check below treats as no course.
            currentId = extras.getInt("currId");
            binding.congratsText.setText(String.format(getString(R.string.congrats_course_completed), currentLanguage));
            if (currentId != 0) {
                // The views are left alone if the activity is already finishing, but the request
                // below is still sent.
                if (!isFinishing()) {
                    binding.loader.startShimmer();
                    binding.loader.setVisibility(View.VISIBLE);
                    binding.topLanguages.setVisibility(View.GONE);
                }
                // enqueue sends the request asynchronously, and the callback holds this activity.
                PhApplication.instance.getApi().fetchSimilarLanguages(currentId).enqueue(new SimilarLanguagesCallback(this));
            }
        }
    }

    public void hideLoader() {
        // A response can arrive after finish(), so the views are only changed while the activity
        // is not finishing.
        if (!isFinishing()) {
            binding.loader.stopShimmer();
            binding.loader.setVisibility(View.GONE);
            binding.topLanguages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View view) {
        // Only the close image is handled. Clicks on any other view do nothing here.
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
        }
    }
}
