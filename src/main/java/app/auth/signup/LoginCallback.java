/*
 * Handles the result of an email login started by LoginFragment. On error it re-enables the form
 * and shows the message in a styled snackbar. On success it re-enables the form, logs sign-in
 * events to AnalyticsHelper and Firebase Analytics, and records the login type. It then stores the
 * password and the email in the session. A toast and an IndexedBundle with index 30 on the default
 * EventBus follow only once the email update reports success.
 */
package app.auth.signup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torlania.java.PhApplication;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.analytics.AnalyticsHelper;
import app.base.BaseActivity;
import app.common.Callback;
import app.model.IndexedBundle;
import app.util.AppUtils;
import app.util.PrefsStore;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LoginCallback implements Callback {
    public final LoginFragment fragment;
    public final String password;
    /**
     * These are the values checked in LoginFragment.onClick. They are written to the session only
     * after the login succeeds.
     */
    public final String email;

    public LoginCallback(LoginFragment fragment, String password, String email) {
        this.fragment = fragment;
        this.password = password;
        this.email = email;
    }

    @Override
    public void onSuccess() {
        fragment.resetLoadingState();
        AnalyticsHelper.logEvent(PhApplication.instance, "SignedIn", AppUtils.getSignInEventParams(fragment.source, "Local", false));
        Bundle bundle = new Bundle();
        bundle.putString("UserId", SessionManager.getInstance().getLoginData().getUserid());
        // The logged email is read from the field's current text, not from this callback's email
        // field.
        bundle.putString("UserEmail", Objects.requireNonNull(fragment.binding.edtEmail.getText()).toString());
        bundle.putString("Source", fragment.source);
        PhApplication.instance.firebaseAnalytics.logEvent("login", bundle);
        PrefsStore.setLoginType("Email");
        // No callback is passed for the password update, so nothing here waits for it; completion
        // is handled by the email update that follows.
        SessionManager.getInstance().updateField(SessionManager.Key.PASSWORD, password, null);
        SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, email, new Callback() {
            @Override
            public void onSuccess() {
                BaseActivity activity = fragment.activity;
                if (activity != null) {
                    String message = activity.getString(R.string.msg_success_login);
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                }
                // Posted even when no activity is attached, so the event is sent even when the
                // toast is skipped.
                EventBus.getDefault().post(new IndexedBundle(30));
            }

            @Override
            public void onError(Throwable throwable) {
                // The form was already re-enabled at the start of onSuccess; this call sets the
                // same state again.
                fragment.resetLoadingState();
                BaseActivity activity = fragment.activity;
                String message = throwable.getMessage();
                if (activity != null) {
                    // The snackbar needs an attached activity's content view; when there is none,
                    // nothing is shown.
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
                    snackbarText.setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGrayBlue));
                    snackbar.show();
                }
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        // Hides the progress bar and re-enables the controls that were disabled when the request
        // was sent.
        fragment.resetLoadingState();
        BaseActivity activity = fragment.activity;
        String message = throwable.getMessage();
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
            snackbarText.setTextColor(Color.WHITE);
            snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGrayBlue));
            snackbar.show();
        }
    }
}
