/*
 * Stand-in for the Amplitude SDK, which no registry serves here: the user property operations of
 * an identify call. Only the members that the app calls.
 */
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User property operations, as Amplitude sends them with the "$identify" event.
 */
public class Identify {

    public static final String OP_SET = "$set";

    public JSONObject userPropertiesOperations = new JSONObject();

    /** Sets a user property ("$set" operation). */
    public Identify setUserProperty(String property, Object value) {
        try {
            JSONObject set = userPropertiesOperations.optJSONObject(OP_SET);
            if (set == null) {
                set = new JSONObject();
                userPropertiesOperations.put(OP_SET, set);
            }
            set.put(property, value);
        } catch (JSONException e) {
            AmplitudeClient.logger.e("com.amplitude.api.Identify", e.toString());
        }
        return this;
    }
}
