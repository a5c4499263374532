/*
 * Full-screen promotion screen whose description is formatted with the app_initial string. It can
 * only be left through its two buttons, which both close it, because the back press is swallowed.
 */
package com.torlania.java.modules.home;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.base.BaseActivity;
import app.databinding.ActivityInappPramotionBinding;

public class InAppPromotionActivity extends BaseActivity {

    @Override
    public void initViews() {
        ActivityInappPramotionBinding promotionBinding = DataBindingUtil.setContentView(this, R.layout.activity_inapp_pramotion);
        promotionBinding.setListener(this);
        promotionBinding.descriptionText.setText(String.format(getString(R.string.in_app_promotion_desc), getString(R.string.app_initial)));
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first. After that, both ids handled here just finish the activity.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.btnNewExp:
                finish();
                break;
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        View decorView = getWindow().getDecorView();
        // These flags are set again on every resume because the system can clear them while the
        // activity is away. IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide
        // again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

    }
}
