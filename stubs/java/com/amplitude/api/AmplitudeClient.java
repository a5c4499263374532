/*
 * Stand-in for the Amplitude SDK, which no registry serves here. It sends nothing anywhere: each
 * event is built as the SDK builds it, kept in memory and written to android.util.Log. Only the
 * members that the app calls, plus getEvents() for tests.
 */
package com.amplitude.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An Amplitude client: logs events and user properties for the current user id.
 */
public class AmplitudeClient {

    private static final String TAG = "com.amplitude.api.AmplitudeClient";
    private static final int MAX_STRING_LENGTH = 1024;
    private static final int MAX_PROPERTY_KEYS = 1000;

    public static final AmplitudeLog logger = AmplitudeLog.getLogger();

    private final List<JSONObject> events = new ArrayList<>();
    private Context context;
    private String apiKey;
    private String userId;

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        if (context == null) {
            logger.e(TAG, "Argument context cannot be null in initialize()");
            return this;
        }
        if (TextUtils.isEmpty(apiKey)) {
            logger.e(TAG, "Argument apiKey cannot be null or blank in initialize()");
            return this;
        }
        this.context = context.getApplicationContext();
        this.apiKey = apiKey;
        return this;
    }

    /** Whether initialize() has given this client a context and an API key. */
    public synchronized boolean contextAndApiKeySet(String methodName) {
        if (context == null) {
            logger.e(TAG, String.format("context cannot be null, set context with initialize() before calling %s", methodName));
            return false;
        }
        if (TextUtils.isEmpty(apiKey)) {
            logger.e(TAG, String.format("apiKey cannot be null or empty, set apiKey with initialize() before calling %s", methodName));
            return false;
        }
        return true;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public AmplitudeClient setUserId(String userId) {
        if (!contextAndApiKeySet("setUserId()")) {
            return this;
        }
        synchronized (this) {
            // The SDK sets the user id on its log thread, so a later event may still carry the old
            // id; here the change takes effect before this call returns.
            this.userId = userId;
        }
        Log.i(TAG, "setUserId: " + userId);
        return this;
    }

    public void logEvent(String eventType, JSONObject eventProperties, boolean outOfSession) {
        if (TextUtils.isEmpty(eventType)) {
            logger.e(TAG, "Argument eventType cannot be null or blank in logEvent()");
            return;
        }
        if (!contextAndApiKeySet("logEvent()")) {
            return;
        }
        logEventAsync(eventType, eventProperties, null, null, null, null, System.currentTimeMillis(), outOfSession);
    }

    /** Builds the event with truncated copies of the given objects and keeps it. */
    public void logEventAsync(String eventType, JSONObject eventProperties, JSONObject apiProperties,
                              JSONObject userProperties, JSONObject groups, JSONObject groupProperties,
                              long timestamp, boolean outOfSession) {
        // Unlike the SDK, which hands the event to its log thread and stores it for upload with
        // session, device and library fields added, this stub builds it at once on the calling
        // thread with only these fields and keeps it in memory.
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", eventType);
            event.put("timestamp", timestamp);
            event.put("user_id", getUserId() == null ? JSONObject.NULL : getUserId());
            event.put("out_of_session", outOfSession);
            event.put("event_properties", eventProperties == null ? new JSONObject() : truncate(eventProperties));
            event.put("api_properties", apiProperties == null ? new JSONObject() : truncate(apiProperties));
            event.put("user_properties", userProperties == null ? new JSONObject() : truncate(userProperties));
            event.put("groups", groups == null ? new JSONObject() : truncate(groups));
            event.put("group_properties", groupProperties == null ? new JSONObject() : truncate(groupProperties));
        } catch (JSONException e) {
            logger.e(TAG, String.format("JSON Serialization of event type %s failed, skipping: %s", eventType, e));
            return;
        }
        synchronized (events) {
            events.add(event);
        }
        Log.i(TAG, "Logged event: " + event);
    }

    /**
     * A copy of the object with long strings cut to 1024 characters, recursively; empty when it
     * has more than 1000 keys.
     */
    public JSONObject truncate(JSONObject object) {
        if (object == null) {
            return new JSONObject();
        }
        if (object.length() > MAX_PROPERTY_KEYS) {
            logger.e(TAG, "Warning: too many properties (more than 1000), ignoring");
            return new JSONObject();
        }
        JSONObject result = new JSONObject();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                result.put(key, truncateValue(object.get(key)));
            } catch (JSONException e) {
                logger.e(TAG, e.toString());
            }
        }
        return result;
    }

    private Object truncateValue(Object value) throws JSONException {
        if (value instanceof String) {
            String text = (String) value;
            return text.length() > MAX_STRING_LENGTH ? text.substring(0, MAX_STRING_LENGTH) : text;
        }
        if (value instanceof JSONObject) {
            return truncate((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JSONArray result = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                result.put(truncateValue(array.get(i)));
            }
            return result;
        }
        return value;
    }

    /** The events kept so far, oldest first (for tests). */
    public List<JSONObject> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
