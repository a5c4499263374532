/*
 * Lists subtopic names as plain bullet rows inside an expanded topic row, with no click handling.
 * Each row is inflated from the bullet layout and given a fixed background colour and vertical
 * padding when its holder is created; binding only sets the title text.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.ModelSubtopic;

import cpp.programming.R;

import java.util.List;

public class SubtopicAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelSubtopic> subtopics;

    public SubtopicAdapter(Context context, List<ModelSubtopic> subtopics) {
        this.context = context;
        this.subtopics = subtopics;
    }

    @Override
    public int getItemCount() {
        return subtopics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubtopicViewHolder viewHolder = (SubtopicViewHolder) holder;
        // Only the name changes per position; the colour and padding are set once per holder.
        ModelSubtopic subtopic = subtopics.get(position);
        viewHolder.title.setText(subtopic.getSubtopicName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.row_course_bullet_item, parent, false);
        // The colour is looked up from the row's own context, so it follows that context's
        // resources.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorBannerCardBgDN));
        return new SubtopicViewHolder(itemView);
    }

    public class SubtopicViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public SubtopicViewHolder(View itemView) {
            super(itemView);
            // The 10 is in raw pixels, not dp, so the spacing on screen varies with display
            // density.
            itemView.setPadding(0, 10, 0, 10);
            title = itemView.findViewById(R.id.tvTitle);
        }
    }
}
