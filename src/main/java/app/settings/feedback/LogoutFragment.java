/*
 * Shows a farewell screen that greets the signed-in user by name and offers two buttons. Logout
 * posts event 201 for whichever subscriber handles it. Cancel closes the hosting activity. Data
 * binding supplies both the views and the click routing.
 */
package app.settings.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.auth.signup.SessionManager;
import app.databinding.FragmentLogoutBinding;
import app.model.IndexedBundle;
import app.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class LogoutFragment extends BaseFragment implements View.OnClickListener {

    public FragmentLogoutBinding binding;

    @Override
    public void setupToolbar() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_logout, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.setListener(this);
        // getLoginData() is dereferenced directly, so the screen needs SessionManager to hold
        // login data when it opens.
        binding.txtUserName.setText(String.format("Bye! %s", SessionManager.getInstance().getLoginData().getName()));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Logout only posts IndexedBundle(201) through EventBus. Nothing is cleared in
        // this fragment.
        if (view == binding.btnLogout) {
            EventBus.getDefault().post(new IndexedBundle(201));
        } else if (view == binding.btnCancel) {
            // getActivity() returns null once the fragment is detached, and then cancel does
            // nothing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
