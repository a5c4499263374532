/*
 * Forwards a touch to the shared gesture manager as a release. This happens only when the touch
 * was not flagged as ignored and the event's masked action is ACTION_UP; every other event is
 * dropped.
 */
package com.appsee;

import android.view.MotionEvent;

public class TouchReleaseTask implements Task {
    public final TouchTarget touchTarget;
    public final boolean isIgnored;
    public final MotionEvent event;

    public TouchReleaseTask(TouchTarget target, boolean ignored, MotionEvent eventData) {
        touchTarget = target;
        isIgnored = ignored;
        event = eventData;
    }

    @Override
    public void run() {
        if (!isIgnored && event.getActionMasked() == MotionEvent.ACTION_UP) {
            GestureManager.getInstance().onTouchRelease(event);
        }
    }
}
