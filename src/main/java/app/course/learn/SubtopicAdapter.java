/*
 * Lists one course's subtopics, queried from Realm in ascending sequence order, as nested rows
 * inside a course row. A subtopic that is being learned but not yet visited gets the large ongoing
 * card, with gradient, duration and a start or continue action. Every other subtopic gets the
 * small row. getItemViewType records the ongoing index for OngoingSubtopicScrollListener, and
 * binding an ongoing row publishes its subtopic as the app's current subtopic. Taps reach listener
 * with the course key, the subtopic key, both links and the row position.
 */
package app.course.learn;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import cpp.programming.R;

import app.databinding.RowCourseLearnSubtopicItemBinding;
import app.databinding.RowCourseLearnSubtopicOngoingItemBinding;
import app.enums.ItemType;
import app.util.DrawableUtils;

import io.realm.RealmList;
import io.realm.Sort;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SubtopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<ModelSubtopic> subtopics;
    public final ModelCourse course;

    public SubtopicClickListener listener;

    /**
     * Both gradients are built once from the app gradient. Both stay null when it is unset, and
     * the ongoing card then keeps its layout backgrounds.
     */
    public GradientDrawable topGradient = null;
    public GradientDrawable bottomGradient = null;

    /**
     * Written as a side effect of getItemViewType, so it holds the last ongoing row RecyclerView
     * asked about. Stays NO_POSITION until then. OngoingSubtopicScrollListener reads it.
     */
    public int ongoingPosition = RecyclerView.NO_POSITION;

    public interface SubtopicClickListener {
        void onSubtopicClick(String courseKey, String topicKey, String youtubeLink, String videoLink, int position);
    }

    /**
     * Parallel to subtopicIconsBig: one index picks the same icon in both sizes, so the two arrays
     * must have the same length.
     */
    public final int[] subtopicIcons = new int[]{
            R.drawable.ic_subtopic_programming,
            R.drawable.ic_subtopic_programming_used,
            R.drawable.ic_subtopic_what_is_programming,
            R.drawable.ic_subtopic_programming_java,
            R.drawable.ic_subtopic_learn_programming
    };
    public final int[] subtopicIconsBig = new int[]{
            R.drawable.ic_subtopic_programming_big,
            R.drawable.ic_subtopic_programming_used_big,
            R.drawable.ic_subtopic_what_is_programming_big,
            R.drawable.ic_subtopic_programming_java_big,
            R.drawable.ic_subtopic_learn_programming_big
    };

    public SubtopicAdapter(Context context, ModelCourse course) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.course = course;

        if (PhApplication.instance.backgroundGradient != null) {
            BackgroundGradient backgroundGradient = PhApplication.instance.backgroundGradient;
            topGradient = DrawableUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor());
            bottomGradient = DrawableUtils.createColorDrawable(backgroundGradient.getBottomcolor());
        }

        // A Realm query works only on a managed list, so an unmanaged list throws before the sort
        // is built.
        RealmList<ModelSubtopic> modelSubtopics = course.getModelSubtopics();
        if (!modelSubtopics.isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        // A live Realm result, smallest sequence first.
        this.subtopics = modelSubtopics
                .where()
                .sort("sequence", Sort.ASCENDING)
                .findAll();
    }

    @Override
    public int getItemCount() {
        if (subtopics == null) {
            return 0;
        }
        return subtopics.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every subtopic that is learning and not visited gets the ongoing layout, not only the
        // first such subtopic.
        ModelSubtopic item = subtopics.get(position);
        if (item.isLearning() && !item.isVisited()) {
            ongoingPosition = position;
            return ItemType.ITEM_ONGOING.value;
        } else {
            return ItemType.ITEM.value;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ModelSubtopic modelSubtopic = subtopics.get(position);
        if (holder instanceof OngoingSubtopicViewHolder) {
            OngoingSubtopicViewHolder ongoingHolder = (OngoingSubtopicViewHolder) holder;
            // topGradient and bottomGradient are set together, so checking one covers both.
            if (topGradient != null) {
                ongoingHolder.binding.layoutCard.setBackground(topGradient);
                ongoingHolder.binding.layoutBottom.setBackground(bottomGradient);
            }
            ongoingHolder.binding.textTitle.setText(modelSubtopic.getSubtopicName());

            // A new HeightLogger is added on every bind. Each one removes itself after a single
            // layout pass.
            ongoingHolder.binding.layoutCard.getViewTreeObserver().addOnGlobalLayoutListener(new HeightLogger(ongoingHolder));

            TextView subtopicDuration = ongoingHolder.binding.textDuration;
            // getTime is in seconds, and toMinutes drops the remainder: 150 seconds shows as 2
            // minutes and 59 seconds as 0.
            subtopicDuration.setText(String.format(context.getString(R.string.text_min_duration), TimeUnit.SECONDS.toMinutes(modelSubtopic.getTime())));

            // The adapter position at bind time picks the icon, and getIconRes treats NO_POSITION
            // like the first row.
            ongoingHolder.binding.imageIcon.setImageResource(getIconRes(true, ongoingHolder.getAdapterPosition(), !TextUtils.isEmpty(modelSubtopic.getYouTubeLink())));
            ongoingHolder.itemView.setOnClickListener(v -> ongoingHolder.onItemClick(modelSubtopic, v));
            ongoingHolder.binding.buttonAction.setOnClickListener(v -> ongoingHolder.onButtonClick(modelSubtopic, v));
            // Only the subtopic first in sequence says start. An ongoing row further down says
            // continue.
            ongoingHolder.binding.textAction.setText(ongoingHolder.getAdapterPosition() == 0
                    ? context.getString(R.string.action_start)
                    : context.getString(R.string.action_continue));

            // The ongoing row bound most recently becomes the app's current subtopic.
            PhApplication.instance.currentSubtopic = modelSubtopic;
        } else {
            SubtopicViewHolder subtopicViewHolder = (SubtopicViewHolder) holder;
            subtopicViewHolder.binding.textTitle.setText(modelSubtopic.getSubtopicName());
            subtopicViewHolder.binding.imageIcon.setImageResource(getIconRes(false, subtopicViewHolder.getAdapterPosition(), !TextUtils.isEmpty(modelSubtopic.getYouTubeLink())));
            subtopicViewHolder.itemView.setOnClickListener(v -> subtopicViewHolder.onItemClick(modelSubtopic, v));
        }

    }

    /**
     * A non-empty YouTube link gets the video icon in the requested size. Otherwise position 0 and
     * NO_POSITION (-1) use icon 0, the last row uses icon 4, and the rows between follow position
     * % 3 + 1. Example for 8 rows: positions 1 to 6 give 2, 3, 1, 2, 3, 1, and position 7 gives 4.
     * A one-row list is matched by position 0 first and gets icon 0.
     */
    private int getIconRes(boolean isBig, int position, boolean isYoutube) {

        int res;
        int iconIndex;
        if (isYoutube) {
            res = isBig
                    ? R.drawable.ic_subtopic_video_big
                    : R.drawable.ic_subtopic_video_small;
        } else {
            // First and last rows get fixed icons, the rows between cycle through the middle ones
            if (position == 0) {
                iconIndex = 0;
            } else if (position == -1) {
                iconIndex = 0;
            } else if (position == getItemCount() - 1) {
                iconIndex = subtopicIcons.length - 1;
            } else {
                iconIndex = position % (subtopicIcons.length - 2) + 1;
                if (iconIndex == 0) iconIndex += 1;
            }
            res = isBig
                    ? subtopicIconsBig[iconIndex]
                    : subtopicIcons[iconIndex];
        }
        return res;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The codes must match those from getItemViewType. Any code other than the ongoing one
        // gets the small row.
        if (viewType == ItemType.ITEM_ONGOING.value) {
            return new OngoingSubtopicViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_course_learn_subtopic_ongoing_item, parent, false));
        } else {
            return new SubtopicViewHolder(DataBindingUtil.inflate(inflater, R.layout.row_course_learn_subtopic_item, parent, false));
        }
    }

    public class SubtopicViewHolder extends RecyclerView.ViewHolder {

        public final RowCourseLearnSubtopicItemBinding binding;

        public SubtopicViewHolder(RowCourseLearnSubtopicItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.executePendingBindings();
        }

        /**
         * A tap on a subtopic that is neither learning nor visited does nothing.
         */
        public void onItemClick(ModelSubtopic modelSubtopic, View view) {
            if (modelSubtopic.isLearning() || modelSubtopic.isVisited()) {
                if (listener != null) {
                    listener.onSubtopicClick(course.getUriKey(), modelSubtopic.getUriKey(), modelSubtopic.getYouTubeLink(), modelSubtopic.getVideoLink(), getAdapterPosition());
                }
            }
        }
    }

    public class OngoingSubtopicViewHolder extends RecyclerView.ViewHolder {

        public final RowCourseLearnSubtopicOngoingItemBinding binding;

        public OngoingSubtopicViewHolder(RowCourseLearnSubtopicOngoingItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.executePendingBindings();
        }

        /**
         * Ongoing rows forward taps without the learning-or-visited check. The card and its action
         * button send the same call.
         */
        public void onItemClick(ModelSubtopic modelSubtopic, View view) {
            if (listener != null) {
                listener.onSubtopicClick(course.getUriKey(), modelSubtopic.getUriKey(), modelSubtopic.getYouTubeLink(), modelSubtopic.getVideoLink(), getAdapterPosition());
            }
        }

        public void onButtonClick(ModelSubtopic modelSubtopic, View view) {
            if (listener != null) {
                listener.onSubtopicClick(course.getUriKey(), modelSubtopic.getUriKey(), modelSubtopic.getYouTubeLink(), modelSubtopic.getVideoLink(), getAdapterPosition());
            }
        }
    }
}
