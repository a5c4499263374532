package com.torlania.java.modules.signup;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.language.ProgressSyncActivity;

import app.auth.signup.LoginFragment;
import app.auth.signup.SessionManager;
import app.auth.signup.SignUpEmailFragment;
import app.auth.signup.SignUpFragment;
import app.base.BaseActivity;
import app.databinding.ActivitySignUpBinding;
import app.model.IndexedBundle;

import cpp.programming.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Host of the sign-up screens. It opens SignUpFragment with the extras "skip.status" and "source"
 * as arguments and moves between the sign-up, login and email sign-up screens as they post their
 * events. A finished login or sign-up goes on to the progress sync; a skip leaves.
 */
public class SignUpActivity extends BaseActivity {

    public ActivitySignUpBinding binding;
    public Bundle extras;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // The social and recovery flows write single fields into the session before any login:
        // they need login data to write into, a guest's without a token.
        if (SessionManager.getInstance().getLoginData() == null) {
            SessionManager.getInstance().saveLoginData(new LoginData(), null);
        }
        showSignUp();
    }

    @Override
    public void releaseResources() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void showSignUp() {
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(new Bundle(extras));
        show(fragment);
    }

    public void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, fragment).commitNow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedBundle item) {
        switch (item.index) {
            case 10: {
                // The login screen gets the source that the sign-up screen sends as the extras.
                Bundle args = new Bundle(extras);
                args.putString("source", (String) item.extras);
                LoginFragment fragment = new LoginFragment();
                fragment.setArguments(args);
                show(fragment);
                break;
            }
            case 11:
                show(SignUpEmailFragment.newInstance(null));
                break;
            case 12:
                finish();
                break;
            case 14:
                showSignUp();
                break;
            case 20:
            case 30:
                startActivity(new Intent(this, ProgressSyncActivity.class));
                setResult(RESULT_OK);
                finish();
                break;
            case 40:
                // A social account that came back without a usable email completes its details.
                show(SignUpEmailFragment.newInstance((String) item.extras));
                break;
        }
    }

    /**
     * The Facebook login screen is started from this activity, so its result arrives here and is
     * handed on to the sign-up screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        if (fragment instanceof SignUpFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
