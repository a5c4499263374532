package com.torlania.java.modules.pro;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.databinding.ActivityProV2Binding;

import cpp.programming.R;

/**
 * The pro screen; opened with the extras source and language.
 */
public class ProActivityV2 extends BaseActivity {

    public ActivityProV2Binding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pro_v2);
    }

    @Override
    public void releaseResources() {
    }
}
