/*
 * Checks that SessionManager saves login data, updates one field at a time and keeps both after
 * its singleton is dropped. Clearing the instance forces getInstance to build a new one that must
 * read the data back from storage.
 */
package app.auth.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlania.java.models.signup.LoginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.common.Callback;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Before
    public void newSession() {
        SessionManager.instance = null;
    }

    @Test
    public void loginDataIsSavedUpdatedFieldByFieldAndKept() {
        assertFalse(SessionManager.getInstance().isLoggedIn());

        LoginData data = new LoginData();
        data.setUserid("u1");
        data.setToken("token-1");
        boolean[] saved = new boolean[1];
        SessionManager.getInstance().saveLoginData(data, new Callback() {
            @Override
            public void onSuccess() {
                saved[0] = true;
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        // The save callback arrives via the main looper, so it is drained before saved[0] is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(saved[0]);
        assertTrue(SessionManager.getInstance().isLoggedIn());

        // A null callback is passed, so the update reports to no one.
        SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, "a@b.c", null);
        ShadowLooper.idleMainLooper();

        // A new instance must still see the email and the earlier user id, and still count as
        // logged in.
        SessionManager.instance = null;
        LoginData stored = SessionManager.getInstance().getLoginData();
        assertEquals("a@b.c", stored.getEmail());
        assertEquals("u1", stored.getUserid());
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }
}
