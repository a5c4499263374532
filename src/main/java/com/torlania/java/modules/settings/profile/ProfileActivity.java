package com.torlania.java.modules.settings.profile;

import app.auth.signup.AvatarAdapter;
import app.base.BaseActivity;

/**
 * The profile screen, which lists the avatars to choose from. Only what the avatar list calls on
 * it stands here; the screen itself comes with the certificate issue's jobs.
 */
public class ProfileActivity extends BaseActivity implements AvatarAdapter.AvatarSelectListener {

    public int selectedAvatarPosition;

    @Override
    public void initViews() {
    }

    @Override
    public void releaseResources() {
    }
}
