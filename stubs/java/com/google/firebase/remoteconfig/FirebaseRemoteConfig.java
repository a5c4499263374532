/*
 * Stand-in for Firebase Remote Config, which no registry serves here. Its values are the project's
 * template as the console would serve it, held in memory; a key that the template lacks reads as
 * the library's static default. Only the members that the app calls.
 */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote settings by key.
 */
public final class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    /**
     * The template: "n_hack_key" is the notification key that is treated as already shown; no
     * pushed key is negative.
     */
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
        values.put("n_hack_key", "-1");
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public long getLong(String key) {
        String value = values.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
