/*
 * Walks the sign-up activity through its screens and through Google and Facebook sign-in against
 * BackendServer. SignUpScreens starts the activity and clicks, types and waits on it. The sign-in
 * screens are built by Robolectric rather than run on a device. signInWith takes the intent the
 * activity started for a result, creates that activity and feeds its result code and data back.
 * Accounts added to the shadow AccountManager decide whether a sign-in succeeds. Each test keeps
 * its activity in controller for @After, and SessionManager's static instance is reset around
 * every test.
 */
package com.torlania.java.modules.signup;

import static com.torlania.java.modules.signup.SignUpScreens.awaitProgressSync;
import static com.torlania.java.modules.signup.SignUpScreens.awaitSnackbar;
import static com.torlania.java.modules.signup.SignUpScreens.click;
import static com.torlania.java.modules.signup.SignUpScreens.newEmail;
import static com.torlania.java.modules.signup.SignUpScreens.screen;
import static com.torlania.java.modules.signup.SignUpScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.torlania.java.Waits;
import com.torlania.java.modules.language.ProgressSyncActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.auth.signup.LoginFragment;
import app.auth.signup.SessionManager;
import app.auth.signup.SignUpEmailFragment;
import app.auth.signup.SignUpFragment;
import app.util.PrefsStore;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * The activity currently open, or null once signInAndLeave has destroyed it.
     */
    private ActivityController<SignUpActivity> controller;

    @Before
    public void newSession() {
        SessionManager.instance = null;
    }

    @After
    public void close() {
        // Skips teardown when signInAndLeave has already destroyed the activity and cleared the
        // field.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The session lives in a static: later test classes start logged out.
        SessionManager.instance = null;
    }

    @Test
    public void choiceScreenLeadsToLoginToEmailSignUpAndSkips() {
        controller = SignUpScreens.start();
        SignUpActivity activity = controller.get();
        assertTrue(screen(activity) instanceof SignUpFragment);
        // Starts invisible; the start intent carries skip.status false.
        assertEquals(View.INVISIBLE, screen(activity).requireView().findViewById(R.id.txt_skip).getVisibility());

        click(activity, R.id.txt_login);
        assertTrue(screen(activity) instanceof LoginFragment);
        // The login screen keeps the source passed in the start intent.
        assertEquals("Certificate", ((LoginFragment) screen(activity)).source);
        click(activity, R.id.txt_sign_up);
        assertTrue(screen(activity) instanceof SignUpFragment);

        click(activity, R.id.linear_sign_up_email);
        assertTrue(screen(activity) instanceof SignUpEmailFragment);
        click(activity, R.id.img_back_arrow);
        assertTrue(screen(activity) instanceof SignUpFragment);

        // performClick works on an invisible view, so skip can still be tapped; it finishes the
        // activity.
        click(activity, R.id.txt_skip);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleSignUpCompletesTheAccountWithoutEmailThenSignsInDirectly() throws Exception {
        String email = newEmail();
        // An account of type "com.google" lets the Google sign-in screen return a result.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(email, "com.google"));
        controller = SignUpScreens.start();
        SignUpActivity activity = controller.get();

        signInWith(activity, R.id.linear_sign_up_google, SignInHubActivity.class);
        // A first social sign-in leads to the email form, because the new account has no email
        // yet.
        Waits.idleUntil(() -> screen(activity) instanceof SignUpEmailFragment);
        View form = screen(activity).requireView();
        // Social sign-ups need no password, so that field is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.tilPassword).getVisibility());
        type(form, R.id.edt_name, "Grace");
        type(form, R.id.edt_email, email);
        click(activity, R.id.btn_start_learning);

        // Consumes started activities until one is ProgressSyncActivity.
        Intent next = awaitProgressSync(activity);
        assertEquals(ProgressSyncActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Grace", SessionManager.getInstance().getLoginData().getName());
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals("Google", PrefsStore.getLoginType());

        // The account now has its email: the next Google sign-up logs straight in.
        controller.pause().stop().destroy();
        // A new session starts logged out; the account on the device and on the server now has its
        // email.
        SessionManager.instance = null;
        controller = SignUpScreens.start();
        SignUpActivity again = controller.get();
        signInWith(again, R.id.linear_sign_up_google, SignInHubActivity.class);
        // No email form this time: the sign-in goes straight to progress sync.
        assertEquals(ProgressSyncActivity.class.getName(), awaitProgressSync(again).getComponent().getClassName());
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());

        // A third sign-in, with the screen closed before the reply arrives.
        signInAndLeave(R.id.linear_sign_up_google, SignInHubActivity.class, "Google");
    }

    @Test
    public void facebookSignUpCompletesTheAccountWithTheEmailGiven() throws Exception {
        String email = newEmail();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account(email, FacebookActivity.ACCOUNT_TYPE));
        controller = SignUpScreens.start();
        SignUpActivity activity = controller.get();

        signInWith(activity, R.id.linear_sign_up_facebook, FacebookActivity.class);
        Waits.idleUntil(() -> screen(activity) instanceof SignUpEmailFragment);
        View form = screen(activity).requireView();
        type(form, R.id.edt_name, "Alan");
        type(form, R.id.edt_email, email);
        click(activity, R.id.btn_start_learning);

        awaitProgressSync(activity);
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Facebook", PrefsStore.getLoginType());
        // The server has stored the email given in the form on the account.
        assertEquals(email, backend.BackendServer.account(email).get("email"));

        signInAndLeave(R.id.linear_sign_up_facebook, FacebookActivity.class, "Facebook");
    }

    @Test
    public void aServerThatIsDownShowsTheError() throws Exception {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(newEmail(), "com.google"));
        controller = SignUpScreens.start();
        SignUpActivity activity = controller.get();
        // Set after start() and just before the sign-in, so the 503 answers the social sign-up
        // request.
        backend.BackendServer.failNext("/auth/signup/social", 503);
        signInWith(activity, R.id.linear_sign_up_google, SignInHubActivity.class);
        awaitSnackbar(activity.findViewById(android.R.id.content), activity.getString(R.string.msg_error));
        // The spinner is hidden again after the error.
        assertEquals(View.GONE, screen(activity).requireView().findViewById(R.id.progressBar).getVisibility());
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void failedSignInsShowTheirErrors() throws Exception {
        controller = SignUpScreens.start();
        SignUpActivity activity = controller.get();
        // Snackbars are looked for under the content view.
        View root = activity.findViewById(android.R.id.content);

        // No Facebook account on the device: the login fails with its error.
        signInWith(activity, R.id.linear_sign_up_facebook, FacebookActivity.class);
        awaitSnackbar(root, "No Facebook account on this device.");
        assertEquals(View.GONE, screen(activity).requireView().findViewById(R.id.progressBar).getVisibility());

        // The Google screen closes without handing back an intent.
        click(activity, R.id.linear_sign_up_google);
        // Stands for the Google screen closing on its own: a cancelled result with no data.
        ShadowActivity.IntentForResult google = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        awaitSnackbar(root, "Google login error");
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    /** Signs in once more with an account that has its email, closing the screen before the reply. */
    private void signInAndLeave(int button, Class<? extends Activity> screen, String loginType) throws Exception {
        // Closes the screen the caller's earlier sign-in left open.
        controller.pause().stop().destroy();
        // Cleared so the wait below only passes once this sign-in has stored its login type.
        PrefsStore.setLoginType("");
        controller = SignUpScreens.start();
        signInWith(controller.get(), button, screen);
        // Destroyed right after the result is delivered, before the server replies.
        controller.pause().stop().destroy();
        controller = null;
        // The login type must still be saved although its screen is gone.
        Waits.idleUntil(() -> loginType.equals(PrefsStore.getLoginType()));
        // Runs what is left on the main thread so none of it spills into the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button, runs the sign-in screen it starts and hands its result back. */
    private static void signInWith(SignUpActivity activity, int button, Class<? extends Activity> screen) {
        click(activity, button);
        // Takes the for-result intent the click started and checks it targets the expected sign-in
        // activity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // create() alone runs onCreate, where the sign-in activity sets its result from the
        // device's accounts.
        Activity signIn = Robolectric.buildActivity(screen, started.intent).create().get();
        // Delivers that result code and data back as if the sign-in screen had finished.
        shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
    }
}
