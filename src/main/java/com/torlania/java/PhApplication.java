package com.torlania.java;

import android.app.Application;

import io.realm.Realm;

/**
 * The application. It keeps its one instance in {@link #instance} for code that has no context
 * at hand.
 */
public class PhApplication extends Application {

    public static PhApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
    }
}
