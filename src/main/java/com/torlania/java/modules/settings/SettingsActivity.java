/*
 * getStartIntent stores a fragment class name, and initViews builds that class through the
 * fragment factory into the container. The activity listens on the default EventBus from initViews
 * until releaseResources, on the main thread. Event index 201 saves empty login data and, once
 * that succeeds, restarts the app at MainActivity in a cleared task.
 */
package com.torlania.java.modules.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;

import app.auth.signup.SessionManager;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.common.Callback;
import app.databinding.ActivitySettingsBinding;
import app.model.IndexedBundle;

import cpp.programming.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts one settings screen of app.settings.feedback, named by the intent. It handles the logout
 * event (201) of LogoutFragment: the session is cleared and the app starts again at its launcher.
 */
public class SettingsActivity extends BaseActivity {

    public ActivitySettingsBinding binding;

    /**
     * Storing the class name lets any BaseFragment subclass be hosted here; the fragment factory
     * builds it through its no-argument constructor.
     */
    public static Intent getStartIntent(Context context, Class<? extends BaseFragment> screen) {
        return new Intent(context, SettingsActivity.class).putExtra("screen", screen.getName());
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // After a recreation the fragment manager restores the screen itself, and adding it again
        // would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container_settings) == null) {
            Fragment screen = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("screen"));
            getSupportFragmentManager().beginTransaction().add(R.id.container_settings, screen).commit();
        }
        // EventBus refuses a second registration of the same object, so this must stay paired with
        // the unregister in releaseResources.
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the main thread whatever thread posted it, so logout can start
     * activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedBundle event) {
        // Events with any other index are ignored.
        if (event.index == 201) {
            logout();
        }
    }

    /**
     * Saves empty login data in place of the user's, then opens the launcher as a new task.
     */
    public void logout() {
        // Navigation waits for the save to succeed; on error the user stays on this screen and
        // only sees a toast.
        SessionManager.getInstance().saveLoginData(new LoginData(), new Callback() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(SettingsActivity.this, MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(SettingsActivity.this, R.string.msg_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
