/*
 * Lists program names, narrows them by case-insensitive substring through ProgramFilter, and
 * highlights the last clicked row. A click hides the soft keyboard and adds a ProgramViewFragment
 * over the list fragment on the back stack. It also posts IndexedBundle 601 with false and moves
 * the highlight. ProgramFilter keeps the list that existed when getFilter was first called, and
 * each result replaces items. A row position and selectedPosition always refer to the list
 * currently shown.
 */
package program.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

import app.model.IndexedBundle;
import app.base.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProgramListAdapter extends RecyclerView.Adapter implements Filterable {

    public final LayoutInflater inflater;
    public ArrayList<String> items;
    /**
     * Index into the currently shown items. NO_POSITION means no row is highlighted.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public ProgramSelectListener selectListener;
    public ProgramFilter filter;

    public ProgramListAdapter(Context context, ArrayList<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Filter getFilter() {
        // Created once, capturing the current items. Because publishResults swaps in a new list
        // instead of changing this one, every query filters the full list. For example, typing
        // "sort" and then "so" still searches all names.
        if (filter == null) {
            filter = new ProgramFilter(items, this);
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;

        final String programName = items.get(position);
        viewHolder.nameView.setText(programName);

        // Both branches set the colour so that recycled views do not keep a stale highlight.
        if (selectedPosition == position) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView
                            .getContext(),
                    R.color.colorWhiteBlueLightestDN));
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView
                            .getContext(),
                    R.color.colorWhitePageBgDN));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_program, parent, false);
        return new ProgramViewHolder(view);
    }

    public static class ProgramFilter extends Filter {

        public final ProgramListAdapter adapter;
        public final ArrayList<String> originalItems;

        public ProgramFilter(ArrayList<String> originalItems, ProgramListAdapter adapter) {
            this.adapter = adapter;
            this.originalItems = originalItems;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final FilterResults results = new FilterResults();

            // An empty query hands back the original list itself, which restores every name.
            if (constraint.length() == 0) {
                results.count = originalItems.size();
                results.values = originalItems;
            } else {
                // Both sides are lowercased, so "Bub" matches "Bubble Sort".
                final String lowerCaseConstraint = constraint.toString().toLowerCase();
                final ArrayList<String> filteredItems = new ArrayList<>();
                for (int i = 0; i < originalItems.size(); i++) {
                    if (originalItems.get(i).toLowerCase().contains(lowerCaseConstraint)) {
                        filteredItems.add(originalItems.get(i));
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering runs on a worker thread, and this runs on the UI thread, so only
            // this step touches the adapter.
            adapter.items = (ArrayList<String>) results.values;
            // A selection made in the earlier list does not carry over.
            adapter.selectedPosition = RecyclerView.NO_POSITION;
            adapter.notifyDataSetChanged();
        }

    }

    public class ProgramViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public final TextView nameView;

        public ProgramViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.text_program_name);
            // The click handler is attached once per holder. The clicked row is resolved at click
            // time through getAdapterPosition.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ProgramSelectListener selectListener = ProgramListAdapter.this.selectListener;
            if (selectListener != null) {
                int adapterPosition = getAdapterPosition();
                // The listener must be a ProgramListFragment, because its activity, languageId and
                // language are read here.
                ProgramListFragment fragment = (ProgramListFragment) selectListener;
                Activity activity = fragment.activity;
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when some view has focus, since its window token is
                // needed.
                if (imm != null && imm.isActive() && activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }

                // The position refers to the list currently shown, which may be filtered
                final String selectedProgram = items.get(adapterPosition);
                final BaseActivity baseActivity = fragment.activity;
                final ProgramViewFragment viewFragment = ProgramViewFragment.newInstance(fragment.languageId,
                        fragment.language,
                        selectedProgram);
                // The transaction is skipped while the activity is finishing, but the event and
                // highlight below still run.
                if (!baseActivity.isFinishing()) {
                    // add plus hide keeps the list fragment alive with its filter and selection.
                    // The back stack entry lets a back press remove the viewer and show the list
                    // again.
                    baseActivity.getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.container_program, viewFragment, ProgramViewFragment.class.getSimpleName())
                            .hide(fragment)
                            .addToBackStack(ProgramListFragment.class.getSimpleName())
                            .commit();
                }
                // Uses the same event id that the list and viewer fragments post from
                // onHiddenChanged.
                EventBus.getDefault().post(new IndexedBundle(601, Boolean.FALSE));
                // The old row is rebound first to clear its highlight, then the new one. For
                // example, going from row 2 to row 5 rebinds rows 2 and 5 only.
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                notifyItemChanged(selectedPosition);
            }
        }

    }

    // Implemented by the program list fragment, which handles the clicks
    public interface ProgramSelectListener {

    }

}
