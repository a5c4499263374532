/*
 * Loads the programs for the language held in the activity-scoped CourseViewModel and shows them
 * as a two-column grid of category cells. Clicking a cell opens ProgramDetailActivity with the
 * language id, the language name and that cell's category. The search button opens
 * SearchProgramActivity for the same language. initViews uses binding, so onCreateView must have
 * inflated it before initViews runs.
 */
package program.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.modules.course.programs.ProgramDetailActivity;
import com.torlania.java.modules.course.programs.SearchProgramActivity;

import cpp.programming.R;

import app.base.BaseFragment;
import app.databinding.FragmentProgramCategoryListBinding;
import app.data.realm.ProgramRepository;
import app.discount.CourseViewModel;

import io.realm.Realm;

import java.util.List;

public class ProgramCategoryFragment extends BaseFragment {

    public FragmentProgramCategoryListBinding binding;
    public CourseViewModel viewModel;
    public List<ModelProgram> programs;

    @Override
    public void initViews() {
        // Scoping the provider to the activity returns the same CourseViewModel the activity and
        // its other fragments use, so languageId is the value they set.
        viewModel = new ViewModelProvider(activity).get(CourseViewModel.class);

        // Prepare data
        final ProgramRepository programRepository = new ProgramRepository(Realm.getDefaultConfiguration());
        programs = programRepository.getProgramsByLanguage(viewModel.languageId);

        // Load categories
        if (programs != null && programs.size() > 0) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            final CategoryAdapter adapter = new CategoryAdapter(activity, programs);
            binding.recyclerView.setAdapter(adapter);
            // CategoryAdapter attaches click handlers only if this listener exists when a row
            // binds, so it has to be set here alongside the adapter.
            adapter.categoryListener = position -> onCategoryClick(adapter, position);
        }

        // Search program
        binding.searchButton.setOnClickListener(this::onSearchClick);
    }

    public void onSearchClick(View v) {
        activity.startActivity(SearchProgramActivity.createIntent(activity,
                viewModel.languageId,
                viewModel.getLanguageName()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_program_category_list,
                container,
                false);
        return binding.getRoot();
    }

    /**
     * The position indexes the same list the grid shows. For example, tapping the second cell
     * (position 1) sends the category of programs.get(1).
     */
    public void onCategoryClick(CategoryAdapter adapter, int position) {
        Intent intent = new Intent(activity, ProgramDetailActivity.class);
        intent.putExtra("languageId", viewModel.languageId);
        intent.putExtra("language", viewModel.getLanguageName());
        intent.putExtra("category", adapter.programs.get(position).getCategory());
        startActivity(intent);
    }

    /**
     * The fragment sets up no toolbar of its own.
     */
    @Override
    public void setupToolbar() {

    }

}
