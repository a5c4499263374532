/*
 * Shows the names of one language's programs, either all of them or one category, sorted by name,
 * in a ProgramListAdapter that reports clicks back to this fragment. Arguments from newInstance
 * are read in onCreate and used by initViews. While resumed, the fragment is registered on
 * EventBus and applies each ProgramSearchEvent as the list filter. Each change in its hidden state
 * is posted as IndexedBundle 601.
 */
package program.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.models.course.programs.ModelProgram;

import cpp.programming.R;

import app.model.IndexedBundle;
import app.base.BaseFragment;
import app.databinding.FragmentProgramListBinding;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramListFragment extends BaseFragment implements ProgramListAdapter.ProgramSelectListener {

    public FragmentProgramListBinding binding;

    public ProgramListAdapter adapter;
    public int languageId;
    public String language;
    public String category;

    public ArrayList<String> programNames;

    /**
     * The "category" argument is compared with "all" in initViews. Any other value must match a
     * stored category exactly.
     */
    public static ProgramListFragment newInstance(int languageId, String language, String category) {
        // These keys must match the ones read back in onCreate.
        Bundle bundle = new Bundle();
        bundle.putInt("languageId", languageId);
        bundle.putString("language", language);
        bundle.putString("category", category);

        ProgramListFragment fragment = new ProgramListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, category stays null and initViews cannot compare it, so the fragment
        // has to be created through newInstance.
        if (getArguments() != null) {
            languageId = getArguments().getInt("languageId");
            language = getArguments().getString("language");
            category = getArguments().getString("category");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_program_list,
                container,
                false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        final RealmConfiguration configuration = Realm.getDefaultConfiguration();
        final Realm realm = Realm.getInstance(configuration);
        final List<ModelProgram> programList;
        // The "all" category lists every program of the language
        if (category.equalsIgnoreCase("all")) {
            // copyFromRealm detaches the results so they stay readable after realm.close() below.
            programList = realm.copyFromRealm(realm.where(ModelProgram.class)
                    .equalTo("language_id", languageId)
                    .sort("name", Sort.ASCENDING)
                    .findAll());
        } else {
            programList = realm.copyFromRealm(realm.where(ModelProgram.class)
                    .equalTo("language_id", languageId)
                    .equalTo("category", category)
                    .sort("name", Sort.ASCENDING)
                    .findAll());
        }
        realm.close();
        programNames = new ArrayList<>();
        // Only names are kept. ProgramViewFragment looks the program up again by language id and
        // name.
        for (int i = 0; i < programList.size(); i++) {
            programNames.add(programList.get(i).getName());
        }

        adapter = new ProgramListAdapter(activity, programNames);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter casts this listener back to ProgramListFragment when a row is clicked.
        adapter.selectListener = this;
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume, so events posted while paused are not
        // delivered.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts true when the list is shown again and false when it is hidden, the opposite sign
        // of ProgramViewFragment's post.
        EventBus.getDefault().post(new IndexedBundle(601, !hidden));
    }

    /**
     * Delivered on the main thread, where the adapter and its filter live.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProgramSearchEvent searchEvent) {
        // A null query is ignored. An empty one restores the full list through ProgramFilter. The
        // adapter must already exist from initViews.
        if (searchEvent.query != null) {
            adapter.getFilter().filter(searchEvent.query);
        }
    }

    @Override
    public void setupToolbar() {

    }

}
