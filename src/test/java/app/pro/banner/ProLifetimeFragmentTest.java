/*
 * Robolectric tests of the paywall in ProActivityV2 against the local backend. Without the shadow
 * the real availability check finds no Play services, so the paywall toasts and finishes, and
 * buying while logged out opens sign-up instead. With PlayServicesPresent, a freshly signed-up
 * user sees the offer's prices and timer. Buying with BillingClient's paid flag off leaves access
 * locked and sends no purchase; with it on, the server records the purchase for that user and
 * marks the account premium. The session singleton and the paid flag are reset around each test so
 * neither carries over.
 */
package app.pro.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.signup.SignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.auth.signup.SessionManager;
import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;

/**
 * The paywall. This machine has no genuine Google Play services: the real play-services-base
 * library finds none, so the paywall says so and closes before the offer. The tests of the offer
 * and the purchase stand in a device that has them (PlayServicesPresent).
 */
@RunWith(RobolectricTestRunner.class)
public class ProLifetimeFragmentTest {

    /** A device with Google Play services: availability answers success. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {

        /**
         * Replaces GoogleApiAvailability's check only in tests that list this shadow; the minimum
         * version is ignored.
         */
        @Implementation
        public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Before
    public void startServer() throws Exception {
        // A fresh session: nobody is logged in.
        SessionManager.instance = null;
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @After
    public void endSession() {
        SessionManager.instance = null;
        // Resets the paid flag that the paid-purchase test sets, so it cannot leak into later
        // tests.
        BillingClient.setPaidForTests(false);
    }

    private ProActivityV2 openPaywall() throws InterruptedException {
        ProActivityV2 activity = Robolectric.buildActivity(ProActivityV2.class,
                new Intent().putExtra("source", "Test")).setup().get();
        // Without Play services the paywall closes by itself, so this wait ends once the activity
        // is finishing; it is used only in tests without the shadow.
        Waits.idleUntil(activity::isFinishing);
        return activity;
    }

    /** A new account on the server, logged in as a sign-up does; returns its email. */
    private static String logIn() throws Exception {
        // nanoTime makes each email unique, so the sign-up never collides with an account created
        // earlier on the same server.
        String email = "buyer." + System.nanoTime() + "@example.com";
        ModelSignUpEmail body = new ModelSignUpEmail();
        body.setName("Ada");
        body.setEmail(email);
        body.setPassword("secret12");
        // execute() runs the sign-up synchronously, so its login data is ready before the session
        // stores it.
        LoginResponse response = PhApplication.instance.getApi().signUpViaEmail(body).execute().body();
        // Stored preferences are loaded into the session before the login data is saved.
        SessionManager.getInstance().loadPreferences();
        SessionManager.getInstance().saveLoginData(response.getData(), null);
        return email;
    }

    /** Opens the paywall and waits until the store's prices are on it. */
    private ProActivityV2 openOffer() throws InterruptedException {
        ProActivityV2 activity = Robolectric.buildActivity(ProActivityV2.class,
                new Intent().putExtra("source", "Test")).setup().get();
        // The prices come from the store asynchronously; non-empty price text shows they have
        // arrived.
        Waits.idleUntil(() -> activity.lifetimeFragment.binding.tvActualPrice.getText().length() > 0);
        return activity;
    }

    @Test
    public void withoutPlayServicesThePaywallSaysSoAndCloses() throws Exception {
        // Counting purchases before and after makes the check independent of purchases recorded by
        // earlier tests.
        int purchases = BackendServer.received(BackendServer.PURCHASE).size();
        ProActivityV2 activity = openPaywall();
        // Only the toast is checked here; the closing is already awaited in openPaywall.
        assertEquals(activity.getString(R.string.missing_play_services), ShadowToast.getTextOfLatestToast());
        assertEquals(purchases, BackendServer.received(BackendServer.PURCHASE).size());
    }

    @Test
    public void buyWhileLoggedOutOpensSignUp() throws Exception {
        int purchases = BackendServer.received(BackendServer.PURCHASE).size();
        ProActivityV2 activity = openPaywall();
        activity.lifetimeFragment.binding.btnSubscribe.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), started.getComponent().getClassName());
        // The extra defaults to true here, so a missing extra fails just as a true one would.
        assertFalse(started.getBooleanExtra("skip.status", true));
        assertEquals(purchases, BackendServer.received(BackendServer.PURCHASE).size());
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void theOfferShowsItsPricesAndBuyingEndsUnpaid() throws Exception {
        String email = logIn();
        ProActivityV2 activity = openOffer();
        ProLifetimeFragment paywall = activity.lifetimeFragment;
        assertEquals(View.VISIBLE, paywall.binding.layoutContent.getVisibility());
        // These texts and prices are the offer as the local server and store return it.
        assertEquals("Pay once, learn every course for life.", paywall.binding.tvOfferText.getText().toString());
        assertEquals("Get lifetime access", paywall.binding.btnSubscribe.getText().toString());
        assertEquals("$39.99", paywall.binding.tvActualPrice.getText().toString());
        assertEquals("$79.99", paywall.binding.tvCutPrice.getText().toString());
        assertEquals(View.VISIBLE, paywall.binding.layoutOfferTimer.getVisibility());
        // The offer ends two days after the server's reply: one tick later, one day and more is left.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", paywall.binding.tvDays.getText().toString());

        int purchases = BackendServer.received(BackendServer.PURCHASE).size();
        paywall.binding.btnSubscribe.performClick();
        Waits.idleUntil(() -> true);
        // An unpaid purchase leaves the paywall open, grants no access, sends no purchase and
        // leaves the account without premium.
        assertFalse(activity.isFinishing());
        assertFalse(PrefsStore.hasPaidAccess());
        assertEquals(purchases, BackendServer.received(BackendServer.PURCHASE).size());
        assertEquals(false, BackendServer.account(email).get("premium"));
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void aPaidPurchaseIsActivatedOnTheServerAndUnlocks() throws Exception {
        String email = logIn();
        ProActivityV2 activity = openOffer();
        // The flag is set after the offer has loaded and before the click, so only this purchase
        // comes back paid.
        BillingClient.setPaidForTests(true);
        activity.lifetimeFragment.binding.btnSubscribe.performClick();
        // A paid purchase closes the paywall once it is activated.
        Waits.idleUntil(activity::isFinishing);

        assertTrue(PrefsStore.hasPaidAccess());
        assertEquals(true, BackendServer.account(email).get("premium"));
        List<Object> purchases = BackendServer.received(BackendServer.PURCHASE);
        // The latest recorded purchase is the one this test just made.
        Map<?, ?> purchase = (Map<?, ?>) purchases.get(purchases.size() - 1);
        // The purchase is filed under the server's own userid for the logged-in account.
        assertEquals(BackendServer.account(email).get("userid"), purchase.get("userId"));
    }
}
