/*
 * Forwards analytics calls to Amplitude and Mixpanel, and also forwards the user id to Firebase
 * Analytics and Crashlytics. Every method is static and looks each client up again on each call.
 * Mixpanel is reached through MixpanelAPI.getInstance with the caller's context, so every caller
 * must pass one. Events always go to Amplitude, and go to Mixpanel only while tracking is not
 * opted out.
 */
package app.analytics;

import android.content.Context;

import com.torlania.java.PhApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Diagnostics;
import com.amplitude.api.Identify;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    public static final AnalyticsHelper instance;

    static {
        instance = new AnalyticsHelper();
    }

    public String sessionTag = "";

    /**
     * Asks Mixpanel to send its queued events now.
     */
    public static void flush(Context context) {
        MixpanelAPI.getInstance(context, "YOUR_ANALYTICS_TOKEN").flush();
    }

    /**
     * The third Amplitude argument is fixed to false here; logEventWithOptions is the variant that
     * lets the caller choose it.
     */
    public static void logEvent(Context context, String event, JSONObject properties) {
        Amplitude.getInstance().logEvent(event, properties, false);

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_ANALYTICS_TOKEN");
        // The event is sent to both clients, but the second records it only while
        // hasOptedOutTracking() returns false.
        if (!mixpanel.hasOptedOutTracking())
            mixpanel.track(event, properties);
    }

    /**
     * Differs from logEvent only in passing the caller's hasSession flag as Amplitude's third
     * argument; the Mixpanel path is the same.
     */
    public static void logEventWithOptions(Context context, String event, JSONObject properties, boolean hasSession) {
        Amplitude.getInstance()
                .logEvent(event, properties, hasSession);

        MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_ANALYTICS_TOKEN");
        if (!mixpanel.hasOptedOutTracking())
            mixpanel.track(event, properties);
    }

    /**
     * Amplitude keeps the first id it is given. The two Firebase setters run again on every call
     * with a non-empty id, and a failure in one is printed without stopping the later steps.
     */
    public static void setUserId(Context context, String userId) {
        if (userId != null && !userId.equals("")) {

            // Only set the id when no user id is known yet
            if (Amplitude.getInstance().getUserId() == null) {
                AmplitudeClient client = Amplitude.getInstance();
                // False when Amplitude has no context or API key yet; the id is then quietly not
                // set, and the string only labels the check in Amplitude's log.
                if (client.contextAndApiKeySet("setUserId()")) {
                    client.setUserId(userId);
                }
            }

            // Any exception here, such as one from a firebaseAnalytics field that is not set yet,
            // is printed and swallowed so the Crashlytics and Mixpanel steps still run.
            try {
                PhApplication.instance.firebaseAnalytics.setUserId(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userId != null && !userId.equals("")) {
            try {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setUserId(userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This runs even when userId is null or empty, so that value still reaches People.identify
        // after both id setters above were skipped.
        MixpanelAPI.getInstance(context, "YOUR_ANALYTICS_TOKEN")
                .getPeople().identify(userId);
    }

    /**
     * userProperties must not be null, since length() is called on it at once. An empty object
     * sends nothing to Amplitude but is still registered with Mixpanel.
     */
    public static void setUserProperties(Context context, JSONObject userProperties) {
        AmplitudeClient client = Amplitude.getInstance();
        if (userProperties.length() != 0 && client.contextAndApiKeySet("setUserProperties")) {

            JSONObject filtered = client.truncate(userProperties);
            if (filtered.length() != 0) {

                Identify properties = new Identify();
                Iterator<String> keys = filtered.keys();
                while (keys.hasNext()) {
                    String property = keys.next();
                    try {
                        // A key whose value cannot be read is logged to both Amplitude loggers and
                        // skipped, so the remaining keys are still set.
                        properties.setUserProperty(property, filtered.get(property));
                    } catch (JSONException e) {
                        AmplitudeClient.logger.e("com.amplitude.api.AmplitudeClient", e.toString());
                        Diagnostics.getLogger().logError(
                                String.format("Failed to set user property %s", property), e
                        );
                    }
                }

                // Checked again because every key may have failed above, which would leave no
                // operations to send.
                if (properties.userPropertiesOperations.length() != 0 && client.contextAndApiKeySet("identify()")) {
                    client.logEventAsync(
                            "$identify",
                            null,
                            null,
                            properties.userPropertiesOperations,
                            null,
                            null,
                            System.currentTimeMillis(),
                            false
                    );
                }
            }
        }

        // Mixpanel gets the caller's original object rather than the truncated copy, registered as
        // super properties for later events.
        MixpanelAPI.getInstance(context, "YOUR_ANALYTICS_TOKEN").registerSuperProperties(userProperties);
    }
}
