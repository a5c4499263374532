package app.auth.signup;

import android.accounts.Account;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.login.LoginClient;
import com.torlania.java.PhApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.analytics.AnalyticsHelper;
import app.base.BaseFragment;
import app.model.IndexedBundle;
import app.util.AppUtils;
import app.util.PrefsStore;
import app.databinding.FragmentSignUpBinding;
import e.a.a.z.d_2;
import e.g.b0.e_2;
import e.g.c0.h_2;
import e.g.c0.k_2;
import e.k.a.f.b.a.h.a;
import e.k.a.f.b.a.h.c.f_2;
import e.k.a.f.m.g_2;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up screen with email, Facebook and Google sign-up, a login link and an optional skip link.
 * The social flows show the progress bar, and their callbacks hide it again.
 */
public class SignUpFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = SignUpFragment.class.getSimpleName();

    public FragmentSignUpBinding binding;

    public SocialSignUpViewModel viewModel;

    public a googleSignInClient;

    public final e.g.e_2 callbackManager = new e_2();

    /**
     * Where this screen was opened from, taken from the "source" argument. It stays empty without
     * that argument and goes into every sign-in and sign-up analytics event.
     */
    public String source = "";

    /**
     * Static so the sign-up callbacks can log for the fragment they hold. It runs from their
     * onSuccess, which SignInSuccessCallback calls only after saveLoginData has stored the new
     * data. The user id and email read here therefore belong to the new account.
     */
    public static void logSignUp(SignUpFragment fragment, String source) {
        // Same parameters as logSignIn except the last flag, which is false here and true there.
        AnalyticsHelper.logEvent(fragment.activity, "SignedIn", AppUtils.getSignInEventParams(fragment.source, source, false));

        Bundle bundle = new Bundle();
        bundle.putString("UserId", SessionManager.getInstance().getLoginData().getUserid());
        bundle.putString("UserEmail", SessionManager.getInstance().getLoginData().getEmail());
        bundle.putString("Source", source);
        PhApplication.instance.firebaseAnalytics.logEvent("sign_up", bundle);
    }

    @Override
    public void initViews() {
        binding.setClickListener(this);
        // Scoped to this fragment through ViewModelProvider, so the same SocialSignUpViewModel
        // survives configuration changes.
        viewModel = new ViewModelProvider(this).get(SocialSignUpViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatch the result to the Facebook callback registered for this request code
        e_2.a callback = ((e_2) callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            // Only reached when this fragment's own table has no handler for the code. The
            // class-wide table is read under the class lock because it is static.
            Integer requestCodeKey = requestCode;
            e_2.a staticCallback;
            synchronized (e_2.class) {
                staticCallback = e_2.b.get(requestCodeKey);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }

        // 101 is the request code googleSignIn starts its intent with, and both must change
        // together. The Facebook dispatch above still runs for this code first.
        if (requestCode == 101) {
            e.k.a.f.b.a.h.b googleSignInResult = f_2.a(data);
            handleGoogleSignInResult(googleSignInResult);
        }

    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.txt_login:
                logSignIn("Local");
                // The source travels as this item's tag. The email and skip items carry no tag.
                IndexedBundle signInTaggedItem = new IndexedBundle(10);
                signInTaggedItem.extras = source;
                EventBus.getDefault().post(signInTaggedItem);
                break;

            case R.id.linear_sign_up_email:
                EventBus.getDefault().post(new IndexedBundle(11));
                break;

            case R.id.txt_skip:
                EventBus.getDefault().post(new IndexedBundle(12));
                break;

            case R.id.linear_sign_up_facebook: {
                // The attempt is logged before the progress bar shows and the login starts, so it
                // is counted even if starting throws.
                logSignIn("FB");
                binding.progressBar.setVisibility(View.VISIBLE);
                SocialSignUpViewModel signUpViewModel = viewModel;
                Activity activity = this.activity;
                e.g.e_2 manager = callbackManager;
                FacebookSignUpCallback signUpCallback = new FacebookSignUpCallback(this);

                // Log in with read permissions through the Facebook login manager
                e_2.b requestCodeOffset = ((e_2.b) null).Login;
                // Only read permissions may be requested. Any permission the login manager
                // classifies as publish or manage aborts with FacebookException before anything is
                // started.
                Collection<String> permissions = Arrays.asList("public_profile", "email");
                e.g.c0.n_2 loginManager = e.g.c0.n_2.a();
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (e.g.c0.n_2.b(permission)) {
                            String message = String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                    permission);
                            throw new FacebookException(message);
                        }
                    }
                }
                h_2 loginBehavior = loginManager.a_4;
                // Copied into an unmodifiable set, so duplicate permissions collapse and the
                // request's set cannot change afterwards.
                Set<String> permissionSet = Collections.unmodifiableSet(permissions != null ? new HashSet<>(permissions)
                        : new HashSet<String>());
                e.g.c0.a defaultAudience = loginManager.b_3;
                String authType = loginManager.d;
                String applicationId = e.g.g_2.b();
                // A new random id is made for every click, so two attempts never share one.
                String authId = UUID.randomUUID().toString();
                LoginClient.Request request = new LoginClient.Request(loginBehavior, permissionSet, defaultAudience, authType,
                        applicationId, authId);
                // Set before logging so the "isReauthorize" extra below carries this value.
                request.f = AccessToken.d();
                e.g.b0.c0.d(activity, "activity");
                e.g.c0.j_2 loginLogger = d_2.d(activity);
                // Logging is optional: with no logger the login still starts. A JSONException only
                // drops the extras, and the start event is then logged without them.
                if (loginLogger != null) {
                    Bundle loggerBundle = e.g.c0.j_2.b(request.e_4);
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put("login_behavior", request.a_4.toString());
                        extras.put("request_code", LoginClient.i());
                        extras.put("permissions", TextUtils.join(",", request.b));
                        extras.put("default_audience", request.c.toString());
                        extras.put("isReauthorize", request.f);
                        if (loginLogger.c != null) {
                            extras.put("facebookVersion", loginLogger.c);
                        }
                        loggerBundle.putString("6_extras", extras.toString());
                    } catch (JSONException ignored) {
                    }
                    e.g.y.r appEventsLogger = loginLogger.a;
                    if (e.g.g_2.c()) {
                        appEventsLogger.a.g("fb_mobile_login_start", null, loggerBundle);
                    }
                }
                e_2.a(requestCodeOffset.f(), new e.g.c0.m_2(loginManager));
                Intent intent = new Intent();
                e.g.b0.c0.f();
                intent.setClass(e.g.g_2.k, FacebookActivity.class);
                intent.setAction(request.a_4.toString());
                Bundle requestBundle = new Bundle();
                requestBundle.putParcelable("request", request);
                intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                e.g.b0.c0.f();
                boolean started = false;
                // The intent is started only when some activity resolves it. If none resolves, or
                // the start throws ActivityNotFoundException, the failure is reported to the login
                // manager and rethrown. The callback registration below is then never reached.
                if (e.g.g_2.k.getPackageManager().resolveActivity(intent, 0) != null) {
                    try {
                        activity.startActivityForResult(intent, LoginClient.i());
                        started = true;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                if (!started) {
                    FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    loginManager.c(activity, LoginClient.Result.b.ERROR, null, exception, false, request);
                    throw exception;
                }

                // Register the login result callback with the callback manager
                FacebookLoginCallback loginCallback = new FacebookLoginCallback(signUpViewModel, signUpCallback);
                if (!(manager instanceof e_2)) {
                    throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
                }
                e_2 managerImpl = (e_2) manager;
                int requestCode = requestCodeOffset.f();
                k_2 loginResultCallback = new k_2(loginManager, loginCallback);
                e.g.b0.c0.d(loginResultCallback, "callback");
                managerImpl.a.put(requestCode, loginResultCallback);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until googleSignIn has run at least once.
        if (googleSignInClient != null) {
            googleSignInClient.b();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the skip link keeps its layout visibility and source stays empty.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // When disabled, skip uses INVISIBLE rather than GONE, so it still takes its space in the
        // layout.
        if (bundle.containsKey("skip.status")) {
            boolean skipEnabled = bundle.getBoolean("skip.status");
            if (skipEnabled) {
                binding.txtSkip.setVisibility(View.VISIBLE);
            } else {
                binding.txtSkip.setVisibility(View.INVISIBLE);
            }
        }

        if (bundle.containsKey("source")) {
            source = bundle.getString("source");
        }

    }

    public void hideProgress() {
        // Callbacks can arrive after the fragment has been removed, so the progress bar is changed
        // only while it is added.
        if (isAdded()) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the Google client once and reuses it on later attempts. The result comes back to
     * onActivityResult under request code 101.
     */
    private void googleSignIn() {
        if (googleSignInClient == null) {
            // Build sign-in options from the defaults, requesting the ID token for the server client
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
            new HashSet<>();
            new HashMap<>();
            AppUtils.checkNotNull(defaultOptions);
            ArrayList defaultScopes = defaultOptions.b;
            HashSet scopeSet = new HashSet<>(defaultScopes);
            boolean forceCodeFlag = defaultOptions.e_4;
            boolean authCodeFlag = defaultOptions.f;
            String defaultClientId = defaultOptions.g;
            Account defaultAccount = defaultOptions.c;
            String hostedDomain = defaultOptions.h;
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.E(defaultOptions.i);
            String sessionId = defaultOptions.j;
            scopeSet.add(GoogleSignInOptions.l);
            String serverClientId = getString(R.string.server_client_id);
            // server_client_id must be a non-empty string, or the check fails before any client is
            // built.
            AppUtils.checkNotEmpty(serverClientId);
            // A default server client id is accepted only when it is null or equal to ours.
            AppUtils.checkArgument(defaultClientId == null || defaultClientId.equals(serverClientId), "two different server client ids provided");
            // When both of these scopes are present, only one of them is kept.
            if (scopeSet.contains(GoogleSignInOptions.o) && scopeSet.contains(GoogleSignInOptions.n)) {
                scopeSet.remove(GoogleSignInOptions.n);
            }
            // The set is never empty after the add above, so this add always happens.
            if (defaultAccount == null || !scopeSet.isEmpty()) {
                scopeSet.add(GoogleSignInOptions.m);
            }
            ArrayList scopeList = new ArrayList<>(scopeSet);
            GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, defaultAccount, true, forceCodeFlag, authCodeFlag,
                    serverClientId, hostedDomain, extensions, sessionId);
            AppUtils.checkNotNull(gso);
            googleSignInClient = new a(activity, gso);
        }
        a client = googleSignInClient;
        Context context = client.a_4;
        Intent signInIntent;
        // The intent depends on what the client reports. The first and default branches differ
        // from the second only in the intent action they set.
        switch (e.k.a.f.b.a.h.h_2.a_4[client.d() - 1]) {
            case 1: {
                GoogleSignInOptions clientOptions = (GoogleSignInOptions) client.c_3;
                f_2.a.a("getFallbackSignInIntent()");
                signInIntent = f_2.b(context, clientOptions);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = f_2.b(context, (GoogleSignInOptions) client.c_3);
                break;
            default: {
                GoogleSignInOptions clientOptions = (GoogleSignInOptions) client.c_3;
                f_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = f_2.b(context, clientOptions);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // Started from the fragment with 101, so the result reaches this fragment's
        // onActivityResult.
        startActivityForResult(signInIntent, 101);
    }

    /**
     * Turns the result into a task that holds either the account or an ApiException. Both failure
     * routes end in the same "Google login error" snackbar.
     */
    private void handleGoogleSignInResult(e.k.a.f.b.a.h.b signInResult) {
        GoogleSignInAccount signInAccount = signInResult.b;
        g_2<GoogleSignInAccount> task = signInResult.a.n() && signInAccount != null
                ? e.k.a.f.d.m.q.a.n0(signInAccount)
                : e.k.a.f.d.m.q.a.m0(AppUtils.toApiException(signInResult.a));

        try {

            GoogleSignInAccount account = task.k(ApiException.class);
            // Continue only when the account carries an email address
            if (account != null && (account.d == null ? null : new Account(account.d, "com.google")) != null) {
                // The email is written into the session before the server call. updateField also
                // persists the current login data.
                if (!TextUtils.isEmpty(account.d)) {
                    String googleEmailId = account.d;
                    SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, googleEmailId, null);
                }
                if (account.f != null)
                    PrefsStore.setAvatarUri(account.f);

                // The ID token, not the email, is sent to the server as the sign-up token.
                String idToken = account.c_3;

                viewModel.signUpSocial(idToken, "google", new GoogleSignUpCallback(this));
            } else {
                hideProgress();
                Activity activity = this.activity;
                if (activity != null) {
                    Snackbar snackbar = Snackbar.i(activity.findViewById(android.R.id.content), "Google login error", 0);
                    View snackbarView = snackbar.c;
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(-1);
                    snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.j();
                }
            }

        } catch (ApiException e) {
            hideProgress();
            Activity activity = this.activity;
            if (activity != null) {
                Snackbar snackbar = Snackbar.i(activity.findViewById(android.R.id.content), "Google login error", 0);
                View snackbarView = snackbar.c;
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(-1);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.j();
            }
        }
    }

    public final void logSignIn(String eventValue) {
        AnalyticsHelper.logEvent(activity, "SignIn", AppUtils.getSignInEventParams(source, eventValue, true));
    }

    @Override
    public void setupToolbar() {
    }
}
