package com.torlania.java.modules.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;

import app.base.BaseActivity;
import app.course.quiz.LanguageItemClickHandler;
import app.databinding.ActivityMainBinding;
import app.discount.HomeLanguageCallback;
import app.discount.LanguageViewModel;

import cpp.programming.R;

/**
 * The launcher: the home screen. It loads the language catalogue, which HomeLanguageCallback
 * caches and syncs before it opens the course; its search action opens the course search.
 */
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;
    public LanguageViewModel languageViewModel;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        languageViewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        binding.searchView.setOnClickListener(this);
        loadLanguages();
    }

    @Override
    public void releaseResources() {
    }

    public void loadLanguages() {
        PhApplication.instance.getApi().fetchLanguages().enqueue(new HomeLanguageCallback(this));
    }

    /**
     * The retry action of the offline snackbar: hides the error and asks again.
     */
    public static void retryLoading(MainActivity activity) {
        activity.binding.errorView.setVisibility(View.GONE);
        activity.binding.loadingView.startShimmer();
        activity.loadLanguages();
    }

    /**
     * Routes the language as a tapped one. The sync writes of the catalogue run later on the main
     * looper, so the routing is posted behind them and finds the language stored.
     */
    public void openCourse(ModelLanguage language) {
        new Handler(Looper.getMainLooper()).post(() ->
                new LanguageItemClickHandler(this, "Home").onLanguageSelected(language.getLanguageId()));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.searchView) {
            startActivity(new Intent(this, SearchCourseActivity.class));
        }
    }
}
