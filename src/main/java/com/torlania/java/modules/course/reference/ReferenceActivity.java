/*
 * Shows the title extra and puts either a detail or a list fragment in the container. The fragment
 * receives the activity's whole extras as its arguments, so the keys the caller put in the bundle
 * passed to createIntent reach it.
 */
package com.torlania.java.modules.course.reference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.reference.ui.ReferenceDetailFragment;
import app.reference.ui.ReferenceListFragment;

import cpp.programming.R;

/**
 * One reference entry under its title: a page when "isDetail" is true, else the entries below it.
 */
public class ReferenceActivity extends BaseActivity {

    public static Intent createIntent(Context context, Bundle bundle) {
        return new Intent(context, ReferenceActivity.class).putExtras(bundle);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_reference);
        ((TextView) findViewById(R.id.tvReferenceHeader)).setText(getIntent().getStringExtra("title"));
        // A restored fragment is already in the container after recreation, so a new one is added
        // only on first creation.
        if (getSupportFragmentManager().findFragmentById(R.id.container_reference) == null) {
            // When isDetail is missing, the list is shown.
            Fragment fragment = getIntent().getBooleanExtra("isDetail", false)
                    ? new ReferenceDetailFragment() : new ReferenceListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container_reference, fragment).commit();
        }
    }

    @Override
    public void releaseResources() {
    }
}
