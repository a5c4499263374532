package com.torlania.java.modules.course.programs;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.ActivityProgramDetailBinding;
import app.model.IndexedBundle;
import program.ui.ProgramDetailHideListener;
import program.ui.ProgramDetailShowListener;
import program.ui.ProgramListFragment;

import cpp.programming.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The programs of one category (extras "languageId", "language", "category"): their names in a
 * list, and a program's view over the list once it is tapped. The list's header gives way to the
 * program view while the list is hidden (event 601 with false) and comes back with the list (601
 * with true).
 */
public class ProgramDetailActivity extends BaseActivity {

    public ActivityProgramDetailBinding binding;
    public boolean detailVisible;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program_detail);
        ((TextView) findViewById(R.id.tvProgramCategory)).setText(getIntent().getStringExtra("category"));
        EventBus.getDefault().register(this);
        if (getSupportFragmentManager().findFragmentById(R.id.container_program) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_program, ProgramListFragment.newInstance(
                            getIntent().getIntExtra("languageId", 0),
                            getIntent().getStringExtra("language"),
                            getIntent().getStringExtra("category")))
                    .commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedBundle event) {
        if (event.index == 601) {
            boolean listVisible = Boolean.TRUE.equals(event.extras);
            if (listVisible == detailVisible) {
                Animation animation = new AlphaAnimation(listVisible ? 0f : 1f, listVisible ? 1f : 0f);
                animation.setDuration(200);
                animation.setAnimationListener(listVisible
                        ? new ProgramDetailHideListener(this)
                        : new ProgramDetailShowListener(this));
                binding.listLayout.startAnimation(animation);
            }
        }
    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }
}
