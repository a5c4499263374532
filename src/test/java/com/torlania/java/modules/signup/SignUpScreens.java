package com.torlania.java.modules.signup;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.modules.language.ProgressSyncActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import backend.BackendServer;
import cpp.programming.R;

/**
 * Starts the sign-up screen as the pro screen does for a logged-out buyer, with the stand-in
 * server up, and works its views.
 */
public final class SignUpScreens {

    private static int accounts;

    private SignUpScreens() {
    }

    public static ActivityController<SignUpActivity> start() {
        try {
            Waits.forgetSnackbars();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class);
        intent.putExtra("skip.status", false);
        intent.putExtra("source", "Certificate");
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup();
    }

    public static Fragment screen(SignUpActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }

    /** Clicks once the screen's pending bindings have set its click listeners. */
    public static void click(SignUpActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        screen(activity).requireView().findViewById(id).performClick();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Waits until the activity's snackbar shows the text, then takes it away for the next one. */
    public static void awaitSnackbar(View root, String text) throws Exception {
        Waits.idleUntil(() -> {
            TextView snackbar = root.findViewById(com.google.android.material.R.id.snackbar_text);
            return snackbar != null && text.equals(snackbar.getText().toString());
        });
        Waits.removeSnackbar(root);
    }

    /** Waits until the activity starts the progress sync (passing the sign-in screens). */
    public static Intent awaitProgressSync(SignUpActivity activity) throws InterruptedException {
        Intent[] sync = new Intent[1];
        Waits.idleUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && ProgressSyncActivity.class.getName().equals(started.getComponent().getClassName())) {
                sync[0] = started;
            }
            return sync[0] != null;
        });
        return sync[0];
    }

    /** A new email each time, since the server keeps its accounts while the JVM runs. */
    public static String newEmail() {
        return "learner" + (++accounts) + "." + System.nanoTime() + "@example.com";
    }

    /** An account made through the app's own API, as an earlier email sign-up would. */
    public static void createAccount(String email, String password) throws Exception {
        ModelSignUpEmail signUp = new ModelSignUpEmail();
        signUp.setName("Ada");
        signUp.setEmail(email);
        signUp.setPassword(password);
        signUp.setCourses(new ArrayList<>());
        PhApplication.instance.getApi().signUpViaEmail(signUp).execute();
    }
}
