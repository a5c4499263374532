package com.torlania.java.modules.course;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import java.util.Timer;

import app.base.BaseActivity;
import app.course.quiz.TextRotationTask;
import app.databinding.ActivityFullScreenVideoContentBinding;
import cpp.programming.R;

/**
 * Plays the video of a subtopic (extra videoUriKey) on the whole screen after its screens, with
 * rotating messages while it loads. When it ends the screen closes with RESULT_OK, which lets the
 * player go on.
 */
public class FullScreenVideoContentActivity extends BaseActivity {

    public ActivityFullScreenVideoContentBinding binding;
    public String[] texts;
    public int textIndex = 0;
    public Timer timer;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_video_content);
        texts = getResources().getStringArray(R.array.video_loading_messages);
        binding.textMessage.setText(texts[0]);
        timer = new Timer();
        timer.schedule(new TextRotationTask(this), 2000, 2000);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setOnPreparedListener(mp -> {
            timer.cancel();
            binding.textMessage.setVisibility(View.GONE);
        });
        videoView.setOnCompletionListener(mp -> {
            setResult(RESULT_OK);
            finish();
        });
        String videoUri = getIntent().getStringExtra("videoUriKey");
        if (videoUri != null) {
            videoView.setVideoURI(Uri.parse(videoUri));
            videoView.start();
        }
    }

    @Override
    public void releaseResources() {
        timer.cancel();
    }
}
