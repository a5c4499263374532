/*
 * Shows the course topics as a list in which each row can expand into a nested list of its
 * subtopics, and at most one row is expanded at a time. The constructor settles two things once.
 * The first is whether the user has full access, worked out from the session's login data and
 * stored prefs. The second is the index of the first topic whose first subtopic is premium, which
 * is where a premium badge may appear. Binding reads the shared selectedPosition to find the
 * expanded row, and a click changes it and rebinds every row.
 */
package app.course.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.getstarted.ModelIndex;
import com.torlania.java.models.progresssync.LanguageItem;

import app.base.BaseImageAdapter;
import app.enums.AccessLevel;
import app.util.DrawableUtils;
import app.util.PrefsStore;
import app.auth.signup.SessionManager;
import app.databinding.RowCoursesIndexBinding;

import cpp.programming.R;

import java.util.List;

public class CourseIndexAdapter extends BaseImageAdapter {

    public final List<ModelIndex> topics;
    public final BackgroundGradient gradient;
    /**
     * Index of the one expanded row, where -1 means every row is collapsed; only the row click
     * listener changes it after construction.
     */
    public int selectedPosition = -1;
    /**
     * Fixed in the constructor; when true, the premium badge is hidden on every row.
     */
    public final boolean isUnlocked;
    /**
     * Index of the first topic whose first subtopic has the premium unlock type, or -1 when none
     * has it; the badge can appear only on this row.
     */
    public int premiumPosition = -1;

    public CourseIndexAdapter(Context context, int languageId, List<ModelIndex> topics) {
        super(context);
        this.topics = topics;
        this.gradient = PhApplication.instance.backgroundGradient;

        // This language's status entry in the session; its course-purchased flag counts toward
        // access and is taken as 0 when the entry or the flag is missing.
        LanguageItem language = getLanguage(languageId);
        int coursePurchase = 0;
        if (language != null) {
            LanguageItem user = getLanguage(languageId);
            if (user.getCoursePurchased() != null) {
                coursePurchase = getLanguage(languageId).getCoursePurchased();
            }
        }
        // Access is granted when login data exists and marks the user as a student or the course
        // as bought (value 1); otherwise it needs both stored paid access and a logged-in session,
        // so paid access while logged out gives false.
        isUnlocked = (SessionManager.getInstance().getLoginData() != null && (SessionManager.getInstance().getLoginData().getStudent() == 1 || coursePurchase == 1)) ? true : PrefsStore.hasPaidAccess() && SessionManager.getInstance().isLoggedIn();

        // The scan stops at the first match: for first subtopics typed free, free, premium,
        // premium the result is 2.
        if (topics != null && topics.size() > 0) {
            for (int index = 0; index < topics.size(); index++) {
                if (topics.get(index).getSubtopics().get(0).getUnlockType().equals(AccessLevel.PREMIUM.value)) {
                    premiumPosition = index;
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        IndexViewHolder holder = (IndexViewHolder) viewHolder;
        ModelIndex indexItem = topics.get(position);

        // Expansion drives three things together: the activated state, the visibility of the
        // nested list, and the arrow, which sits at 0 degrees when open and 180 when closed.
        boolean isExpanded = position == selectedPosition;
        holder.itemView.setActivated(isExpanded);
        holder.binding.rvSubtopics.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        holder.binding.ivArrow.setRotation(isExpanded ? 0.0f : 180.0f);
        holder.binding.tvTopicName.setText(indexItem.getTopicName());
        // A new nested adapter is built on every bind, so the subtopic rows always match the topic
        // now shown in this recycled holder.
        SubtopicAdapter subtopicAdapter = new SubtopicAdapter(context, indexItem.getSubtopics());
        holder.binding.rvSubtopics.setAdapter(subtopicAdapter);

        // The icon gets an oval background made from the app's shared top and bottom colours; when
        // no gradient is set, the background is not changed.
        if (gradient != null) {
            GradientDrawable drawableBG = DrawableUtils.createGradient(gradient.getTopcolor(), gradient.getBottomcolor());
            drawableBG.setShape(GradientDrawable.OVAL);
            holder.binding.layoutIcon.imageIcon.setBackground(drawableBG);
        }

        setSelectionState(isExpanded, holder.binding.layoutIcon.viewSelection, holder.binding.tvTopicName);
        // Forces a redraw after the background and selection state have changed.
        holder.binding.layoutIcon.imageIcon.invalidate();

        // The icon address is a fixed prefix followed by the topic's icon name.
        StringBuilder url = new StringBuilder("https://storage.googleapis.com/example-bucket/course_icons/andriod/");
        String iconUrl = url.append(indexItem.getIconName())
                .toString();
        loadImage(iconUrl, holder.binding.layoutIcon.imageIcon, holder.binding.layoutIcon.viewLoading);

        // The badge is visible only when access is not granted and this row is the first premium
        // topic.
        holder.binding.layoutPremium.setVisibility(isUnlocked ? View.GONE : premiumPosition == position ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            // Tapping the open row collapses it to -1, and tapping any other row opens that row;
            // the full rebind also collapses the row that was open before.
            selectedPosition = isExpanded ? -1 : position;
            notifyDataSetChanged();
        });

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each row inflates a data-bound layout, which IndexViewHolder keeps for binding.
        return new IndexViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_courses_index, viewGroup, false));
    }

    /**
     * Searches the login data's user status list by language id and returns the first match; it
     * returns null when there is no login data, no list or no match.
     */
    private LanguageItem getLanguage(int languageId) {
        if (SessionManager.getInstance().getLoginData() != null) {
            List<LanguageItem> languageItems = SessionManager.getInstance().getLoginData().getUserCurrentStatus();
            if (languageItems != null) {
                for (LanguageItem languageItem : languageItems) {
                    if (languageItem.getLanguageId() == languageId) {
                        return languageItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps the row binding so that onBindViewHolder reaches the row's views directly.
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder {
        public final RowCoursesIndexBinding binding;

        public IndexViewHolder(RowCoursesIndexBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
