package com.torlania.java.modules.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hbb20.CountryCodePicker;
import com.torlania.java.PhApplication;
import com.torlania.java.modules.certificate.CertificateActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.auth.signup.SessionManager;
import app.course.adapter.VersionChecker;
import app.base.BaseActivity;
import app.course.compiler.CompilerFragment;
import app.course.learn.CourseIndexFragment;
import app.course.quiz.ActivityResponseCallback;
import app.course.quiz.OtpRequestCallback;
import app.course.quiz.VerifiedResponseCallback;
import app.databinding.ActivityCourseLearnBinding;
import app.reference.ui.ReferenceListFragment;
import app.discount.CourseViewModel;
import app.util.CommonUtils;
import app.util.PrefsStore;
import app.util.SnackbarUtils;
import com.torlania.java.modules.course.description.DescriptionFragment;
import program.ui.ProgramCategoryFragment;

import cpp.programming.R;

/**
 * The course of one language: its topic index, its description and the playground as tabs, the
 * learning progress, the phone number check with a one-time code, and the update notice.
 */
public class CourseLearnActivity extends BaseActivity implements VersionChecker.UpdateHost {

    public ActivityCourseLearnBinding binding;
    public CourseViewModel viewModel;
    /**
     * The phone number sheet, while the number is not verified.
     */
    public Dialog dialog;
    /**
     * Counts down until the code may be sent again.
     */
    public CountDownTimer timer;
    public String phoneNumber;

    public final CourseIndexFragment indexFragment = new CourseIndexFragment();
    public final DescriptionFragment descriptionFragment = new DescriptionFragment();
    public final ProgramCategoryFragment programFragment = new ProgramCategoryFragment();
    public final ReferenceListFragment referenceFragment = new ReferenceListFragment();
    public final CompilerFragment compilerFragment = new CompilerFragment();

    public static Intent getStartIntent(Context context, int languageId, String language, String source) {
        return new Intent(context, CourseLearnActivity.class)
                .putExtra("languageId", languageId)
                .putExtra("language", language)
                .putExtra("source", source);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_learn);
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        viewModel.selectLanguage(getIntent().getIntExtra("languageId", 0));

        binding.getRoot().findViewById(R.id.tabLearn).setOnClickListener(v -> showTab(indexFragment));
        binding.getRoot().findViewById(R.id.tabDescription).setOnClickListener(v -> showTab(descriptionFragment));
        binding.getRoot().findViewById(R.id.tabPrograms).setOnClickListener(v -> showTab(programFragment));
        Bundle reference = new Bundle();
        reference.putSerializable("model_language", viewModel.language);
        reference.putString("language", viewModel.getLanguageName());
        reference.putString("title", viewModel.getLanguageName());
        referenceFragment.setArguments(reference);
        binding.getRoot().findViewById(R.id.tabReference).setOnClickListener(v -> showTab(referenceFragment));
        compilerFragment.setArguments(CommonUtils.newBundle("language", getIntent().getStringExtra("language")));
        binding.getRoot().findViewById(R.id.tabPlayground).setOnClickListener(v -> showTab(compilerFragment));
        showTab(indexFragment);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetch().addOnCompleteListener(task -> new VersionChecker(this).checkForUpdate(remoteConfig, versionCode(), task));

        if (SessionManager.getInstance().isLoggedIn() && !PrefsStore.getPrefs().getBoolean("student.mobile.isVerified", false)) {
            showPhoneNumberSheet();
        }
    }

    /**
     * The installed version of the app, to compare with the versions in the remote config.
     */
    public int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Shows one tab's fragment and hides the others; a tab is added when first shown.
     */
    public void showTab(Fragment tab) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != tab && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            transaction.add(R.id.layoutContainer, tab);
        }
        transaction.commitNow();
    }

    /**
     * The course is done: its certificate opens and the screen closes.
     */
    public void onCourseFinished() {
        startActivity(CertificateActivity.getStartIntent(this, viewModel.languageId));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hides the tab bar while the playground's keyboard is up (true) and shows it again after.
     */
    public void setBannerVisibility(boolean keyboardShown) {
        binding.getRoot().findViewById(R.id.layoutTabs).setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
    }

    /**
     * Tells that a newer version is out; an optional update can be put off, a required one not.
     * VersionChecker asks for a required one (true) below the recommended version, and an
     * optional one (false) below only the current version.
     */
    public void showUpdateDialog(boolean required) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.update_title)
                .setMessage(required ? R.string.update_required : R.string.update_recommended)
                .setCancelable(!required)
                .setPositiveButton(R.string.action_update, (d, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_play_store_ph)))));
        if (!required) {
            builder.setNegativeButton(R.string.action_later, null);
        }
        builder.show();
    }

    /**
     * Asks for the phone number; the code is then requested for it.
     */
    public void showPhoneNumberSheet() {
        final View view = getLayoutInflater().inflate(R.layout.bs_add_phone_number, null);
        final BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.StyleBottomSheetDialog);
        sheet.setContentView(view);
        final CountryCodePicker ccp = view.findViewById(R.id.ccp);
        ccp.registerCarrierNumberEditText(view.findViewById(R.id.etPhone));
        final ProgressBar progress = view.findViewById(R.id.progressPhone);
        view.findViewById(R.id.btnSendOtp).setOnClickListener(v -> {
            phoneNumber = ccp.getFormattedFullNumber();
            progress.setVisibility(View.VISIBLE);
            PhApplication.instance.getApi().requestOtp(userId(), phoneNumber)
                    .enqueue(new OtpRequestCallback(this, progress, ccp, view));
        });
        dialog = sheet;
        sheet.show();
    }

    private static String userId() {
        return SessionManager.getInstance().getLoginData() != null ? SessionManager.getInstance().getLoginData().getUserid() : null;
    }

    /**
     * Starts the countdown of the code sheet: resending is off until it ends.
     */
    public void setUpOtpView(View otpView) {
        final TextView resend = otpView.findViewById(R.id.tvResendOtp);
        if (timer != null) {
            timer.cancel();
        }
        resend.setEnabled(false);
        timer = new CountDownTimer(30_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                resend.setText(getString(R.string.resend_otp_in, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                resend.setEnabled(true);
                resend.setText(R.string.resend_otp);
            }
        }.start();
    }

    public void onResendOtpClick(ProgressBar progressBar, String phone, View otpView, View clicked) {
        progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApi().resendOtp(userId(), phone)
                .enqueue(new ActivityResponseCallback(this, progressBar, otpView));
    }

    /**
     * Sends the typed code once every box holds a digit.
     */
    public void onVerifyOtpClick(LinearLayout codeContainer, ProgressBar progressBar, BottomSheetDialog otpDialog, View otpView, View clicked) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeContainer.getChildCount(); i++) {
            code.append(((EditText) codeContainer.getChildAt(i)).getText().toString().trim());
        }
        if (code.length() < codeContainer.getChildCount()) {
            SnackbarUtils.showViewSnackbar(otpView.getRootView(), getString(R.string.err_enter_otp));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApi().verifyOtp(userId(), phoneNumber, code.toString())
                .enqueue(new VerifiedResponseCallback(this, progressBar, otpDialog, otpView));
    }

    /**
     * A code was sent again: the countdown starts over.
     */
    public static void onRequestSuccess(CourseLearnActivity activity, View otpView) {
        activity.setUpOtpView(otpView);
    }

    /**
     * Backspace in an empty box moves to the box before it.
     */
    public static boolean handleKey(LinearLayout layout, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && ((EditText) layout.getFocusedChild()).getText().toString().trim().length() == 0) {
            int index = (int) layout.getFocusedChild().getTag();
            if (index != 0) {
                layout.getChildAt(index - 1).requestFocus();
            }
        }
        return false;
    }

    @Override
    public void releaseResources() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
