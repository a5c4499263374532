/*
 * Opens SettingsActivity on one settings screen at a time and checks logout, cancel, the link
 * rows, and the sound and notification switches. Each screen is opened through the intent
 * getStartIntent builds. Every controller open() builds is kept in opened so @After can pause,
 * stop and destroy it, which ends its EventBus registration. The session lives in SessionManager's
 * static instance, cleared around each test. Switch values persist through PrefsStore, and
 * reopening a screen shows they are read back.
 */
package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.Waits;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.auth.signup.SessionManager;
import app.base.BaseFragment;
import app.settings.feedback.LogoutFragment;
import app.settings.feedback.NotificationFragment;
import app.settings.feedback.PrivacyTermsFragment;
import app.settings.feedback.ProgrammingHubBetaFragment;
import app.settings.feedback.SoundFragment;
import app.util.PrefsStore;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Filled by open(); a test that opens a screen twice adds two controllers, and both are torn
     * down after the test.
     */
    private final List<ActivityController<SettingsActivity>> opened = new ArrayList<>();

    @Before
    public void newSession() {
        SessionManager.instance = null;
    }

    /** Settings screens stay registered on the EventBus until they are destroyed. */
    @After
    public void closeScreensAndSession() {
        for (ActivityController<SettingsActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        SessionManager.instance = null;
    }

    /**
     * The intent names the fragment class to show. The controller is added to opened before
     * setup(), so teardown reaches it whatever the test does next.
     */
    private SettingsActivity open(Class<? extends BaseFragment> screen) {
        Intent intent = SettingsActivity.getStartIntent(RuntimeEnvironment.getApplication(), screen);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /**
     * Saves a session with a fixed id and token and the given display name, then lets queued
     * main-thread work finish.
     */
    private static void logIn(String name) {
        LoginData data = new LoginData();
        data.setUserid("u-settings");
        data.setToken("token-settings");
        data.setName(name);
        SessionManager.getInstance().saveLoginData(data, null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so consecutive calls read consecutive
     * launches. Fails unless the launch is an ACTION_VIEW, and returns its URL.
     */
    private static String openedUrl(SettingsActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void logoutClearsTheSessionAndStartsTheAppAgain() throws Exception {
        logIn("Ada");
        SettingsActivity activity = open(LogoutFragment.class);
        // Each settings screen is shown in the container_settings frame.
        LogoutFragment screen = (LogoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_settings);
        // The greeting is "Bye! " followed by the saved name.
        assertEquals("Bye! Ada", screen.binding.txtUserName.getText().toString());

        screen.binding.btnLogout.performClick();
        // peek leaves the intent queued, so the next line can still take it.
        Waits.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // The restart clears the task, so no earlier screen stays behind the new MainActivity.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
        // Dropping the static makes getInstance build a new manager that reads stored data. The
        // checks then see what logout left in storage, not in memory.
        SessionManager.instance = null;
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertNull(SessionManager.getInstance().getLoginData().getName());
    }

    @Test
    public void cancelClosesTheScreenAndKeepsTheSession() {
        logIn("Ada");
        SettingsActivity activity = open(LogoutFragment.class);
        LogoutFragment screen = (LogoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_settings);

        screen.binding.btnCancel.performClick();
        // Lets the work queued by the click run before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        // Null means the cancel started no other activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        // No login is needed for these link rows.
        SettingsActivity activity = open(PrivacyTermsFragment.class);

        activity.findViewById(R.id.rlPrivacy).performClick();
        // Each openedUrl call consumes one launch, so the two clicks are checked in order.
        assertEquals(activity.getString(R.string.url_privacy), openedUrl(activity));
        activity.findViewById(R.id.rlTerms).performClick();
        assertEquals(activity.getString(R.string.url_terms), openedUrl(activity));
    }

    @Test
    public void betaLinksOpen() throws Exception {
        SettingsActivity activity = open(ProgrammingHubBetaFragment.class);
        RecyclerView links = activity.findViewById(R.id.rvLinks);
        // The list fills asynchronously. The clicks below assume exactly two rows, the store beta
        // first and the group link second.
        Waits.idleUntil(() -> links.getChildCount() == 2);

        assertEquals(activity.getString(R.string.google_play_store_beta),
                ((TextView) links.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        links.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.url_store_beta), openedUrl(activity));
        links.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.url_fb_group), openedUrl(activity));
    }

    @Test
    public void soundSwitchKeepsItsValue() {
        CompoundButton sound = open(SoundFragment.class).findViewById(R.id.switchSound);
        // Checked on first open, matching the stored default of true.
        assertTrue(sound.isChecked());

        sound.performClick();

        // The read uses default true, so false proves a false value was written.
        assertFalse(PrefsStore.getPrefs().getBoolean("is.sound.enabled", true));
        // A second activity reads the stored value afresh and shows the switch off.
        assertFalse(((CompoundButton) open(SoundFragment.class).findViewById(R.id.switchSound)).isChecked());
    }

    @Test
    public void notificationSwitchesKeepTheirValues() {
        SettingsActivity activity = open(NotificationFragment.class);
        ((CompoundButton) activity.findViewById(R.id.switchDiscount)).performClick();
        ((CompoundButton) activity.findViewById(R.id.switchRetention)).performClick();

        // The discount switch writes the flag isNotificationEnabled reads; the retention switch
        // writes the "retention" key.
        assertFalse(PrefsStore.isNotificationEnabled());
        assertFalse(PrefsStore.getPrefs().getBoolean("retention", true));
        SettingsActivity again = open(NotificationFragment.class);
        assertFalse(((CompoundButton) again.findViewById(R.id.switchDiscount)).isChecked());
        // The untouched app-update switch stays on, so each click changed only its own setting.
        assertTrue(((CompoundButton) again.findViewById(R.id.switchAppUpdate)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchRetention)).isChecked());
    }
}
