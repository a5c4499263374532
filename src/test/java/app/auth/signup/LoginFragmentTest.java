/*
 * Drives the login form hosted by SignUpActivity against BackendServer, covering: a rejected then
 * accepted login, field checks in order, three-sheet password recovery, a server that fails, and a
 * login that finishes after the screen is gone. Every test clears the SessionManager singleton
 * before and after, so a session saved by one test cannot leak into the next. Setup opens the
 * sign-up screen and clicks txt_login to reach the login form, which logIn then fills and submits.
 * Accounts are created on the backend directly, so each test starts from a known email and
 * password.
 */
package app.auth.signup;

import static com.torlania.java.modules.signup.SignUpScreens.awaitProgressSync;
import static com.torlania.java.modules.signup.SignUpScreens.awaitSnackbar;
import static com.torlania.java.modules.signup.SignUpScreens.click;
import static com.torlania.java.modules.signup.SignUpScreens.newEmail;
import static com.torlania.java.modules.signup.SignUpScreens.screen;
import static com.torlania.java.modules.signup.SignUpScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torlania.java.Waits;
import com.torlania.java.modules.signup.SignUpActivity;
import com.torlania.java.modules.signup.SignUpScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private ActivityController<SignUpActivity> controller;
    private SignUpActivity activity;
    private View content;

    @Before
    public void openLogin() {
        // With no singleton, SignUpActivity creates a fresh SessionManager and saves a guest
        // LoginData without a token, so no test starts out logged in.
        SessionManager.instance = null;
        controller = SignUpScreens.start();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        click(activity, R.id.txt_login);
    }

    @After
    public void close() {
        // The last test destroys the activity itself, so teardown runs only when it is still
        // alive.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        SessionManager.instance = null;
    }

    @Test
    public void loginStoresTheSessionAndAWrongPasswordShowsTheServersReason() throws Exception {
        String email = newEmail();
        SignUpScreens.createAccount(email, "secret-password");

        logIn(email, "wrong-password");
        // The snackbar shows the server's own reason text, not a local string.
        awaitSnackbar(content, "The password is not correct.");
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // After a failed login the button is enabled again so the user can retry.
        assertTrue(screen(activity).requireView().findViewById(R.id.btn_start_learning).isEnabled());

        logIn(email, "secret-password");
        awaitProgressSync(activity);
        assertTrue(SessionManager.getInstance().isLoggedIn());
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());
        // The stored user id must equal the one the backend holds for the account.
        assertEquals(BackendServer.account(email).get("userid"), SessionManager.getInstance().getLoginData().getUserid());
        assertEquals(activity.getString(R.string.msg_success_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fieldsAreCheckedInOrderEmptyShortPasswordBadEmail() throws Exception {
        // Empty fields are checked first; "not-an-email" with "short" reports the password length,
        // so length is checked before email format, and only a long password lets the email error
        // appear.
        logIn("", "");
        awaitSnackbar(content, activity.getString(R.string.err_fields_empty));
        logIn("not-an-email", "short");
        awaitSnackbar(content, activity.getString(R.string.err_password_length));
        logIn("not-an-email", "long-enough-password");
        awaitSnackbar(content, activity.getString(R.string.err_invalid_email));
        // The spinner is still hidden after these failed checks.
        assertEquals(View.GONE, screen(activity).requireView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void threeRecoverySheetsResetThePasswordForTheNextLogin() throws Exception {
        String email = newEmail();
        SignUpScreens.createAccount(email, "old-password");

        // txt_forgot opens the first recovery sheet, which asks for the email.
        click(activity, R.id.txt_forgot);
        Dialog emailSheet = ShadowDialog.getLatestDialog();
        ((EditText) emailSheet.findViewById(R.id.edt_email)).setText(email);
        emailSheet.findViewById(R.id.btn_send_code).performClick();
        Dialog codeSheet = awaitSheet(emailSheet);
        // Sending the code closes the email sheet and opens the code sheet in its place.
        assertFalse(emailSheet.isShowing());

        // Each digit typed moves the focus to the next box. Five digits are not a code.
        LinearLayout boxes = codeSheet.findViewById(R.id.container_code);
        // The code is read from the backend's record for the account; after five digits focus is
        // on child 5, so a sixth box takes the rest.
        String code = BackendServer.recoveryCode(email);
        boxes.getChildAt(0).requestFocus();
        // Each write goes to whichever box has focus, so this only works if typing a digit moves
        // focus forward.
        for (int i = 0; i < 5; i++) {
            ((EditText) boxes.getFocusedChild()).setText(code.substring(i, i + 1));
        }
        assertEquals(boxes.getChildAt(5), boxes.getFocusedChild());
        codeSheet.findViewById(R.id.btn_verify).performClick();
        // Verifying with a box still empty gives err_empty_code and leaves the sheet open.
        awaitSnackbar(boxes.getRootView(), activity.getString(R.string.err_empty_code));
        assertTrue(codeSheet.isShowing());

        ((EditText) boxes.getFocusedChild()).setText(code.substring(5));
        codeSheet.findViewById(R.id.btn_verify).performClick();
        Dialog passwordSheet = awaitSheet(codeSheet);
        ((EditText) passwordSheet.findViewById(R.id.edt_password)).setText("new-password");
        passwordSheet.findViewById(R.id.btn_update_password).performClick();
        // The password sheet closes once the update succeeds, and a toast confirms it.
        Waits.idleUntil(() -> !passwordSheet.isShowing());
        assertEquals(activity.getString(R.string.msg_password_update), ShadowToast.getTextOfLatestToast());

        // The old password is now rejected and the new one logs in.
        logIn(email, "old-password");
        awaitSnackbar(content, "The password is not correct.");
        logIn(email, "new-password");
        awaitProgressSync(activity);
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());
    }

    @Test
    public void aServerThatIsDownShowsTheErrorAndFreesTheForms() throws Exception {
        String email = newEmail();
        SignUpScreens.createAccount(email, "secret-password");

        // The next request to /auth/login is answered with status 503.
        BackendServer.failNext("/auth/login", 503);
        logIn(email, "secret-password");
        awaitSnackbar(content, activity.getString(R.string.msg_error));
        // After the error the form is usable again and no session was stored.
        assertTrue(screen(activity).requireView().findViewById(R.id.btn_start_learning).isEnabled());
        assertFalse(SessionManager.getInstance().isLoggedIn());

        click(activity, R.id.txt_forgot);
        Dialog emailSheet = ShadowDialog.getLatestDialog();
        ((EditText) emailSheet.findViewById(R.id.edt_email)).setText(email);
        // The recovery request fails the same way; its sheet shows the error, hides its spinner
        // and stays open for another try.
        BackendServer.failNext("/auth/recover/initiate", 503);
        emailSheet.findViewById(R.id.btn_send_code).performClick();
        awaitSnackbar(emailSheet.findViewById(R.id.edt_email).getRootView(), activity.getString(R.string.msg_error));
        assertEquals(View.GONE, emailSheet.findViewById(R.id.progress_sync).getVisibility());
        assertTrue(emailSheet.isShowing());
    }

    @Test
    public void aLoginThatEndsAfterTheScreenIsClosedDoesNotCrash() throws Exception {
        String email = newEmail();
        SignUpScreens.createAccount(email, "secret-password");
        logIn(email, "secret-password");
        // The activity is destroyed while the login request is still in flight.
        controller.pause().stop().destroy();
        // The login type "Email" appears in PrefsStore once the response has been stored; the
        // looper is then drained so any callbacks aimed at the destroyed screen run before the
        // check.
        Waits.idleUntil(() -> "Email".equals(PrefsStore.getLoginType()));
        ShadowLooper.idleMainLooper();
        assertEquals(email, SessionManager.getInstance().getLoginData().getEmail());
    }

    /**
     * Types into the fields of the fragment shown now and presses the start button.
     */
    private void logIn(String email, String password) {
        View form = screen(activity).requireView();
        type(form, R.id.edt_email, email);
        type(form, R.id.edt_password, password);
        click(activity, R.id.btn_start_learning);
    }

    /**
     * Waits until the newest dialog is a different one than before and is showing, then idles the
     * main looper so the new sheet is ready before the test reads its views.
     */
    private static Dialog awaitSheet(Dialog previous) throws InterruptedException {
        Waits.idleUntil(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }
}
