/*
 * Makes three BenefitItems, each with title and text string ids and a resource uri for its
 * picture, and gives them to BenefitsPagerAdapter on the pager.
 */
package com.torlania.java.modules.pro;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cpp.programming.R;

import app.base.BaseActivity;
import app.benefits.BenefitItem;
import app.benefits.BenefitsPagerAdapter;
import app.databinding.ActivityBenefitsBinding;

import java.util.ArrayList;

/**
 * Pages through the benefits of pro, the same three that the why-pro pager of the course screen
 * names, each with its picture.
 */
public class BenefitsActivity extends BaseActivity {

    public ActivityBenefitsBinding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_benefits);
        // The order they are added in is the page order.
        ArrayList<BenefitItem> items = new ArrayList<>();
        items.add(new BenefitItem(R.string.unlock_everything, R.string.pro_banner_text_1, imageUrl(R.drawable.ic_slider_unlock_courses)));
        items.add(new BenefitItem(R.string.get_certificate, R.string.pro_banner_text_2, imageUrl(R.drawable.ic_slider_certificate)));
        items.add(new BenefitItem(R.string.became_job_ready, R.string.pro_banner_text_3, imageUrl(R.drawable.ic_slider_get_job)));
        ViewPager pager = binding.getRoot().findViewById(R.id.pagerBenefits);
        pager.setAdapter(new BenefitsPagerAdapter(this, items));
    }

    private String imageUrl(int drawable) {
        return "android.resource://" + getPackageName() + "/" + drawable;
    }

    /**
     * Nothing is started here that would need releasing.
     */
    @Override
    public void releaseResources() {
    }
}
