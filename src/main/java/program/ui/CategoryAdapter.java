/*
 * Shows one grid cell per program, with the program's category as its label and its icon loaded
 * through the base class's loadImage. Because there is one row per program, two programs with the
 * same category give two cells with that label. A click goes to CategoryViewHolder.onItemClick.
 * When highlightSelected is on, it records the clicked category and redraws every row so that only
 * matching cells get the selected card background. It then reports the row position, not the
 * category, to categoryListener.
 */
package program.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.programs.ModelProgram;

import cpp.programming.R;

import app.base.BaseImageAdapter;
import app.common.CategorySelectListener;
import app.databinding.RowProgramCategoryBinding;

import java.util.List;

public class CategoryAdapter extends BaseImageAdapter {

    public final List<ModelProgram> programs;
    public CategorySelectListener categoryListener;
    /**
     * Compared case-insensitively with each row's category, and read only while highlightSelected
     * is true.
     */
    public String selectedCategory = "";
    public boolean highlightSelected;

    public CategoryAdapter(Context context, List<ModelProgram> programs) {
        super(context);
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        final ModelProgram program = programs.get(position);
        viewHolder.binding.categoryText.setText(program.getCategory());
        // The listener is checked when a row is bound, so a row bound before it is assigned gets
        // no click handler until it is bound again.
        if (categoryListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                viewHolder.onItemClick(program, v);
            });
        }
        loadImage(program.getIconName(),
                viewHolder.binding.iconLayout.imageIcon,
                viewHolder.binding.iconLayout.viewLoading);

        // Both branches set the background because recycled row views would otherwise keep the
        // previous row's highlight.
        if (highlightSelected && program.getCategory().equalsIgnoreCase(selectedCategory)) {
            viewHolder.binding.card.setBackgroundResource(R.drawable.drawable_pro_card_selected);
        } else {
            viewHolder.binding.card.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorBlueAshBg));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final RowProgramCategoryBinding rowBinding = DataBindingUtil
                .inflate(inflater, R.layout.row_program_category, parent, false);
        return new CategoryViewHolder(rowBinding);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final RowProgramCategoryBinding binding;

        public CategoryViewHolder(RowProgramCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onItemClick(ModelProgram category, View v) {
            // notifyDataSetChanged rebinds every row, so the old cell loses its highlight and each
            // cell whose category matches gains it.
            if (highlightSelected) {
                selectedCategory = category.getCategory();
                notifyDataSetChanged();
            }
            // Callers turn this position back into a program by indexing programs.
            categoryListener.onCategorySelected(getAdapterPosition());
        }
    }
}
