/*
 * Shows a list of ModelProfilePicture items in a RecyclerView. Each row gets an image chosen by
 * the item's avatar number, a caption that counts from one, and a tick when the item is marked
 * selected. Binding a selected item records its position in the static selectedPosition. A tap
 * clears that item's flag, marks the tapped item, rebinds every row and, when a listener is set,
 * writes the tapped position into it as a ProfileActivity.
 */
package app.auth.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RowAvatarBinding;

import com.torlania.java.models.settings.profile.ModelProfilePicture;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import cpp.programming.R;

import java.util.List;
import java.util.Locale;

public class AvatarAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares it. It starts at 0, is set while binding and is
     * read by selectAvatar to find the item to unmark.
     */
    public static int selectedPosition = 0;
    /**
     * The selection flags are changed on these same objects, so the caller's list sees the
     * changes.
     */
    public final List<ModelProfilePicture> avatars;
    public final LayoutInflater inflater;
    public AvatarSelectListener listener;

    public AvatarAdapter(Context context, List<ModelProfilePicture> avatars, AvatarSelectListener listener) {
        this.avatars = avatars;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates AvatarViewHolder instances.
        final AvatarViewHolder holder = (AvatarViewHolder) viewHolder;
        final ModelProfilePicture avatarData = avatars.get(position);
        if (avatarData.isSelected()) {
            // Only rows that get bound update this, so it holds the last selected item the list
            // has shown.
            selectedPosition = holder.getAdapterPosition();
            holder.binding.imgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.binding.imgSelected.setVisibility(View.INVISIBLE);
        }

        // The caption counts from one: position 0 reads "Avatar 1".
        holder.binding.txtAvatar.setText(String.format(Locale.getDefault(), "Avatar %d", holder.getAdapterPosition() + 1));
        // The avatar string must parse as an integer, or parseInt throws NumberFormatException.
        // Values 0 to 2 pick one of three drawables; any other number leaves the image view
        // unchanged, so a recycled row keeps its previous image.
        switch(Integer.parseInt(avatarData.getAvatar())) {
            case 0:
                holder.binding.imgAvatar.setImageResource(R.drawable.ic_profile_1);
                break;
            case 1:
                holder.binding.imgAvatar.setImageResource(R.drawable.ic_profile_2);
                break;
            case 2:
                holder.binding.imgAvatar.setImageResource(R.drawable.ic_profile_3);
                break;
            default:
                break;
        }
        // The lambda keeps the position given to this bind call, not a position read at click
        // time.
        holder.itemView.setOnClickListener((v) -> {
            selectAvatar(position, holder, v);
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AvatarViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_avatar, parent, false));
    }

    /**
     * Unmarks the item at selectedPosition, marks the tapped one, and rebinds every row with
     * notifyDataSetChanged, which moves the tick and resets selectedPosition. Tapping the item
     * that is already selected clears its flag and then sets it again, so it stays selected.
     */
    public void selectAvatar(int position, AvatarViewHolder holder, View v) {
        avatars.get(selectedPosition).setSelected(false);
        avatars.get(position).setSelected(true);
        notifyDataSetChanged();
        AvatarSelectListener listener = this.listener;
        // The listener is cast to ProfileActivity so its selectedAvatarPosition field can be set;
        // the interface itself declares no methods.
        if (listener != null) {
            ((ProfileActivity) listener).selectedAvatarPosition = position;
        }
    }

    /**
     * Declares no methods; the adapter only checks it for null and casts it.
     */
    public interface AvatarSelectListener {

    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. It keeps the row binding so
     * binding can reach the views directly.
     */
    public class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final RowAvatarBinding binding;

        public AvatarViewHolder(RowAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
