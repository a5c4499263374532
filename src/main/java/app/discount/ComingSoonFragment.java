/*
 * Shows a static coming-soon screen with a single notify button; a tap shows a long snackbar,
 * raised above the navigation bar, saying the user will be notified.
 */
package app.discount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.util.SnackbarUtils;
import app.databinding.FragmentComingSoonBinding;
import app.base.BaseFragment;

public class ComingSoonFragment extends BaseFragment {

    public FragmentComingSoonBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because initViews reads the button from it, so it must be
        // set before initViews runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coming_soon, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initViews() {
        binding.btnNotify.setOnClickListener(v -> {
            // The margin equals the navigation bar height, which keeps the snackbar above that
            // bar.
            SnackbarUtils.showSnackbarWithMargin(activity, "You will be notified when course gets added", Snackbar.LENGTH_LONG, SnackbarUtils.getNavigationBarHeight(activity));
        });
    }

}
