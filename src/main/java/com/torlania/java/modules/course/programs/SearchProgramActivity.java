/*
 * Lists every program of the intent's language by hosting a ProgramListFragment with category
 * "all". Each edit of the search box posts the box's full current text as a ProgramSearchEvent on
 * the default EventBus, and narrowing the list is left to whoever subscribes to that event.
 * createIntent builds the two extras that the fragment is created from.
 */
package com.torlania.java.modules.course.programs;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.base.BaseActivity;
import program.ui.ProgramListFragment;
import program.ui.ProgramSearchEvent;

import cpp.programming.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Every program of one language, narrowed by name as the user types; a tapped program opens over
 * the list.
 */
public class SearchProgramActivity extends BaseActivity {

    public static Intent createIntent(Context context, int languageId, String language) {
        return new Intent(context, SearchProgramActivity.class)
                .putExtra("languageId", languageId)
                .putExtra("language", language);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_search_program);
        ((EditText) findViewById(R.id.edtSearchProgram)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every change, including one that clears the box, which posts an
                // empty query.
                EventBus.getDefault().post(new ProgramSearchEvent(s.toString()));
            }
        });
        // After recreation the fragment manager restores the list, so this check keeps a second
        // list from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.container_program) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_program, ProgramListFragment.newInstance(
                            getIntent().getIntExtra("languageId", 0),
                            getIntent().getStringExtra("language"),
                            "all"))
                    .commit();
        }
    }

    @Override
    public void releaseResources() {
    }
}
