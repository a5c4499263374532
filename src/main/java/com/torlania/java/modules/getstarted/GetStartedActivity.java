/*
 * Shows the intent's language name and icon, then asks the server for its description and index,
 * which fill the topic list through CourseIndexAdapter. The progress bar hides on either outcome.
 * A failed call shows an error snackbar, while a reply without data or index leaves the list
 * empty. Start stores the learning mark in Realm before it hands the language id to
 * LanguageItemClickHandler with the source "GetStarted".
 */
package com.torlania.java.modules.getstarted;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.course.description.ModelDescriptionData;

import app.base.BaseActivity;
import app.common.GlideApp;
import app.course.adapter.CourseIndexAdapter;
import app.course.quiz.LanguageItemClickHandler;
import app.data.realm.LanguageRepository;
import app.databinding.ActivityCourseGetStartedBinding;
import app.util.SnackbarUtils;

import cpp.programming.R;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The first screen of a language not yet learned: its name, icon and topic list. Start marks the
 * language learning and routes it on as a tapped one, to its download.
 */
public class GetStartedActivity extends BaseActivity {

    public ActivityCourseGetStartedBinding binding;
    public int languageId;
    public String language;

    public static Intent createIntent(Context context, String name, int languageId, String icon) {
        return new Intent(context, GetStartedActivity.class)
                .putExtra("language", name)
                .putExtra("languageId", languageId)
                .putExtra("icon", icon);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_get_started);
        language = getIntent().getStringExtra("language");
        // A missing id becomes -1, which is still sent to the server and used for the Realm write.
        languageId = getIntent().getIntExtra("languageId", -1);
        binding.tvTitle.setText(language);
        // The launcher icon is the placeholder shown while the icon loads.
        GlideApp.with(this).load(getIntent().getStringExtra("icon")).placeholder(R.mipmap.ic_launcher)
                .into(binding.ivIcon);
        binding.btnStart.setOnClickListener(this);
        PhApplication.instance.getApi().getDescriptionAndIndex(languageId).enqueue(new Callback<ModelDescriptionData>() {
            @Override
            public void onResponse(@NonNull Call<ModelDescriptionData> call, @NonNull Response<ModelDescriptionData> response) {
                // Retrofit calls onResponse for HTTP error codes too, and body() is then null, so
                // the check below covers those replies as well.
                binding.progressBar.setVisibility(View.GONE);
                ModelDescriptionData body = response.body();
                if (body != null && body.getData() != null && body.getData().getIndex() != null) {
                    binding.rvIndex.setAdapter(new CourseIndexAdapter(GetStartedActivity.this, languageId,
                            body.getData().getIndex()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelDescriptionData> call, @NonNull Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                SnackbarUtils.showAlert(GetStartedActivity.this, getString(R.string.msg_error), false, null);
            }
        });
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnStart) {
            LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());
            Realm realm = repository.openRealm();
            // executeTransaction runs at once on this thread, so the mark is stored and the realm
            // closed before the click handler routes the language.
            realm.executeTransaction(bgRealm -> repository.markLanguageLearning(languageId, bgRealm));
            realm.close();
            new LanguageItemClickHandler(this, "GetStarted").onLanguageSelected(languageId);
        }
    }
}
