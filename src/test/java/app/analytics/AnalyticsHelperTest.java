/*
 * Checks that AnalyticsHelper's user id, event and user property calls reach Amplitude, Firebase
 * Analytics, Crashlytics and Mixpanel under Robolectric. The test makes the three calls in a fixed
 * order and then reads each SDK's own state back. Amplitude's events are read from its in-memory
 * list, counting from the end. Mixpanel writes tracked events to its database from its own worker
 * thread, so the helper below polls that database for the event instead of reading it at once.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.amplitude.api.Amplitude;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.torlania.java.PhApplication;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    @Test
    public void eventAndUserPropertiesReachAmplitudeMixpanelAndFirebase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        AnalyticsHelper.setUserId(context, "user-7");
        AnalyticsHelper.logEvent(context, "ViewCertificate", new JSONObject().put("Original", "C++"));
        AnalyticsHelper.setUserProperties(context, new JSONObject().put("Pro", true));

        List<JSONObject> events = Amplitude.getInstance().getEvents();
        assertEquals("user-7", Amplitude.getInstance().getUserId());
        // setUserProperties is called after logEvent and adds an "$identify" event of its own, so
        // the tracked event is second from the end and the identify event is last.
        JSONObject event = events.get(events.size() - 2);
        assertEquals("ViewCertificate", event.getString("event_type"));
        assertEquals("user-7", event.getString("user_id"));
        assertEquals("C++", event.getJSONObject("event_properties").getString("Original"));
        JSONObject identify = events.get(events.size() - 1);
        assertEquals("$identify", identify.getString("event_type"));
        // Amplitude nests set properties under "$set" inside user_properties, so "Pro" is read
        // from there.
        assertTrue(identify.getJSONObject("user_properties").getJSONObject("$set").getBoolean("Pro"));

        assertEquals("user-7", PhApplication.instance.firebaseAnalytics.getUserId());
        assertEquals("user-7", FirebaseCrashlytics.getInstance().getUserId());

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_ANALYTICS_TOKEN");
        // Mixpanel gets the same user id as its people distinct id, and the "Pro" user property
        // shows up among its super properties.
        assertEquals("user-7", mixpanel.getPeople().getDistinctId());
        assertTrue(mixpanel.getSuperProperties().getBoolean("Pro"));
        JSONObject tracked = waitForMixpanelEvent(context, "ViewCertificate");
        assertEquals("C++", tracked.getJSONObject("properties").getString("Original"));
    }

    /** Mixpanel queues tracked events in its database on its own worker thread. */
    private static JSONObject waitForMixpanelEvent(Context context, String name) throws Exception {
        File file = context.getDatabasePath("mixpanel");
        // Polls up to 100 times with 50 ms between tries, about five seconds in all, before giving
        // up.
        for (int i = 0; i < 100; i++) {
            if (file.exists()) {
                try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor cursor = db.query("events", new String[]{"data"}, null, null, null, null, "_id")) {
                    while (cursor.moveToNext()) {
                        JSONObject data = new JSONObject(cursor.getString(0));
                        if (name.equals(data.optString("event"))) {
                            return data;
                        }
                    }
                } catch (android.database.sqlite.SQLiteException e) {
                    // The table is not created yet.
                }
            }
            Thread.sleep(50);
        }
        // Reached only when no matching row shows up within the polling window.
        throw new AssertionError("Mixpanel did not queue " + name);
    }
}
