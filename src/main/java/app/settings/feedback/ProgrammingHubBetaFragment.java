/*
 * Lists two beta-program links in a vertical RecyclerView, each with a title, subtitle, icon and
 * URL read from resources. The fragment acts as LinkAdapter's listener, so a tapped row comes back
 * to openLink, which passes the URL to the system as an ACTION_VIEW intent.
 */
package app.settings.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

import app.databinding.FragmentProgrammingHubBetaBinding;
import app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ProgrammingHubBetaFragment extends BaseFragment implements LinkAdapter.LinkClickListener {

    public FragmentProgrammingHubBetaBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_programming_hub_beta, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initViews() {
        List<ModelLink> items = new ArrayList<>();
        // ModelLink takes title, text, icon, then URL. LinkAdapter shows the first three, and
        // openLink uses the URL.
        items.add(new ModelLink(getString(R.string.google_play_store_beta), getString(R.string.get_beta_app_access), R.drawable.ic_settings_play_store, getString(R.string.url_store_beta)));
        items.add(new ModelLink(getString(R.string.facebook_beta_community), getString(R.string.join_facebook_community), R.drawable.ic_settings_fb, getString(R.string.url_fb_group)));

        binding.rvLinks.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rvLinks.setAdapter(new LinkAdapter(items, this));
    }

    public void openLink(ModelLink item) {
        String url = item.url;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException, and
        // this method does not catch it.
        startActivity(intent);
    }
}
