/*
 * Drives the rate-us screen end to end under Robolectric against the local BackendServer. A
 * session is saved first, and the rating bar's listener is fired by hand. The feedback sheet it
 * opens is then filled and submitted. The test checks the rating the server recorded and the state
 * the screen and sheet are left in. SessionManager's static instance is cleared before and after
 * the test so no session carries over to other tests.
 */
package com.torlania.java.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.torlania.java.Waits;
import com.torlania.java.models.signup.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.auth.signup.SessionManager;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class RateUsActivityTest {

    @Before
    public void startServer() {
        // The server is started at the app's configured base URL, so the screen's requests land on
        // it and can be read back with received().
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        SessionManager.instance = null;
    }

    @After
    public void endSession() {
        SessionManager.instance = null;
    }

    @Test
    public void ratingAndMessageReachTheServerAndTheSheetCloses() throws Exception {
        LoginData data = new LoginData();
        data.setUserid("u-rate");
        data.setToken("token-rate");
        SessionManager.getInstance().saveLoginData(data, null);
        // Runs any main-thread work queued by saving the login data before the activity reads the
        // session.
        ShadowLooper.idleMainLooper();
        // Counted first because the server's list may already hold ratings from other tests; the
        // check below needs exactly one more.
        int before = BackendServer.received(BackendServer.RATING).size();
        RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class).setup().get();

        // Calls the listener directly with fromUser true, as a user's choice of 4 would, rather
        // than touching the bar itself.
        activity.binding.ratingView.getOnRatingBarChangeListener()
                .onRatingChanged(activity.binding.ratingView, 4f, true);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.edtFeedback)).setText("Clear lessons");
        sheet.findViewById(R.id.btnSubmit).performClick();
        // The request is asynchronous; the success toast marks that the reply has been handled.
        Waits.idleUntil(() -> "Feedback submitted".equals(ShadowToast.getTextOfLatestToast()));

        List<Object> ratings = BackendServer.received(BackendServer.RATING);
        assertEquals(before + 1, ratings.size());
        Map<?, ?> rating = (Map<?, ?>) ratings.get(ratings.size() - 1);
        assertEquals("u-rate", rating.get("userId"));
        // Parsed from its string form, so it passes whether the server kept the rating as a number
        // or as text; 4f must match exactly.
        assertEquals(4f, Float.parseFloat(String.valueOf(rating.get("rating"))), 0f);
        assertEquals("Clear lessons", rating.get("message"));
        assertFalse(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.progressBar).getVisibility());
        // After a submitted rating the bar is left read-only.
        assertTrue(activity.binding.ratingView.isIndicator());
    }
}
