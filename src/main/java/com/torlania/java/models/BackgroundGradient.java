package com.torlania.java.models;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Top and bottom colours of a language's background gradient, stored in Realm as part of a
 * ModelLanguage. It is Serializable because a ModelLanguage holding it travels in a Bundle.
 */
public class BackgroundGradient extends RealmObject implements Serializable {

    public String topcolor;
    public String bottomcolor;

    public BackgroundGradient() {
    }

    public String getTopcolor() {
        return topcolor;
    }

    public String getBottomcolor() {
        return bottomcolor;
    }
}
