/*
 * Sets the pushenable and pushverify preference flags to true on any broadcast it receives,
 * without reading the intent.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.PrefsStore;

public class PushEnableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PrefsStore.getPrefs().edit().putBoolean("pushenable", true).apply();
        PrefsStore.getPrefs().edit().putBoolean("pushverify", true).apply();
    }
}
