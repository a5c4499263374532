/*
 * Robolectric tests for NeedHelpActivity's help form. A complete form posts the email, trimmed
 * message and formatted phone to BackendServer's need-help endpoint and closes the screen, while
 * an invalid phone or email shows its snackbar and sends nothing. Before each test the backend is
 * started, remembered snackbars are forgotten and a logged-in session is built; after each test
 * the session is cleared. Tests compare request counts before and after because BackendServer's
 * received list may already hold earlier requests.
 */
package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.torlania.java.Waits;
import com.torlania.java.models.signup.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import app.auth.signup.SessionManager;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class NeedHelpActivityTest {

    @Before
    public void logIn() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        Waits.forgetSnackbars();
        SessionManager.instance = null;
        LoginData data = new LoginData();
        data.setUserid("u-help");
        data.setToken("token-help");
        data.setEmail("helpme@example.com");
        // Preferences are loaded before the login data is saved; idling the main looper then runs
        // any work the save posted.
        SessionManager.getInstance().loadPreferences();
        SessionManager.getInstance().saveLoginData(data, null);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void endSession() {
        SessionManager.instance = null;
    }

    private NeedHelpActivity openForm(String phone) {
        NeedHelpActivity activity = Robolectric.buildActivity(NeedHelpActivity.class).setup().get();
        // With the country set to US, "2015550123" is sent as "+1 201-555-0123".
        activity.binding.phoneInput.setCountryForNameCode("US");
        activity.binding.phoneEditText.setText(phone);
        return activity;
    }

    /**
     * True only when a snackbar text view exists, is visible and shows exactly the given message.
     */
    private static boolean showsSnackbar(NeedHelpActivity activity, int message) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text != null && text.isShown() && activity.getString(message).equals(text.getText().toString());
    }

    @Test
    public void theFormReachesTheServerAndTheScreenCloses() throws Exception {
        int before = BackendServer.received(BackendServer.NEED_HELP).size();
        NeedHelpActivity activity = openForm("2015550123");
        assertEquals("helpme@example.com", activity.binding.emailInput.getText().toString());
        activity.binding.messageInput.setText("  The purchase did not unlock pro  ");
        activity.binding.sendButton.performClick();
        // The button is disabled as soon as the send starts, before the server answers.
        assertFalse(activity.binding.sendButton.isEnabled());
        Waits.idleUntil(activity::isFinishing);

        List<Object> requests = BackendServer.received(BackendServer.NEED_HELP);
        assertEquals(before + 1, requests.size());
        Map<?, ?> request = (Map<?, ?>) requests.get(requests.size() - 1);
        assertEquals("helpme@example.com", request.get("email"));
        assertEquals("The purchase did not unlock pro", request.get("message"));
        assertEquals("+1 201-555-0123", request.get("phone"));
        assertEquals(View.GONE, activity.binding.progressView.getVisibility());
    }

    @Test
    public void aBadPhoneOrEmailShowsItsMessageAndSendsNothing() throws Exception {
        int before = BackendServer.received(BackendServer.NEED_HELP).size();
        // "12" is too short to be a phone number, so the form stops at the phone check.
        NeedHelpActivity activity = openForm("12");
        activity.binding.sendButton.performClick();
        Waits.idleUntil(() -> showsSnackbar(activity, R.string.err_invalid_phone));
        // Removed so the email check below waits on a new snackbar.
        Waits.removeSnackbar(activity.getWindow().getDecorView());

        activity.binding.phoneEditText.setText("2015550123");
        // A valid phone with an incomplete email isolates the email check.
        activity.binding.emailInput.setText("helpme@");
        activity.binding.sendButton.performClick();
        Waits.idleUntil(() -> showsSnackbar(activity, R.string.err_invalid_email));
        assertEquals(before, BackendServer.received(BackendServer.NEED_HELP).size());
        assertFalse(activity.isFinishing());
    }
}
