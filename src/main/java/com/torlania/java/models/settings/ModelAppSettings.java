/*
 * Realm-stored key/value pair for one app setting. key carries no @PrimaryKey, so Realm allows
 * several rows with the same key.
 */
package com.torlania.java.models.settings;

import io.realm.RealmObject;

public class ModelAppSettings extends RealmObject {

    public String key;
    public String value;

    public ModelAppSettings() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
