/*
 * Shows each program's name and category. A click passes the row position, through the holder, to
 * the listener's onCategorySelected, and the caller indexes programs with it to find the program.
 */
package program.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.programs.ModelProgram;

import cpp.programming.R;

import app.common.CategorySelectListener;
import app.databinding.RowSearchProgramItemBinding;

import java.util.List;

public class SearchProgramAdapter extends RecyclerView.Adapter {

    public final List<ModelProgram> programs;
    public final Context context;
    public CategorySelectListener listener;

    public SearchProgramAdapter(Context context, List<ModelProgram> programs) {
        this.context = context;
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SearchProgramViewHolder viewHolder = (SearchProgramViewHolder) holder;
        final ModelProgram program = programs.get(position);
        // Captured at bind time, so a listener assigned later reaches only rows bound afterwards.
        // The listener must be set before rows bind, because a click calls it without a null
        // check.
        final CategorySelectListener listener = this.listener;
        viewHolder.binding.programNameView.setText(program.getName());
        viewHolder.binding.categoryView.setText(program.getCategory());
        // The handler is reset on every bind, so a recycled view uses the listener current at its
        // latest bind.
        viewHolder.itemView.setOnClickListener(v -> viewHolder.onItemClick(listener, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final RowSearchProgramItemBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.row_search_program_item, parent, false);
        return new SearchProgramViewHolder(binding);
    }

    public class SearchProgramViewHolder extends RecyclerView.ViewHolder {

        public final RowSearchProgramItemBinding binding;

        public SearchProgramViewHolder(RowSearchProgramItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onItemClick(CategorySelectListener listener, View v) {
            // The position is read at click time, so it reflects the row's current place in the
            // list.
            listener.onCategorySelected(getAdapterPosition());
        }

    }

}
