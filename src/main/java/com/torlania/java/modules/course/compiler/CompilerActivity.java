package com.torlania.java.modules.course.compiler;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import app.base.BaseActivity;
import app.course.compiler.CompileOutputFragment;
import app.course.compiler.ConsoleFragment;
import app.course.compiler.PlaygroundPagerAdapter;
import app.course.compiler.WebOutputFragment;
import app.databinding.ActivityCompilerBinding;

import cpp.programming.R;

/**
 * The playground on its own screen, opened with a language and optionally a stored program
 * ("language", "program.id"): the code page and, after a run, its output page.
 */
public class CompilerActivity extends BaseActivity {

    /**
     * These languages are rendered in a web view instead of compiled.
     */
    public final String[] htmlLanguages = {"Html", "HTML", "CSS", "JavaScript"};

    public ActivityCompilerBinding binding;
    public PlaygroundPagerAdapter adapter;
    public String language;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compiler);
        language = getIntent().getStringExtra("language");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(language);
        }

        adapter = new PlaygroundPagerAdapter(getSupportFragmentManager());
        Fragment fragment = new ConsoleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("language", language);
        bundle.putInt("program.id", getIntent().getIntExtra("program.id", -1));
        fragment.setArguments(bundle);
        adapter.addFragment(0, fragment, getString(R.string.code));
        if (Arrays.asList(htmlLanguages).contains(language)) {
            adapter.addFragment(1, new WebOutputFragment(), getString(R.string.output));
        } else {
            adapter.addFragment(1, new CompileOutputFragment(), getString(R.string.output));
        }
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void releaseResources() {
    }
}
