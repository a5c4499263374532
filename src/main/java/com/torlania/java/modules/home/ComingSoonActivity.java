/*
 * Puts ComingSoonFragment straight into the window's content view, with no layout of its own.
 * After recreation the fragment is restored, so it is added only when none is there.
 */
package com.torlania.java.modules.home;

import app.base.BaseActivity;
import app.discount.ComingSoonFragment;

/**
 * Hosts the coming-soon page (ComingSoonFragment) as the whole screen.
 */
public class ComingSoonActivity extends BaseActivity {

    @Override
    public void initViews() {
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ComingSoonFragment())
                    .commit();
        }
    }

    @Override
    public void releaseResources() {
    }
}
