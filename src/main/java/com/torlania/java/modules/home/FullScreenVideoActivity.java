package com.torlania.java.modules.home;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import app.base.BaseActivity;
import cpp.programming.R;

/**
 * Plays the video of the extra videoUrl full screen with the media controls. It closes at the end
 * of the video, when the video cannot be played, or at once when there is none.
 */
public class FullScreenVideoActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_full_screen_video);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(player -> finish());
        videoView.setOnErrorListener((player, what, extra) -> {
            finish();
            return true;
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    @Override
    public void releaseResources() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
