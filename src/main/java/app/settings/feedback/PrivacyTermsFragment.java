/*
 * Screen with two rows that open the privacy policy and the terms of use in a Custom Tab, with
 * addresses taken from string resources. Data binding sends row clicks to onClick, which maps the
 * row id to its URL and passes it to openUrl.
 */
package app.settings.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.util.CustomTabFallback;
import app.databinding.FragmentPrivacyTermsBinding;
import app.util.CustomTabHelper;
import app.base.BaseFragment;

public class PrivacyTermsFragment extends BaseFragment implements View.OnClickListener {

    public FragmentPrivacyTermsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_terms, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initViews() {
        // Clicks from the layout reach onClick only once this listener is set on the binding.
        binding.setListener(this);
    }

    /**
     * Opens the URL in a Custom Tab with default styling. A CustomTabFallback is handed to
     * CustomTabHelper.openCustomTab as the alternative path.
     */
    public final void openUrl(String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .build();
        CustomTabHelper.openCustomTab(activity, customTabsIntent, Uri.parse(url), new CustomTabFallback());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Ids other than the two rows match no case, so those clicks do nothing here beyond what
        // the base class already did.
        switch (v.getId()) {
            case R.id.rlPrivacy:
                openUrl(getString(R.string.url_privacy));
                break;

            case R.id.rlTerms:
                openUrl(getString(R.string.url_terms));
                break;
        }
    }
}
