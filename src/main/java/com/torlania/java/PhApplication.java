package com.torlania.java;

import android.app.Application;

import com.amplitude.api.Amplitude;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelSubtopic;

import app.main.core.network.api.ApiBuilder;
import app.main.core.network.api.ApiService;
import app.main.core.network.api.CompilerApi;

import io.realm.Realm;

/**
 * The application. It keeps its one instance in {@link #instance} for code that has no context
 * at hand, with the analytics clients and the state that screens share.
 */
public class PhApplication extends Application {

    public static PhApplication instance;

    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseCrashlytics logger;
    public CleverTapAPI pushClient;
    public BackgroundGradient backgroundGradient;
    public ModelSubtopic currentSubtopic;
    public CompilerApi compilerApi;

    private ApiService api;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        logger = FirebaseCrashlytics.getInstance();
        pushClient = CleverTapAPI.getDefaultInstance(this);
        Amplitude.getInstance().initialize(this, "YOUR_ANALYTICS_TOKEN");
    }

    /**
     * The backend API, built on first use.
     */
    public synchronized ApiService getApi() {
        if (api == null) {
            api = new ApiBuilder().apiService;
        }
        return api;
    }
}
