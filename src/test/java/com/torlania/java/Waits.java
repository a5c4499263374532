package com.torlania.java;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper, its clock moving on in small steps so that layout passes and delayed posts
 * run too, until a condition holds: for replies that arrive from other threads.
 */
public final class Waits {

    private Waits() {
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting on the main looper");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Takes the snackbar shown in root off the screen and out of Material's SnackbarManager, once a
     * test has read it, so that the next snackbar shows at once. Left in place, the next one would
     * wait in the manager for this one's exit animation, and now and then it never showed.
     */
    public static void removeSnackbar(View root) throws ReflectiveOperationException {
        forgetSnackbars();
        View bar = root.findViewById(com.google.android.material.R.id.snackbar_text);
        while (!(bar instanceof Snackbar.SnackbarLayout)) {
            bar = (View) bar.getParent();
        }
        ((ViewGroup) bar.getParent()).removeView(bar);
    }

    /**
     * Forgets the snackbar that an earlier test left on screen: Material's SnackbarManager is one
     * per JVM, and a snackbar of a finished test never ends, so the next one would wait behind it.
     */
    public static void forgetSnackbars() throws ReflectiveOperationException {
        Class<?> type = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        java.lang.reflect.Method getInstance = type.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object manager = getInstance.invoke(null);
        for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manager, null);
        }
    }
}
