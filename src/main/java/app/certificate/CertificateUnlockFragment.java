/*
 * Congratulation screen that leads to generating the real certificate. initViews greets the
 * logged-in user and fills the completion text from the "currTitle" argument. On unlock, if no
 * user name is stored, a non-cancelable bottom sheet asks for one, with its continue, close and
 * show events handled by CertificateActivity. Otherwise the certificate container is replaced with
 * a CertificateFragment built from the activity's modelLanguage and the stored name.
 */
package app.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import cpp.programming.R;

import app.base.BaseFragment;
import app.util.PrefsStore;
import app.databinding.FragmentCertificateUnlockBinding;
import app.auth.signup.SessionManager;

import java.util.Objects;

public class CertificateUnlockFragment extends BaseFragment implements View.OnClickListener {

    public FragmentCertificateUnlockBinding binding;

    public CertificateUnlockFragment() {
    }


    @Override
    public void initViews() {
        binding.buttonUnlock.setOnClickListener(this);

        // Without login data the congratulation text stays as the layout defines it.
        if (SessionManager.getInstance().getLoginData() != null) {
            binding.textCongratulations.setText(String.format(getString(R.string.congratulations_user),
                    SessionManager.getInstance().getLoginData().getName()));
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("currTitle");
            // A missing "currTitle" leaves title null, which String.format prints as the text
            // "null".
            binding.textCompleted.setText(String.format(getString(R.string.you_have_successfully_completed), title));

        }
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void onClick(View v) {
        // Matches by view identity, so only the bound unlock button reaches this code.
        if (v == binding.buttonUnlock) {
            CertificateActivity activity = (CertificateActivity) Objects.requireNonNull(getActivity());
            String name = PrefsStore.getUserName();
            if (TextUtils.isEmpty(name)) {
                // No stored name yet: ask for it in a bottom sheet
                View sheetView = activity.getLayoutInflater().inflate(R.layout.bs_unlock_name, null);
                BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.StyleBottomSheetDialog);
                // Back presses and outside taps are ignored, so the sheet closes only through the
                // activity's continue or close handlers.
                dialog.setCancelable(false);
                dialog.setContentView(sheetView);
                // The sheet's parent exists only after setContentView, which is why this follows
                // it; the peek height opens the sheet tall enough to show the name field and
                // button.
                BottomSheetBehavior.from((View) sheetView.getParent())
                        .setPeekHeight(activity.getResources().getDimensionPixelSize(R.dimen.dimen_460));
                ImageView imageClose = sheetView.findViewById(R.id.image_close);
                EditText editName = sheetView.findViewById(R.id.edt_name);
                sheetView.findViewById(R.id.button_continue)
                        .setOnClickListener(view -> activity.onContinueClick(editName, dialog, view));
                imageClose.setOnClickListener(view -> activity.onCloseClick(dialog, view));
                dialog.setOnShowListener(dialogInterface -> activity.onSheetShown(dialogInterface));
                // Skips showing a window for an activity that is already finishing.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
            } else {
                ModelLanguage language = activity.modelLanguage;
                // With no selected language the click does nothing.
                if (language != null) {
                    activity.replaceFragment(R.id.container_certificate,
                            CertificateFragment.newInstance(language.getLanguageId(), activity.modelLanguage.getName(), name));
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_unlock, container, false);
        return binding.getRoot();

    }
}
