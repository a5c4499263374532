/*
 * Lists MCQ options and keeps their selection state. Each OptionItem is shared between options and
 * the items copy, so changes made in selectOption show through both lists. Binding reads each
 * item's selected, revealed, correct and enabled flags to choose the row background and whether
 * the row is enabled. A row click goes to selectOption, which redraws every row and then reports
 * the tapped item to the listener.
 */
package app.interaction.components.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.components.interaction.common.views.MCQOptionView;
import com.torlania.java.models.course.InteractionContentData;

import cpp.programming.R;

import app.common.GlideApp;
import app.interaction.components.common.InteractionType;
import app.interaction.components.common.OptionItem;
import app.interaction.components.common.adapter.OptionSelectionHost.OptionSelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the options of an MCQ as text or image rows. A tap selects the option (single-select
 * clears the others) and tells the listener. Revealed options show whether they are correct.
 */
public class McqOptionAdapter extends RecyclerView.Adapter<McqOptionAdapter.OptionViewHolder> {

    private static final int COLOR_DEFAULT = 0xFFFFFFFF;
    private static final int COLOR_SELECTED = 0xFFBBDEFB;
    private static final int COLOR_CORRECT = 0xFFC8E6C9;
    private static final int COLOR_WRONG = 0xFFFFCDD2;

    public final InteractionContentData content;
    public final List<OptionItem> options;
    public final List<OptionItem> items;
    public final OptionSelectionListener listener;

    public McqOptionAdapter(InteractionContentData content, ArrayList<OptionItem> options, OptionSelectionListener listener) {
        this.content = content;
        this.options = options;
        // Shallow copy: the list is new, but the OptionItem objects are the same ones held by
        // options.
        this.items = new ArrayList<>(options);
        this.listener = listener;
    }

    public boolean isSingleSelect() {
        // A null type counts as single-select. Any type other than the MCQSS value, such as
        // "MCQMS", gives multi-select.
        return content.getType() == null || content.getType().equals(InteractionType.TYPE_MCQSS.value);
    }

    public boolean isImageOption() {
        // The constant is compared first, so a null option type simply means text options.
        return MCQOptionView.OptionType.IMAGE.value.equals(content.getOptionType());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_mcq_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        OptionItem item = items.get(position);
        if (isImageOption()) {
            holder.textOption.setVisibility(View.GONE);
            holder.imageOption.setVisibility(View.VISIBLE);
            // For image options, the item's text is the image source handed to Glide.
            GlideApp.with(holder.imageOption.getContext()).load(item.text).into(holder.imageOption);
        } else {
            holder.imageOption.setVisibility(View.GONE);
            holder.textOption.setVisibility(View.VISIBLE);
            holder.textOption.setText(item.text);
        }
        // The revealed state overrides selection. A correct option shows COLOR_CORRECT whether it
        // was picked or not, a selected wrong one shows COLOR_WRONG, and an unselected wrong one
        // keeps COLOR_DEFAULT. For example, selected true, revealed true and correct false gives
        // COLOR_WRONG.
        int color = item.selected ? COLOR_SELECTED : COLOR_DEFAULT;
        if (item.revealed) {
            if (item.correct) {
                color = COLOR_CORRECT;
            } else if (item.selected) {
                color = COLOR_WRONG;
            }
        }
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setEnabled(item.enabled);
    }

    public void selectOption(int position) {
        // Guards against a holder without a position, where getAdapterPosition returns
        // RecyclerView.NO_POSITION (-1), and against any index past the list.
        if (position < 0 || position >= items.size()) {
            return;
        }
        OptionItem item = items.get(position);
        if (!item.enabled) {
            return;
        }
        if (isSingleSelect()) {
            // In single-select, tapping the second of three options leaves selected as false,
            // true, false. Tapping it again keeps it selected.
            for (OptionItem other : items) {
                other.selected = other == item;
            }
        } else {
            // In multi-select, only the tapped option is toggled, so a second tap clears it.
            item.selected = !item.selected;
        }
        // Every row is redrawn, because a single-select tap may have cleared other rows.
        notifyDataSetChanged();
        if (listener != null) {
            // The listener gets the tapped item after the change, including when a multi-select
            // tap has just unselected it.
            listener.onStateChanged(item);
        }
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public final TextView textOption;
        public final ImageView imageOption;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            textOption = itemView.findViewById(R.id.text_mcq_option);
            imageOption = itemView.findViewById(R.id.image_mcq_option);
            itemView.setOnClickListener(v -> selectOption(getAdapterPosition()));
        }
    }
}
