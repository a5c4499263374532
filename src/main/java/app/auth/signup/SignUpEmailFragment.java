/*
 * Sign-up screen that serves two flows. When newInstance is given a JSON LoginResponse, it runs
 * social sign-up: the password field is hidden, name, email and photo are prefilled, and the form
 * sends UpdateDetails through SocialSignUpCallback. Without it, it runs email sign-up: name, email
 * and a password of at least 8 characters are checked, and a ModelSignUpEmail carrying the ids of
 * every stored language as courses is sent through EmailSignUpCallback. Both requests are wrapped
 * in SignUpResponseCallback with the RealmViewModel, and both success callbacks end in
 * completeSignUp. showProgress locks the form while a request is in flight, and the callbacks call
 * hideProgress to unlock it.
 */
package app.auth.signup;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.LoginResponse;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.models.signup.UpdateDetails;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.common.GlideApp;
import app.util.CommonUtils;
import app.base.BaseFragment;
import app.common.GlideRequest;
import app.common.GlideRequests;
import app.util.PrefsStore;
import app.databinding.FragmentSignUpEmailBinding;
import app.model.IndexedBundle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SignUpEmailFragment extends BaseFragment implements View.OnClickListener,
    View.OnFocusChangeListener {

    /**
     * Set in onCreateView; every other method here dereferences it.
     */
    public FragmentSignUpEmailBinding binding;
    /**
     * Parsed from the login.data argument in initViews; a non-null value switches the screen to
     * the social flow.
     */
    public LoginResponse loginResponse;
    public RealmViewModel viewModel;
    /**
     * True exactly when loginResponse was parsed in initViews; selects the social branch in
     * onClick.
     */
    public boolean isSocialLogin;
    /**
     * Tracks whether the password is shown as plain text; flipped by a tap on the end drawable.
     */
    public boolean isPasswordVisible = false;

    /**
     * Shared final step of both flows, called from their success callbacks. It logs a sign_up
     * analytics event, then stores EMAIL with no listener and USER_NAME with a
     * SignUpResultCallback, so only the name update decides the success or error the user sees.
     * Source is read from PrefsStore, so the caller must set the login type first.
     */
    public static void completeSignUp(final SignUpEmailFragment fragment, String email, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("UserId", SessionManager.getInstance().getLoginData().getUserid());
        bundle.putString("UserEmail", email);
        bundle.putString("Source", PrefsStore.getLoginType());
        PhApplication.instance.firebaseAnalytics.logEvent("sign_up", bundle);

        SessionManager.getInstance().updateField(SessionManager.Key.EMAIL, email, null);
        SessionManager.getInstance().updateField(SessionManager.Key.USER_NAME, name, new SignUpResultCallback(fragment));
    }

    /**
     * A null or empty userData leaves the fragment without arguments, which puts it in email mode.
     */
    public static SignUpEmailFragment newInstance(String userData) {
        SignUpEmailFragment fragment = new SignUpEmailFragment();
        if (!TextUtils.isEmpty(userData)) {
            Bundle args = new Bundle();
            args.putString("login.data", userData);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        binding.setListener(this);
        viewModel = new ViewModelProvider(this).get(RealmViewModel.class);

        Bundle data = getArguments();

        // The JSON string is decoded with Gson; without the key, loginResponse stays null and the
        // screen stays in email mode.
        if (data != null && data.containsKey("login.data")) {
            loginResponse = new com.google.gson.Gson().fromJson(data.getString("login.data"), LoginResponse.class);
        }

        if (loginResponse != null) {
            isSocialLogin = true;
            // The social flow collects no password: the field is hidden, and onClick's social
            // branch never reads it.
            binding.tilPassword.setVisibility(View.GONE);
            binding.edtName.setText(loginResponse.getData().getName());

            String socialEmail = loginResponse.getData().getEmail();
            // The social email is prefilled only if it is non-null and matches the email pattern;
            // otherwise the user types it and onClick validates it.
            if (socialEmail != null && Patterns.EMAIL_ADDRESS.matcher(socialEmail).matches()) {
                binding.edtEmail.setText(loginResponse.getData().getEmail());
            }

            // Load the profile picture of the social account
            GlideRequests requestManager = GlideApp.with(this);
            // A placeholder robot image is shown while the social profile picture loads.
            GlideRequest<Bitmap> request = requestManager.asBitmap()
                .placeholder(R.drawable.ic_profile_robo);
            request.load(loginResponse.getData().getProfilePics());
            request.into(binding.imgProfile);
        }

        // Tapping the end drawable toggles the password visibility
        binding.edtPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one, taps
                // are never treated as toggles.
                if (binding.edtPassword.getCompoundDrawables()[2] != null) {
                    // A tap counts when it lands within the drawable's width of the right edge:
                    // with a 600 px field and a 48 px icon, an x of 552 or more toggles.
                    if (event.getX() >= (binding.edtPassword.getWidth() - binding.edtPassword.getCompoundDrawables()[2]
                        .getBounds().width())) {
                        if (!isPasswordVisible) {
                            isPasswordVisible = true;
                            // A null transformation shows the text as typed; a new
                            // PasswordTransformationMethod masks it again.
                            binding.edtPassword.setTransformationMethod(null);
                        } else {
                            isPasswordVisible = false;
                            binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                        }
                        // Consuming the event stops the EditText from also handling the tap; every
                        // other event returns false and is processed normally.
                        return true;
                    }
                }
            }
            return false;
        });

        // All three fields share onFocusChange, which shows only the focused field's floating
        // hint.
        binding.edtName.setOnFocusChangeListener(this);
        binding.edtEmail.setOnFocusChangeListener(this);
        binding.edtPassword.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(final View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_start_learning:
                // Name and email are trimmed but the password is not, so spaces count toward its
                // length and are sent as typed.
                String name = binding.edtName.getText().toString().trim();
                String email = binding.edtEmail.getText().toString().trim();
                String password = binding.edtPassword.getText().toString();

                if (isSocialLogin) {
                    // Social checks: name and email must be non-empty, then the email must be
                    // valid; no password is needed.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email)) {
                        String message = getString(R.string.err_fields_empty);
                        if (activity != null) {
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                            View snackbarView = snackbar.getView();
                            CommonUtils.applySnackbarStyle(
                                (TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, activity,
                                R.color.colorGrayBlue, snackbarView);
                            snackbar.show();
                        }
                        return;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        String message = getString(R.string.err_invalid_email);
                        if (activity != null) {
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                            View snackbarView = snackbar.getView();
                            CommonUtils.applySnackbarStyle(
                                (TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, activity,
                                R.color.colorGrayBlue, snackbarView);
                            snackbar.show();
                        }
                        return;
                    }

                    // Disables the submit and back buttons before the request is sent, so another
                    // tap cannot send it twice.
                    showProgress();
                    final UpdateDetails details = new UpdateDetails();
                    details.setName(name);
                    details.setEmail(email);
                    // Token, sign-in mode and picture come from the social response, not the form;
                    // only name and email can be edited.
                    details.setToken(loginResponse.getData().getToken());
                    details.setSigninMode(loginResponse.getData().getSigninMode());
                    details.setProfilepics(loginResponse.getData().getProfilePics());
                    details.setClient("android");

                    SocialSignUpCallback callback = new SocialSignUpCallback(this, email, name);
                    PhApplication.instance.getApi().updateDetails(details)
                        .enqueue(new SignUpResponseCallback(viewModel, callback));
                } else {
                    // Email checks run in a fixed order and only the first failure is shown: empty
                    // field, then length, then email format. For example, a 5-character password
                    // with a bad email reports the length error.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(
                        password)) {
                        String message = getString(R.string.err_fields_empty);
                        if (activity != null) {
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                            View snackbarView = snackbar.getView();
                            CommonUtils.applySnackbarStyle(
                                (TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, activity,
                                R.color.colorGrayBlue, snackbarView);
                            snackbar.show();
                        }
                        return;
                    } else if (password.length() < 8) {
                        String message = getString(R.string.err_password_length);
                        if (activity != null) {
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                            View snackbarView = snackbar.getView();
                            CommonUtils.applySnackbarStyle(
                                (TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, activity,
                                R.color.colorGrayBlue, snackbarView);
                            snackbar.show();
                        }
                        return;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        String message = getString(R.string.err_invalid_email);
                        if (activity != null) {
                            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                                message, Snackbar.LENGTH_LONG);
                            View snackbarView = snackbar.getView();
                            CommonUtils.applySnackbarStyle(
                                (TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, activity,
                                R.color.colorGrayBlue, snackbarView);
                            snackbar.show();
                        }
                        // break leaves the switch just as return would, since nothing follows it.
                        break;
                    }

                    showProgress();
                    final ModelSignUpEmail signUpEmail = new ModelSignUpEmail();
                    signUpEmail.setName(name);
                    signUpEmail.setEmail(email);
                    signUpEmail.setPassword(password);

                    ArrayList<Integer> courses = new ArrayList<>();
                    // Every language in the local repository is sent as a course id, so an empty
                    // repository sends an empty list.
                    for (final ModelLanguage language : viewModel.languageRepository.getAllLanguages()) {
                        courses.add(language.getLanguageId());
                    }

                    signUpEmail.setCourses(courses);
                    // The password is kept in the callback so it is stored in the session only
                    // after the server accepts the sign-up.
                    EmailSignUpCallback callback = new EmailSignUpCallback(this, password, email, name);
                    PhApplication.instance.getApi().signUpViaEmail(signUpEmail)
                        .enqueue(new SignUpResponseCallback(viewModel, callback));
                }
                break;

            case R.id.img_back_arrow:
                // Going back is requested by posting IndexedBundle(14) on the EventBus rather than
                // handled here.
                EventBus.getDefault().post(new IndexedBundle(14));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_email, container,
            false);
        return binding.getRoot();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused field's layout enables its hint and the other two disable theirs; when that
        // field loses focus, each setting flips. For example, when email gains focus only tilEmail
        // shows a hint, and when it loses focus tilEmail is disabled and the other two are
        // enabled.
        switch (v.getId()) {
            case R.id.edt_name:
                binding.tilName.setHintEnabled(hasFocus);
                binding.tilEmail.setHintEnabled(!hasFocus);
                binding.tilPassword.setHintEnabled(!hasFocus);
                break;

            case R.id.edt_email:
                binding.tilName.setHintEnabled(!hasFocus);
                binding.tilEmail.setHintEnabled(hasFocus);
                binding.tilPassword.setHintEnabled(!hasFocus);
                break;

            case R.id.edt_password:
                binding.tilName.setHintEnabled(!hasFocus);
                binding.tilEmail.setHintEnabled(!hasFocus);
                binding.tilPassword.setHintEnabled(hasFocus);
                break;
        }
    }

    /**
     * Undoes showProgress; the sign-up callbacks call it when a request ends.
     */
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnStartLearning.setEnabled(true);
        binding.imgBackArrow.setEnabled(true);
    }

    /**
     * Shows the spinner and disables the submit and back buttons, so the form cannot be resent or
     * left while a request is running.
     */
    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.btnStartLearning.setEnabled(false);
        binding.imgBackArrow.setEnabled(false);
    }

    @Override
    public void setupToolbar() {
    }
}
