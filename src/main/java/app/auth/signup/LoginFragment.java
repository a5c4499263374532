/*
 * Runs the email login screen and a three-step password recovery flow. onClick checks the fields,
 * gathers the ids of languages marked as learning, disables the form and sends the login request;
 * LoginCallback restores the form afterwards. The forgot link opens a bottom sheet that asks for
 * an email. sendRecoveryCode, verifyCode and updatePassword then each call the shared
 * RecoverPasswordViewModel with a callback that opens the next sheet or finishes. A blur view
 * behind the sheets is turned on when a sheet opens and off when the flow closes, and leaving the
 * screen is done by posting IndexedBundle events on the default EventBus.
 */
package app.auth.signup;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.torlania.java.PhApplication;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.signup.ModelLogin;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.data.realm.LanguageRepository;
import app.databinding.FragmentLoginBinding;
import app.model.IndexedBundle;
import app.util.SnackbarUtils;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set in onCreateView. The handlers and the callback classes read it without a null check, so
     * they need the view to exist.
     */
    public FragmentLoginBinding binding;
    /**
     * Loaded from Realm in initViews. While it is null, the login request carries no course list.
     */
    public List<ModelLanguage> languages;
    /**
     * One instance per fragment, shared by every recovery step.
     */
    public RecoverPasswordViewModel viewModel;
    /**
     * Stays empty unless the arguments carry a source entry; it is sent with the sign-in analytics
     * events.
     */
    public String source = "";
    /**
     * Tracks only the main password field; the reset sheet keeps its own flag in a one-element
     * array.
     */
    public boolean passwordVisible = false;

    // Moves focus back to the previous code box when deleting from an empty one
    public static boolean handleBackspace(LinearLayout layout, final View view, int keyCode, KeyEvent event) {
        // Always returns false, so the key event still reaches the EditText and Delete in a
        // non-empty box deletes as usual. The focused child must be an EditText with an Integer
        // tag.
        if ((keyCode == KeyEvent.KEYCODE_DEL)) {
            // Because of trim, a box holding only spaces also counts as empty.
            if (((EditText) layout.getFocusedChild()).getText().toString().trim().length() == 0) {
                int previousChild = (int) layout.getFocusedChild().getTag();
                // Box 0 has no box before it, so focus stays there; from box 3, focus moves to box
                // 2.
                if (previousChild != 0) {
                    previousChild--;
                    layout.getChildAt(previousChild).requestFocus();
                }
            }
        }
        return false;
    }

    @Override
    public void setupToolbar() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        binding.setListener(this);
        // The skip link's visibility is set here and again in onViewCreated from the same
        // argument; without that key it keeps its layout default.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.containsKey("skip.status")) {
                if (arguments.getBoolean("skip.status")) {
                    binding.txtSkip.setVisibility(View.VISIBLE);
                } else {
                    binding.txtSkip.setVisibility(View.INVISIBLE);
                }
            }
        }

        viewModel = new ViewModelProvider(this).get(RecoverPasswordViewModel.class);

        // Tapping the end drawable toggles password visibility
        binding.edtPassword.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right drawable. When the field has none, the
            // tap is ignored.
            if (event.getAction() == MotionEvent.ACTION_UP && binding.edtPassword.getCompoundDrawables()[2] != null) {
                // A tap counts when it lands within the drawable's width of the field's right
                // edge. For example, width 1000 and icon width 48 accept x of 952 or more.
                if (event.getX() >= (binding.edtPassword.getWidth() - binding.edtPassword.getCompoundDrawables()[2]
                        .getBounds().width())) {
                    if (!passwordVisible) {
                        passwordVisible = true;
                        // A null transformation shows the password as plain text; the next tap
                        // masks it again with a new PasswordTransformationMethod.
                        binding.edtPassword.setTransformationMethod(null);

                    } else {
                        passwordVisible = false;
                        binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                    }
                    // Returning true stops the EditText from handling this ACTION_UP itself; all
                    // other touches return false and behave as usual.
                    return true;
                }
            }
            return false;
        });
        binding.edtEmail.setOnFocusChangeListener(this);
        binding.edtPassword.setOnFocusChangeListener(this);

        // The language list is read once here, so learning flags changed later are not seen by
        // onClick.
        LanguageRepository languageRepository = new LanguageRepository(Realm.getDefaultConfiguration());
        languages = languageRepository.getAllLanguages();
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        // The blur view draws the activity's content view and clears frames with the window
        // background. Blur starts off and is turned on only while a recovery sheet is open.
        binding.blurView.setupWith(contentView).setFrameClearDrawable(windowBackground).setBlurAlgorithm(new RenderScriptBlur(activity)).setBlurRadius(10f);
        binding.blurView.setBlurEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // Only the focused field shows its hint: focusing email hides the password hint, and
        // focusing password hides the email hint.
        switch (view.getId()) {
            case R.id.edt_email:
                binding.textInputEmail.setHintEnabled(isFocused);
                binding.textInputPassword.setHintEnabled(!isFocused);
                break;
            case R.id.edt_password:
                binding.textInputEmail.setHintEnabled(!isFocused);
                binding.textInputPassword.setHintEnabled(isFocused);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("skip.status")) {
                if (arg.getBoolean("skip.status")) {
                    binding.txtSkip.setVisibility(View.VISIBLE);
                } else {
                    binding.txtSkip.setVisibility(View.INVISIBLE);
                }
            }
            if (arg.containsKey("source")) {
                // getString can return null if null is stored under this key, which replaces the
                // empty default.
                source = arg.getString("source");
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_back_arrow:
            case R.id.txt_sign_up:
                // The back arrow and the sign-up link both post index 14.
                EventBus.getDefault().post(new IndexedBundle(14));
                break;
            case R.id.btn_start_learning:
                String email, password;
                email = Objects.requireNonNull(binding.edtEmail.getText()).toString();
                password = Objects.requireNonNull(binding.edtPassword.getText()).toString();

                ModelLogin modelLogin = new ModelLogin();
                modelLogin.setEmail(email);
                modelLogin.setPassword(password);
                modelLogin.setClient("android");
                modelLogin.setVersion("123");
                // The checks run in order and stop at the first failure, each showing its own
                // message in a styled snackbar. For example, an empty password reports empty
                // fields even when the email is malformed, and a 7-character password reports the
                // length before the email format is checked.
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                    BaseActivity activity = this.activity;
                    String message = getString(R.string.err_fields_empty);
                    if (activity != null) {
                        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
                        snackbarText.setTextColor(Color.WHITE);
                        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGrayBlue));
                        snackbar.show();
                    }
                } else if (password.length() < 8) {
                    BaseActivity activity = this.activity;
                    String message = getString(R.string.err_password_length);
                    if (activity != null) {
                        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
                        snackbarText.setTextColor(Color.WHITE);
                        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGrayBlue));
                        snackbar.show();
                    }
                } else if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    BaseActivity activity = this.activity;
                    String message = getString(R.string.err_invalid_email);
                    if (activity != null) {
                        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                        View snackbarView = snackbar.getView();
                        TextView snackbarText = snackbarView.findViewById(R.id.snackbar_text);
                        snackbarText.setTextColor(Color.WHITE);
                        snackbarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGrayBlue));
                        snackbar.show();
                    }
                } else {
                    // When languages are loaded, the request carries the id of each language whose
                    // learning flag is set; this list may be empty.
                    if (languages != null) {
                        ArrayList<Integer> courseList = new ArrayList<>();
                        for (ModelLanguage modelLanguage : languages) {
                            if (modelLanguage.isLearning()) {
                                courseList.add(modelLanguage.getLanguageId());
                            }
                        }
                        modelLogin.setCourseList(courseList);
                    }
                    // These controls stay disabled until LoginCallback calls resetLoadingState, on
                    // either success or error.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.btnStartLearning.setEnabled(false);
                    binding.txtSkip.setEnabled(false);
                    binding.txtForgot.setEnabled(false);
                    binding.txtSignUp.setEnabled(false);
                    LoginCallback loginCallback = new LoginCallback(this, password, email);
                    // The response goes through LoginResponseCallback, which gets the view model
                    // and the LoginCallback.
                    PhApplication.instance.getApi().login(modelLogin).enqueue(new LoginResponseCallback(viewModel, loginCallback));
                }
                break;
            case R.id.txt_skip:
                EventBus.getDefault().post(new IndexedBundle(12));
                break;
            case R.id.txt_forgot:
                // Inflated with no parent; setContentView attaches it to the sheet below.
                View recoverPasswordView = getLayoutInflater().inflate(R.layout.bs_recover_password, null);
                if (recoverPasswordView != null) {
                    final BottomSheetDialog getEmailDialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
                    // The sheet can't be canceled, so back presses and outside taps don't close
                    // it; only the cross does, and it also turns the blur off.
                    getEmailDialog.setCancelable(false);
                    getEmailDialog.setContentView(recoverPasswordView);
                    // The content's parent is the sheet container created by setContentView, so
                    // this call must come after it.
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(
                            (View) recoverPasswordView.getParent());
                    bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dimen_460));
                    ImageView imgCross = recoverPasswordView.findViewById(R.id.img_cross);
                    EditText edtEmail = recoverPasswordView.findViewById(R.id.edt_email);
                    Button btnSendCode = recoverPasswordView.findViewById(R.id.btn_send_code);
                    ProgressBar progressBar = recoverPasswordView.findViewById(R.id.progress_sync);
                    btnSendCode.setOnClickListener(v -> sendRecoveryCode(edtEmail, recoverPasswordView, progressBar, getEmailDialog, v));
                    imgCross.setOnClickListener(v -> {
                        binding.blurView.setBlurEnabled(false);
                        if (getEmailDialog.isShowing()) {
                            getEmailDialog.dismiss();
                        }
                    });
                    binding.blurView.setBlurEnabled(true);
                    getEmailDialog.show();
                }
                break;
        }
    }

    /**
     * Hides the progress bar and re-enables the controls disabled before the login request;
     * LoginCallback calls it on both outcomes.
     */
    public void resetLoadingState() {
        binding.progressBar.setVisibility(View.GONE);
        binding.btnStartLearning.setEnabled(true);
        binding.txtSkip.setEnabled(true);
        binding.txtForgot.setEnabled(true);
        binding.txtSignUp.setEnabled(true);
    }

    /**
     * Only an empty email is rejected here; its format is not checked. The progress bar stays
     * visible until VerifyCodeCallback hides it.
     */
    public void sendRecoveryCode(EditText edtEmail, View recoverPasswordView, ProgressBar progressBar, final BottomSheetDialog getEmailDialog, View view) {
        if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            SnackbarUtils.showViewSnackbar(recoverPasswordView.getRootView(), getString(R.string.err_empty_email));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        viewModel.initiatePasswordRecovery(new VerifyCodeCallback(this, progressBar, getEmailDialog, recoverPasswordView), edtEmail.getText().toString());
    }

    /**
     * Turns the blur off before dismissing; the isShowing check skips dismissing a dialog that is
     * already closed.
     */
    public void closeResetDialog(BottomSheetDialog getPasswordDialog, View v) {
        binding.blurView.setBlurEnabled(false);
        if (getPasswordDialog.isShowing()) {
            getPasswordDialog.dismiss();
        }
    }

    public void closeVerifyDialog(final BottomSheetDialog getCodeVerifyDialog, View v) {
        binding.blurView.setBlurEnabled(false);
        if (getCodeVerifyDialog.isShowing()) {
            getCodeVerifyDialog.dismiss();
        }
    }

    /**
     * Joins the trimmed text of the non-empty boxes in order, skipping empty ones. Boxes holding
     * 1, 2, empty, 4, 5 and 6 give 5 characters and are rejected; a request goes out only when
     * exactly 6 characters result.
     */
    public void verifyCode(LinearLayout container, ProgressBar progressBar, final BottomSheetDialog getCodeVerifyDialog, final View verifyCodeView, View v) {
        StringBuilder codeBuilder = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (!TextUtils.isEmpty(((EditText) container.getChildAt(i)).getText().toString())) {
                codeBuilder.append(((EditText) container.getChildAt(i)).getText().toString().trim());
            }
        }
        // A box holding more than one character counts every one of them toward the 6.
        if (codeBuilder.length() == 6) {
            progressBar.setVisibility(View.VISIBLE);
            viewModel.verifyRecoveryCode(new ResetPasswordCallback(this, progressBar, getCodeVerifyDialog, verifyCodeView),
                    codeBuilder.toString());
        } else {
            SnackbarUtils.showViewSnackbar(verifyCodeView.getRootView(), getString(R.string.err_empty_code));
        }
    }

    /**
     * Keeps the visibility flag in a one-element array so the touch lambda in
     * ResetPasswordCallback can keep it across taps. The hit test is the same as for the main
     * password field.
     */
    public boolean togglePasswordVisibility(boolean[] showPassword, EditText edtPassword, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (edtPassword.getCompoundDrawables()[2] != null && motionEvent.getX() >= (edtPassword.getWidth()
                    - edtPassword.getCompoundDrawables()[2].getBounds().width())) {
                if (!showPassword[0]) {
                    showPassword[0] = true;
                    edtPassword.setTransformationMethod(null);
                } else {
                    showPassword[0] = false;
                    edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only an empty password is rejected; UpdatePasswordCallback hides the progress bar later.
     */
    public void updatePassword(EditText edtPassword, View resetPasswordView, ProgressBar progressBar, BottomSheetDialog getPasswordDialog, View view) {
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            SnackbarUtils.showViewSnackbar(resetPasswordView.getRootView(), getString(R.string.err_empty_password));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        viewModel.resetPassword(new UpdatePasswordCallback(this, progressBar, getPasswordDialog, resetPasswordView), edtPassword.getText().toString());
    }
}
