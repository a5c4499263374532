/*
 * Exercises the email sign-up form that the sign-up screen opens from linear_sign_up_email. A
 * successful sign-up stores the session, sets the login type to "Email", shows the success toast
 * and sends the name to the backend. Field checks run in a fixed order before any request, and a
 * duplicate email brings back the server's own message. Setup and teardown reset the
 * SessionManager singleton so no session carries over between tests.
 */
package app.auth.signup;

import static com.torlania.java.modules.signup.SignUpScreens.awaitProgressSync;
import static com.torlania.java.modules.signup.SignUpScreens.awaitSnackbar;
import static com.torlania.java.modules.signup.SignUpScreens.click;
import static com.torlania.java.modules.signup.SignUpScreens.newEmail;
import static com.torlania.java.modules.signup.SignUpScreens.screen;
import static com.torlania.java.modules.signup.SignUpScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.modules.signup.SignUpScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class SignUpEmailFragmentTest {

    private ActivityController<SignUpActivity> controller;
    private SignUpActivity activity;
    private View content;

    @Before
    public void openEmailSignUp() {
        SessionManager.instance = null;
        controller = SignUpScreens.start();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        click(activity, R.id.linear_sign_up_email);
    }

    @After
    public void close() {
        // No test here destroys the activity itself, so teardown always does.
        controller.pause().stop().destroy();
        SessionManager.instance = null;
    }

    @Test
    public void emailSignUpStoresTheSession() throws Exception {
        String email = newEmail();
        signUp("Ada", email, "long-enough-password");

        awaitProgressSync(activity);
        assertSignedIn(email);
        assertEquals("Email", PrefsStore.getLoginType());
        assertEquals(activity.getString(R.string.msg_success_sign_up), ShadowToast.getTextOfLatestToast());
        // The name typed in the form is what the backend stored for the account.
        assertEquals("Ada", BackendServer.account(email).get("name"));
    }

    @Test
    public void fieldsAreCheckedInOrderAndTheServersReasonIsShown() throws Exception {
        // With a name but no email, the empty-fields message comes first; a short password is
        // reported before a bad email format.
        signUp("Ada", "", "long-enough-password");
        awaitSnackbar(content, activity.getString(R.string.err_fields_empty));
        signUp("Ada", "not-an-email", "short");
        awaitSnackbar(content, activity.getString(R.string.err_password_length));
        signUp("Ada", "not-an-email", "long-enough-password");
        awaitSnackbar(content, activity.getString(R.string.err_invalid_email));
        // No account exists for the bad email, so failed checks never reach the backend.
        assertNull(BackendServer.account("not-an-email"));

        String email = newEmail();
        // Signing up again with an already registered email gives the server's message and leaves
        // the button enabled.
        SignUpScreens.createAccount(email, "long-enough-password");
        signUp("Ada", email, "long-enough-password");
        awaitSnackbar(content, "This email is already registered. Please log in.");
        assertTrue(screen(activity).requireView().findViewById(R.id.btn_start_learning).isEnabled());
    }

    /**
     * Fills the name, email and password of the fragment shown now, then presses the start button.
     */
    private void signUp(String name, String email, String password) {
        View form = screen(activity).requireView();
        type(form, R.id.edt_name, name);
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, password);
        click(activity, R.id.btn_start_learning);
    }

    private static void assertSignedIn(String email) {
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());
        assertEquals("Ada", SessionManager.getInstance().getLoginData().getName());
    }
}
