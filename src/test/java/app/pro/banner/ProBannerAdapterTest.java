package app.pro.banner;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.pro.ProBannerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;

/**
 * The pro banner pager with an offer whose lifetime deal ends in two hours: the offer page comes
 * first and counts down until the deal ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProLifetimeFragmentTest.PlayServicesPresent.class)
public class ProBannerAdapterTest {

    @Before
    public void offerTheLifetimeDeal() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        offerEndingIn(TimeUnit.HOURS.toSeconds(2) + 30);
        PrefsStore.getPrefs().edit().putBoolean("is.offer.enabled", true).apply();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("is_lifetime_offer_enabled", true));
    }

    @After
    public void endOffer() throws Exception {
        setExtraProData(null);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
    }

    /** The offer data of a lifetime deal whose discount ends the given seconds from now. */
    public static void offerEndingIn(long seconds) throws ReflectiveOperationException {
        long end = System.currentTimeMillis() / 1000 + seconds;
        setExtraProData(new Gson().fromJson("{\"isLifetimeOfferEnabled\": true, \"offer\": {\"promocode\": \"LIFE50\","
                + " \"proScreen\": {\"offerImageBanner\": \"\", \"timer\": {\"discountTimer\": " + end + ","
                + " \"timerIcon\": \"\", \"timerColor\": -1, \"timerTextColor\": -1}}}}", ExtraProData.class));
    }

    public static void setExtraProData(ExtraProData data) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = ExtraProData.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, data);
    }

    @Test
    public void theOfferPageCountsDownToTheEndOfTheDeal() {
        ProActivityV2 activity = Robolectric.buildActivity(ProActivityV2.class, new Intent()).setup().get();
        ProBannerFragment banner = (ProBannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_pro_banner);
        // The pager stays on the offer page: its automatic paging runs on wall-clock time.
        banner.adapter.scrollTimer.cancel();
        assertEquals(5, banner.adapter.getCount());
        View offerPage = banner.pager.getChildAt(0);
        View timer = offerPage.findViewById(R.id.rlTimer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertEquals("2", ((TextView) offerPage.findViewById(R.id.tvTimeHour)).getText().toString());
        assertEquals(View.GONE, offerPage.findViewById(R.id.tvTimeDay).getVisibility());

        later(1, TimeUnit.HOURS);
        assertEquals("1", ((TextView) offerPage.findViewById(R.id.tvTimeHour)).getText().toString());
        later(2, TimeUnit.HOURS);
        assertEquals(View.GONE, timer.getVisibility());
    }

    /** Moves the clock on at once and runs what is due: the countdown's next tick sees the time left. */
    public static void later(long amount, TimeUnit unit) {
        ShadowSystemClock.advanceBy(amount, unit);
        ShadowLooper.idleMainLooper();
    }
}
