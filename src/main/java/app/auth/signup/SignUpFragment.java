/*
 * Sign-up screen offering local sign-in, email sign-up, skip, Facebook and Google. The first three
 * only post IndexedBundle events on EventBus. Facebook and Google start an external login whose
 * result returns through onActivityResult. The token from that login goes to
 * SocialSignUpViewModel.signUpSocial, together with a callback that hides the progress bar and
 * reports the outcome. Fragment arguments set the skip link's visibility and the source used in
 * analytics and in the sign-in event.
 */
package app.auth.signup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.torlania.java.PhApplication;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.analytics.AnalyticsHelper;
import app.base.BaseFragment;
import app.model.IndexedBundle;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.databinding.FragmentSignUpBinding;
import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

public class SignUpFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = SignUpFragment.class.getSimpleName();

    public FragmentSignUpBinding binding;

    public SocialSignUpViewModel viewModel;

    public GoogleSignInClient googleSignInClient;

    /**
     * Created with the fragment. Facebook login results reach the registered callback only through
     * its onActivityResult call below.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Stays empty until the "source" argument is read in onViewCreated. It goes into every
     * analytics call and into the local sign-in event.
     */
    public String source = "";

    /**
     * Static, so the sign-up callbacks can call it with their fragment. It logs a "SignedIn" event
     * with the last flag false, where logSignIn passes true. It also logs a Firebase "sign_up"
     * event whose user id and email come from the session, so login data must already be saved.
     */
    public static void logSignUp(SignUpFragment fragment, String method) {
        AnalyticsHelper.logEvent(PhApplication.instance, "SignedIn", AppUtils.getSignInEventParams(fragment.source, method, false));

        Bundle bundle = new Bundle();
        bundle.putString("UserId", SessionManager.getInstance().getLoginData().getUserid());
        bundle.putString("UserEmail", SessionManager.getInstance().getLoginData().getEmail());
        bundle.putString("Source", method);
        PhApplication.instance.firebaseAnalytics.logEvent("sign_up", bundle);
    }

    @Override
    public void initViews() {
        binding.setListener(this);
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(SocialSignUpViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatch the result to the Facebook callback registered for this request code
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code googleSignIn uses. A null data intent gives a null result, which
        // is handled below as an internal error.
        if (requestCode == 101) {
            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(googleSignInResult);
        }

    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.txt_login:
                logSignIn("Local");
                // The source travels as this item's extras. The email and skip items carry none.
                IndexedBundle signInItem = new IndexedBundle(10);
                signInItem.extras = source;
                EventBus.getDefault().post(signInItem);
                break;

            case R.id.linear_sign_up_email:
                EventBus.getDefault().post(new IndexedBundle(11));
                break;

            case R.id.txt_skip:
                EventBus.getDefault().post(new IndexedBundle(12));
                break;

            case R.id.linear_sign_up_facebook: {
                logSignIn("FB");
                // The bar stays visible until a sign-up callback hides it.
                binding.progressBar.setVisibility(View.VISIBLE);
                // The login screen is started from the activity, so its result reaches the
                // activity first, which hands it on to onActivityResult here.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
                // Registering after the login call still works, since the result only arrives
                // later through onActivityResult. Each click registers a fresh callback pair.
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookLoginCallback(viewModel, new FacebookSignUpCallback(this)));
                break;
            }

            case R.id.linear_sign_up_google:
                logSignIn("Google");
                binding.progressBar.setVisibility(View.VISIBLE);
                googleSignIn();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (googleSignInClient != null) {
            // Signing the client out on every pause means a later googleSignIn does not silently
            // reuse the previous account.
            googleSignInClient.signOut();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, the skip link keeps its layout visibility and source stays empty.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("skip.status")) {
            boolean skipEnabled = bundle.getBoolean("skip.status");
            if (skipEnabled) {
                binding.txtSkip.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the link's space in the layout.
                binding.txtSkip.setVisibility(View.INVISIBLE);
            }
        }

        if (bundle.containsKey("source")) {
            source = bundle.getString("source");
        }

    }

    public void hideProgress() {
        // Callbacks can arrive after the fragment is detached, and this check keeps them from
        // touching the view then.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void googleSignIn() {
        // The client is built on the first tap and reused on later taps.
        if (googleSignInClient == null) {
            // Build sign-in options from the defaults, requesting the ID token for the server client
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            googleSignInClient = GoogleSignIn.getClient(activity, gso);
        }
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with code 101.
        startActivityForResult(signInIntent, 101);
    }

    private void handleGoogleSignInResult(GoogleSignInResult signInResult) {
        // Without an intent there is no result: an internal error, as the library reports it.
        Status status = signInResult != null ? signInResult.getStatus() : new Status(CommonStatusCodes.INTERNAL_ERROR);
        GoogleSignInAccount signInAccount = signInResult != null ? signInResult.getSignInAccount() : null;
        // Wrapping both outcomes in a Task lets one getResult call either return the account or
        // throw the ApiException caught below.
        Task<GoogleSignInAccount> task = status.isSuccess() && signInAccount != null
                ? Tasks.forResult(signInAccount)
                : Tasks.forException(AppUtils.toApiException(status));

        try {

            GoogleSignInAccount account = task.getResult(ApiException.class);
            // Continue only when the account carries an email address
            if (account != null && account.getAccount() != null) {
                // The session email is updated only when Google returned one, but the sign-up
                // below runs either way.
                if (!TextUtils.isEmpty(account.getEmail())) {
                    String googleEmailId = account.getEmail();
                    SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, googleEmailId, null);
                }
                if (account.getPhotoUrl() != null)
                    PrefsStore.setAvatarUri(account.getPhotoUrl());

                // This token was requested through requestIdToken when the client was built. It,
                // not the email, is what signUpSocial sends.
                String idToken = account.getIdToken();

                viewModel.signUpSocial(idToken, "google", new GoogleSignUpCallback(this));
            } else {
                // An account without an underlying Account object counts as a login error and gets
                // the same snackbar as an ApiException.
                hideProgress();
                Activity activity = this.activity;
                if (activity != null) {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Google login error", Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
            }

        } catch (ApiException e) {
            // Any non-success status from the sign-in result ends here.
            hideProgress();
            Activity activity = this.activity;
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), "Google login error", Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    public final void logSignIn(String eventValue) {
        // Uses the same parameter builder as logSignUp, but with the last flag true and the tapped
        // method as value.
        AnalyticsHelper.logEvent(activity, "SignIn", AppUtils.getSignInEventParams(source, eventValue, true));
    }

    @Override
    public void setupToolbar() {
    }
}
