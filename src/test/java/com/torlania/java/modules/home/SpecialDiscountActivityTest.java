/*
 * Checks the discount screen's countdown with ProBannerAdapterTest helpers that set an offer end
 * time and move time forward; the offer data is cleared after each test so it cannot reach other
 * tests.
 */
package com.torlania.java.modules.home;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.pro.banner.ProBannerAdapterTest;

@RunWith(RobolectricTestRunner.class)
public class SpecialDiscountActivityTest {

    @After
    public void endOffer() throws Exception {
        ProBannerAdapterTest.setExtraProData(null);
    }

    @Test
    public void theDiscountCountdownEnds() throws Exception {
        // 1 day, 1 hour and 30 seconds left shows 1 day and 1 hour; two hours later 23 h 0 m 30 s
        // remain, so the days field is hidden and hours read 23; after one more day the offer is
        // over and the whole timer is hidden.
        ProBannerAdapterTest.offerEndingIn(TimeUnit.DAYS.toSeconds(1) + TimeUnit.HOURS.toSeconds(1) + 30);
        SpecialDiscountActivity activity = Robolectric.buildActivity(SpecialDiscountActivity.class).setup().get();
        assertEquals("1", activity.binding.textDays.getText().toString());
        assertEquals("1", activity.binding.textHours.getText().toString());

        ProBannerAdapterTest.later(2, TimeUnit.HOURS);
        assertEquals(View.GONE, activity.binding.textDays.getVisibility());
        assertEquals("23", activity.binding.textHours.getText().toString());
        ProBannerAdapterTest.later(1, TimeUnit.DAYS);
        assertEquals(View.GONE, activity.binding.layoutTimer.getVisibility());
    }
}
