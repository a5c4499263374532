/*
 * Help request form that collects a phone number through a country-code picker bound to the phone
 * field, an email prefilled from the session, and an optional message. On send it checks the phone
 * first, then the email, and shows a recoloured snackbar for the first failure. If both pass, it
 * locks the buttons, shows progress and posts a ModelNeedHelp to the API. hideProgress reverses
 * the locking and is reachable by the NeedHelpCallback, which is given this activity.
 */
package com.torlania.java.modules.settings;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.settings.ModelNeedHelp;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.base.BaseActivity;
import app.util.CommonUtils;
import app.util.PrefsStore;
import app.databinding.ActivityNeedHelpBinding;
import app.settings.feedback.NeedHelpCallback;
import app.auth.signup.SessionManager;

public class NeedHelpActivity extends BaseActivity {

    public ActivityNeedHelpBinding binding;
    /**
     * Both values are refilled from the inputs on every send press, just before validation.
     */
    public String phoneNumber, email;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_need_help);
        // This binds the phone edit text to the picker, so getFormattedFullNumber and
        // isValidFullNumber read the number typed there.
        binding.phoneInput.registerCarrierNumberEditText(binding.phoneEditText);
        // The field stays empty when the session email is null or empty.
        binding.emailInput.setText(TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getEmail()) ? "" : SessionManager.getInstance().getLoginData().getEmail());

        binding.sendButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the view id is checked.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btnSend:
                phoneNumber = binding.phoneInput.getFormattedFullNumber();
                email = binding.emailInput.getText().toString();
                // The phone is checked before the email, so only one error shows per press even
                // when both are wrong.
                boolean validPhoneNumber = binding.phoneInput.isValidFullNumber();

                if (!validPhoneNumber) {
                    String errMsg = getString(R.string.err_invalid_phone);
                    // Snackbar
                    Snackbar snack = Snackbar.make(findViewById(android.R.id.content), errMsg, Snackbar.LENGTH_LONG);
                    // Customize Snackbar
                    View view = snack.getView();
                    // Recolours the snackbar to white text on the colorGrayBlue background.
                    TextView textView = view.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));

                    // Show Snackbar
                    snack.show();
                } else if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    String errMsg = getString(R.string.err_invalid_email);

                    // Snackbar
                    Snackbar snack = Snackbar.make(findViewById(android.R.id.content), errMsg, Snackbar.LENGTH_LONG);

                    // Customize Snackbar
                    View view = snack.getView();
                    TextView textView = view.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(getResources().getColor(R.color.colorGrayBlue));

                    // Show Snackbar
                    snack.show();
                } else {
                    // Close and send stay disabled while the request is in flight, so it cannot be
                    // sent twice. hideProgress enables them again.
                    binding.progressView.setVisibility(View.VISIBLE);
                    binding.closeButton.setEnabled(false);
                    binding.sendButton.setEnabled(false);
                    // The message is trimmed, and an empty user name is sent as an empty string.
                    ModelNeedHelp modelNeedHelp = new ModelNeedHelp(CommonUtils.isUserNameEmpty() ? "" : CommonUtils.getUserName(),
                            email, phoneNumber, TextUtils.isEmpty(binding.messageInput.getText().toString().trim()) ? "" : binding.messageInput.getText().toString().trim(),
                            "android", PrefsStore.getCurrentCountry());
                            // The request is sent asynchronously, and the callback holds this
                            // activity.
                            PhApplication.instance.getApi().needHelp(modelNeedHelp)
                                    .enqueue(new NeedHelpCallback(this));
                }
                break;
            case R.id.ivClose:
                finish();
                break;
        }
    }

    /**
     * Reverses everything the send branch locked: the progress view is hidden and both buttons are
     * enabled.
     */
    public void hideProgress() {
        binding.progressView.setVisibility(View.GONE);
        binding.closeButton.setEnabled(true);
        binding.sendButton.setEnabled(true);
    }

    @Override
    public void releaseResources() {

    }
}
