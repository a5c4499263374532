package app.analytics;

import android.content.Context;

import com.torlania.java.PhApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import e.c.a.AmplitudeClient;
import e.c.a.a;
import e.c.a.j_2;
import e.c.a.p_2;
import e.c.a.r;
import e.m.a.f.m_2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    public static final AnalyticsHelper instance;

    static {
        instance = new AnalyticsHelper();
    }

    public String sessionTag = "";

    public static void flush(Context context) {
        m_2.j(context, "YOUR_ANALYTICS_TOKEN").f();
    }

    public static void logEvent(Context context, String event, JSONObject properties) {
        a.a().g(event, properties, false);

        m_2 analyticsManager = m_2.j(context, "YOUR_ANALYTICS_TOKEN");
        // The event is sent to both clients, but the second records it only while k() returns
        // false.
        if (!analyticsManager.k())
            analyticsManager.q(event, properties, false);
    }

    public static void logEventWithOptions(Context context, String event, JSONObject properties, boolean hasSession) {
        // hasSession goes only to the first client; the second client always gets false.
        a.a()
                .g(event, properties, hasSession);

        m_2 analyticsManager = m_2.j(context, "YOUR_ANALYTICS_TOKEN");
        if (!analyticsManager.k())
            analyticsManager.q(event, properties, false);
    }

    public static void setUserId2(Context context, String userId) {
        if (userId != null && !userId.equals("")) {

            // Only set the id when no user id is known yet
            if (a.a().f == null) {
                AmplitudeClient client = a.a();
                if (client.c("setUserId()")) {
                    client.m(new j_2(client, client, false, userId));
                }
            }

            // The exception is caught so that a failure here still lets Crashlytics and the last
            // client receive the id.
            try {
                PhApplication.instance.analytics.setUserId(userId);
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

        // This runs even when userId is null or empty, so that value still reaches e_4.a after
        // both id setters above were skipped.
        m_2.j(context, "YOUR_ANALYTICS_TOKEN")
                .e_4.a(userId);
    }

    public static void setUserProperties(Context context, JSONObject userProperties) {
        AmplitudeClient client = a.a();
        if (userProperties.length() != 0 && client.c("setUserProperties")) {

            JSONObject filtered = client.u(userProperties);
            if (filtered.length() != 0) {

                r properties = new r();
                Iterator<String> keys = filtered.keys();
                while (keys.hasNext()) {
                    String property = keys.next();
                    // A property that fails is logged and skipped, and the remaining properties
                    // are still sent.
                    try {
                        properties.a(property, filtered.get(property));
                    } catch (JSONException e) {
                        AmplitudeClient.M.a("com.amplitude.api.AmplitudeClient", e.toString());
                        p_2.a().b(
                                String.format("Failed to set user property %s", property), e
                        );
                    }
                }

                if (properties.a.length() != 0 && client.c("identify()")) {
                    client.h(
                            "$identify",
                            null,
                            null,
                            properties.a,
                            null,
                            null,
                            System.currentTimeMillis(),
                            false
                    );
                }
            }
        }

        // This receives the full, unfiltered map, even when it is empty or the identify step above
        // was skipped.
        m_2.j(context, "YOUR_ANALYTICS_TOKEN").n(userProperties);
    }
}
