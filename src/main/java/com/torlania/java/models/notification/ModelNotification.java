/*
 * Realm-stored record of one scheduled local notification, holding an int primary key, the time it
 * should show and its message text.
 */
package com.torlania.java.models.notification;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ModelNotification extends RealmObject {
    @PrimaryKey
    public int key;
    public long showTime;
    public String message;

    public ModelNotification(int key, long showTime, String message){
        this.key=key;
        this.showTime=showTime;
        this.message=message ;
    }

    public String getMessage() {
        return message;
    }

    public long getShowTime() {
        return showTime;
    }

    public int getKey() {
        return key;
    }

    /**
     * Realm model classes need a no-argument constructor so the library can build instances when
     * it loads rows.
     */
    public ModelNotification(){

    }
}
