/*
 * Sends the whole text of the search box to the server's course search on every edit, and once
 * with an empty query at start. Each reply goes to SearchCourseCallback with this activity.
 * showLanguages then builds a new adapter over the current languages list, and hideProgress hides
 * the spinner shown for the request.
 */
package com.torlania.java.modules.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;

import app.base.BaseActivity;
import app.course.quiz.LanguageAdapter;
import app.databinding.ActivitySearchCourseBinding;
import app.discount.SearchCourseCallback;

import cpp.programming.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the courses on the server as the user types and lists the languages it returns; a
 * tapped language 4 is routed as on the home, and other languages open the store page.
 */
public class SearchCourseActivity extends BaseActivity {

    public ActivitySearchCourseBinding binding;
    public List<ModelLanguage> languages = new ArrayList<>();

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_course);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts its own request, including one with empty text when the box is
                // cleared.
                searchCourses(s.toString());
            }
        });
        // The empty search at start fills the list before anything is typed.
        searchCourses("");
    }

    @Override
    public void releaseResources() {
    }

    public void searchCourses(String query) {
        // The spinner is shown for every request, and hideProgress is what hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApi().searchCourses(query).enqueue(new SearchCourseCallback(this));
    }

    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    public void showLanguages() {
        // A new adapter is built on each call over the shared languages list, with false and the
        // source "Search".
        binding.rvLanguages.setAdapter(new LanguageAdapter(this, languages, false, "Search"));
    }
}
