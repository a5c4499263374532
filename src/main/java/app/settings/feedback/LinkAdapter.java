/*
 * Shows a list of ModelLink entries as rows with a title, text and icon, and sends a tapped row's
 * item back to ProgrammingHubBetaFragment.openLink. The list and listener are stored as given. The
 * tapped item is looked up by adapter position when the click happens.
 */
package app.settings.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter {

    public final List<ModelLink> items;
    public final LinkClickListener listener;

    /**
     * The click handler casts the listener to ProgrammingHubBetaFragment, so that fragment is the
     * listener type this adapter works with.
     */
    public interface LinkClickListener {

    }

    public LinkAdapter(List<ModelLink> items, LinkClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds LinkViewHolder instances, so this cast matches every
        // holder the adapter receives.
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        ModelLink modelLink = items.get(position);
        linkViewHolder.titleView.setText(modelLink.title);
        linkViewHolder.textView.setText(modelLink.text);
        linkViewHolder.linkIcon.setImageResource(modelLink.iconResId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beta_list, parent, false));
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView textView;
        public final ImageView linkIcon;

        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);

            // The listener is set once per holder and reads the position at tap time, so a
            // recycled holder opens the item it currently shows. A null listener makes taps do
            // nothing.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    ((ProgrammingHubBetaFragment) listener).openLink(items.get(getAdapterPosition()));
                }
            });

            titleView = itemView.findViewById(R.id.txt_title);
            textView = itemView.findViewById(R.id.txt_text);
            linkIcon = itemView.findViewById(R.id.img_link);
        }
    }
}
