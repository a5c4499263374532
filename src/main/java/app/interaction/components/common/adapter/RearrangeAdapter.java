/*
 * Displays rearrange items as text rows in the order of items. items is a separate list built from
 * options, so reordering it leaves options in its starting order, while both lists share the same
 * ArrangeItem objects. Binding colours each row from its revealed and correct flags. The view
 * holder only looks up the text view and sets no click handling.
 */
package app.interaction.components.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

import app.interaction.components.common.ArrangeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of a rearrange interaction in their current order. options keeps the original
 * order and items the arranged one. Revealed items show whether they are in place.
 */
public class RearrangeAdapter extends RecyclerView.Adapter<RearrangeAdapter.ArrangeViewHolder> {

    private static final int COLOR_DEFAULT = 0xFFFFFFFF;
    private static final int COLOR_CORRECT = 0xFFC8E6C9;
    private static final int COLOR_WRONG = 0xFFFFCDD2;

    public final List<ArrangeItem> options;
    public final List<ArrangeItem> items;

    public RearrangeAdapter(List<ArrangeItem> options) {
        this.options = options;
        // New list over the same objects: moving entries in items does not move them in options,
        // but flag changes on an item show in both lists.
        this.items = new ArrayList<>(options);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ArrangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArrangeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rearrange_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArrangeViewHolder holder, int position) {
        ArrangeItem item = items.get(position);
        holder.textOption.setText(item.text);
        int color = COLOR_DEFAULT;
        // Unrevealed rows stay COLOR_DEFAULT whatever their correct flag. Once revealed, a correct
        // item gets COLOR_CORRECT and any other gets COLOR_WRONG.
        if (item.revealed) {
            color = item.correct ? COLOR_CORRECT : COLOR_WRONG;
        }
        holder.itemView.setBackgroundColor(color);
    }

    public class ArrangeViewHolder extends RecyclerView.ViewHolder {

        public final TextView textOption;

        public ArrangeViewHolder(@NonNull View itemView) {
            super(itemView);
            textOption = itemView.findViewById(R.id.text_arrange_option);
        }
    }
}
