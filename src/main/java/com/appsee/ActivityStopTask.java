/*
 * Removes an activity from the host's activity tracker when run. It first updates the activity's
 * entry as not active, passing whether it is stopping for a configuration change.
 */
package com.appsee;

import android.app.Activity;

public class ActivityStopTask implements Task {

    public final HostActivity host;
    public final Activity activity;

    public ActivityStopTask(HostActivity hostActivity, Activity activity) {
        host = hostActivity;
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityTracker.updateActivity(host.tracker, activity, false, activity.isChangingConfigurations());
        ActivityTracker.removeActivity(host.tracker, activity);
    }
}
