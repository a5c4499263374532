/*
 * Reschedules stored local notifications when a broadcast arrives. It reads every
 * ModelNotification from the default Realm and passes each one's key and show time to
 * NotificationHelper. When no rows are stored, the receiver disables its own component so later
 * broadcasts no longer start it.
 */
package com.torlania.java.modules.notification;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.torlania.java.models.notification.ModelNotification;

import app.notification.NotificationHelper;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.List;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        RealmQuery<ModelNotification> realmQuery = realm.where(ModelNotification.class);
        List<ModelNotification> modelNotificationList = realmQuery.findAll();
        // The rows are stored already: only their alarms, which a reboot clears, are set again.
        for (int i = 0; i < modelNotificationList.size(); i++) {
            ModelNotification notification = modelNotificationList.get(i);
            NotificationHelper.scheduleLocalNotification(context, notification.getKey(), notification.getShowTime());
        }
        // Disabling the component stops later broadcasts from launching this receiver.
        // DONT_KILL_APP keeps the running process alive during the change.
        if (modelNotificationList.size() == 0) {
            ComponentName receiver = new ComponentName(context, BootBroadcastReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
        // The instance is closed only after the loop, because the query results are live Realm
        // objects that cannot be read once it is closed.
        realm.close();
    }
}
