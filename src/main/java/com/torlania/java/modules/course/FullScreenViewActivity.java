/*
 * Shows one image from the intent's imageUrl over the whole screen by loading it with Glide into
 * imageFull. It loads the image as an animated GIF or as a still bitmap, chosen by the isGif
 * extra. Each branch attaches a listener built with this activity, so the load's outcome is
 * reported back here.
 */
package com.torlania.java.modules.course;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.common.GlideApp;
import app.course.quiz.FullScreenDrawableListener;
import app.course.quiz.FullScreenImageListener;
import app.databinding.ActivityFullScreenViewBinding;
import cpp.programming.R;

/**
 * A lesson image or GIF on the whole screen (extras imageUrl and isGif), with the loading shimmer
 * until it arrives.
 */
public class FullScreenViewActivity extends BaseActivity {

    public ActivityFullScreenViewBinding binding;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_view);
        String imageUrl = getIntent().getStringExtra("imageUrl");
        ImageView image = findViewById(R.id.imageFull);
        // isGif defaults to false, so a missing extra loads the URL as a bitmap. A GIF needs
        // asGif, because a bitmap load decodes only its first frame.
        if (getIntent().getBooleanExtra("isGif", false)) {
            GlideApp.with(this).asGif().load(imageUrl).listener(new FullScreenDrawableListener(this)).into(image);
        } else {
            GlideApp.with(this).asBitmap().load(imageUrl).listener(new FullScreenImageListener(this)).into(image);
        }
    }

    @Override
    public void releaseResources() {
    }
}
