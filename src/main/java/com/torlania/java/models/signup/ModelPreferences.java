package com.torlania.java.models.signup;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Key/value row stored in Realm; the "user" row holds the login data as JSON.
 */
public class ModelPreferences extends RealmObject {

    @PrimaryKey
    public String key;
    public String stringVal;

    public ModelPreferences() {
    }

    public ModelPreferences(String key) {
        this.key = key;
    }

    public String getStringVal() {
        return stringVal;
    }

    public void setStringVal(String stringVal) {
        this.stringVal = stringVal;
    }
}
