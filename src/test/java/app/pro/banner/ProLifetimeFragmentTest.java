package app.pro.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torlania.java.Waits;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cpp.programming.R;

/**
 * The paywall on this machine, which has no genuine Google Play services: the real
 * play-services-base library finds none, so the paywall says so and closes before the offer.
 */
@RunWith(RobolectricTestRunner.class)
public class ProLifetimeFragmentTest {

    @Before
    public void startServer() throws Exception {
        // A fresh session: nobody is logged in.
        java.lang.reflect.Field session = app.auth.signup.SessionManager.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    private ProActivityV2 openPaywall() throws InterruptedException {
        ProActivityV2 activity = Robolectric.buildActivity(ProActivityV2.class,
                new Intent().putExtra("source", "Test")).setup().get();
        Waits.idleUntil(activity::isFinishing);
        return activity;
    }

    @Test
    public void withoutPlayServicesThePaywallSaysSoAndCloses() throws Exception {
        ProActivityV2 activity = openPaywall();
        assertEquals(activity.getString(R.string.missing_play_services), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.received(BackendServer.PURCHASE).isEmpty());
    }

    @Test
    public void buyWhileLoggedOutOpensSignUp() throws Exception {
        ProActivityV2 activity = openPaywall();
        activity.lifetimeFragment.binding.btnSubscribe.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("skip.status", true));
        assertTrue(BackendServer.received(BackendServer.PURCHASE).isEmpty());
    }
}
