/*
 * Drives a RecyclerView for one language's learning index: course rows that expand into a nested
 * list of their subtopics, plus quiz, certificate and why-pro rows, each picked by its code in
 * viewTypes. The constructor reads the logged-in user's status to set isPremium, and it finds
 * premiumPosition, the first course whose first subtopic is premium-locked. Binding a course row
 * builds a fresh SubtopicAdapter and an OngoingSubtopicScrollListener, which write the ongoing
 * subtopic's position and visibility back onto this adapter. Which course rows are expanded
 * depends on selectedPosition and ongoingPosition. findOngoingCourse sets both, and a row tap
 * changes selectedPosition before a full rebind. Clicks leave through the listener fields, which
 * callers set.
 */
package app.course.learn;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.home.ModelBanner;
import com.torlania.java.models.progresssync.LanguageItem;

import cpp.programming.R;

import app.auth.signup.SessionManager;
import app.base.BaseImageAdapter;
import app.databinding.LayoutCertificateIndexBinding;
import app.databinding.LayoutQuizIndexBinding;
import app.databinding.LayoutWhyProBinding;
import app.databinding.RowCoursesLearnIndexBinding;
import app.enums.AccessLevel;
import app.util.DrawableUtils;
import app.util.CommonUtils;
import app.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CourseAdapter extends BaseImageAdapter<RecyclerView.ViewHolder> {

    /**
     * Read by adapter position for course rows, so each course row must sit at the same index in
     * viewTypes as its course has in this list.
     */
    public final List<ModelCourse> courses;
    /**
     * One code per row: 1 quiz, 2 certificate, 3 why-pro banner, and any other value a course row.
     * Its size is the item count.
     */
    public ArrayList<Integer> viewTypes;

    public final BackgroundGradient backgroundGradient;
    public final boolean isPremium;
    public SubtopicAdapter.SubtopicClickListener subtopicListener;
    public CertificateViewHolder certificateHolder;
    public QuizClickListener quizListener;
    public CertificateClickListener certificateListener;
    public WhyProClickListener whyProListener;
    /**
     * Row of the first course that is being learned but is not yet visited. That row stays
     * expanded and hides its arrow. Only findOngoingCourse sets it.
     */
    public int ongoingPosition = RecyclerView.NO_POSITION;
    /**
     * Together with ongoingSubtopicVisible, written by the scroll listener of whichever course row
     * last scrolled. Every course row writes to these same two fields.
     */
    public int ongoingSubtopicPosition = RecyclerView.NO_POSITION;
    public boolean ongoingSubtopicVisible;
    /**
     * Row the user last expanded by tapping. It is NO_POSITION after the user collapses that row.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Course row that shows the pro badge to non-premium users. It stays NO_POSITION when no
     * course starts with a premium subtopic.
     */
    public int premiumPosition = RecyclerView.NO_POSITION;

    public interface CertificateClickListener {
        void onClick();
    }

    public interface QuizClickListener {
        void onClick();
    }

    public interface WhyProClickListener {
        void onClick();
    }

    /**
     * Scans courses in order and marks the first one that is learning and not visited as both
     * ongoing and selected, skipping null entries. Example: if such courses sit at indices 1 and
     * 2, the result is 1. When none match, both fields keep their values and the earlier
     * ongoingPosition is returned, which is NO_POSITION at first.
     */
    public int findOngoingCourse() {
        for (int i = 0; i < courses.size(); i++) {
            ModelCourse modelCourse = courses.get(i);
            if (modelCourse != null && modelCourse.isLearning() && !modelCourse.isVisited()) {
                ongoingPosition = i;
                selectedPosition = i;
                break;
            }
        }
        return ongoingPosition;
    }

    public CourseAdapter(Context context, int languageId, List<ModelCourse> courses, ArrayList<Integer> viewTypes) {
        super(context);

        this.viewTypes = viewTypes;
        this.courses = courses;
        // Gradient shared across the app. It may be null, and then course icons keep their layout
        // background.
        this.backgroundGradient = PhApplication.instance.backgroundGradient;

        // First status entry whose languageId matches. It stays null when there is no login data,
        // the status list is null or no entry matches.
        LanguageItem languageItem = null;
        if (SessionManager
                .getInstance()
                .getLoginData() != null && SessionManager
                .getInstance()
                .getLoginData()
                .getUserCurrentStatus() != null) {
            for (LanguageItem item : SessionManager
                    .getInstance()
                    .getLoginData()
                    .getUserCurrentStatus()) {
                if (item.getLanguageId() == languageId) {
                    languageItem = item;
                    break;
                }
            }
        }

        // Stays 0 unless the matching status entry carries a purchase value.
        int coursePurchase = 0;
        if (languageItem != null) {
            // Runs the same search again, so with the status list unchanged it finds the same
            // entry as languageItem, and the requireNonNull below passes.
            LanguageItem itemNew = null;
            if (SessionManager
                    .getInstance()
                    .getLoginData() != null && SessionManager
                    .getInstance()
                    .getLoginData()
                    .getUserCurrentStatus() != null) {
                for (LanguageItem item : SessionManager
                        .getInstance()
                        .getLoginData()
                        .getUserCurrentStatus()) {
                    if (item.getLanguageId() == languageId) {
                        itemNew = item;
                        break;
                    }
                }
            }
            // A null purchase value leaves coursePurchase at 0.
            if (Objects.requireNonNull(itemNew).getCoursePurchased() != null) {
                LanguageItem lastItem = null;
                if (SessionManager
                        .getInstance()
                        .getLoginData() != null && SessionManager
                        .getInstance()
                        .getLoginData()
                        .getUserCurrentStatus() != null) {
                    for (LanguageItem item : SessionManager
                            .getInstance()
                            .getLoginData()
                            .getUserCurrentStatus()) {
                        if (item.getLanguageId() == languageId) {
                            lastItem = item;
                            break;
                        }
                    }
                }
                // Example: an entry for this language with purchase value 1 sets coursePurchase to
                // 1, and that alone grants premium below.
                coursePurchase = Objects.requireNonNull(lastItem).getCoursePurchased();
            }
        }

        // Premium if the login data marks the user as a student (1) or this language as purchased
        // (1). Otherwise it falls back to the stored paid-access flag, which counts only while the
        // session is logged in.
        if ((SessionManager.getInstance().getLoginData() != null) && (SessionManager.getInstance().getLoginData().getStudent() == 1 || coursePurchase == 1)) {
            isPremium = true;
        } else {
            isPremium = PrefsStore.hasPaidAccess() && SessionManager.getInstance().isLoggedIn();
        }


        // Remember the first course whose first subtopic needs premium access
        if (courses != null && courses.size() > 0) {
            // Each course checked needs at least one subtopic, because the first is read with
            // get(0). A course whose first entry is null is skipped.
            for (int i = 0; i < courses.size(); i++) {
                ModelSubtopic modelSubtopic = courses.get(i)
                        .getModelSubtopics()
                        .get(0);
                if (modelSubtopic != null) {
                    if (modelSubtopic.getUnlockType()
                            .equals(AccessLevel.PREMIUM.value)) {
                        premiumPosition = i;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    /**
     * Passes 1, 2 and 3 through unchanged and turns every other code into 0, the course-row type.
     * onCreateViewHolder uses the same mapping.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewTypes.get(position)) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * certificateHolder is set only when a certificate row is bound, so call this after that bind.
     * It acts on the most recently bound certificate row.
     */
    public void setCertificateVisibility(int visible) {
        certificateHolder.binding.layoutCertificate.setVisibility(visible);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                CourseViewHolder courseHolder = (CourseViewHolder) holder;
                ModelCourse course = courses.get(position);
                // The pro badge appears on at most one row, premiumPosition, and only for users
                // without premium.
                courseHolder.binding.layoutPro.setVisibility(!isPremium && premiumPosition == position ? View.VISIBLE : View.GONE);
                // The ongoing row is always expanded, so it gets no arrow to toggle.
                courseHolder.binding.imageArrow.setVisibility(position == ongoingPosition ? View.GONE : View.VISIBLE);

                // The ongoing row counts as activated even after the user collapses it, because
                // selectedPosition and ongoingPosition are checked separately.
                boolean isActivated = position == selectedPosition || position == ongoingPosition;
                courseHolder.binding.textTopicName.setSelected(isActivated);
                courseHolder.itemView.setActivated(isActivated);
                courseHolder.binding.textTopicName.setText(course.getTopicName());

                courseHolder.binding.recyclerSubtopics.setVisibility(isActivated ? View.VISIBLE : View.GONE);
                // Counted with a Realm query on the visited field. Example: 3 of 5 visited puts 3
                // and 5 into the count text and hides the completed icon. An empty list gives 0 of
                // 0 and shows the icon.
                int visitedCount = (int) course.getModelSubtopics().where().equalTo("visited", true).count();
                int totalCount = course.getModelSubtopics().size();
                courseHolder.binding.layoutCourseIcon.imageCompleted.setVisibility(visitedCount == totalCount ? View.VISIBLE : View.GONE);
                courseHolder.binding.textCompletedCount.setText(String.format(context.getString(R.string.label_completed_count), visitedCount, totalCount));
                // The arrow sits at 0 degrees when the row is expanded and is turned 180 degrees
                // when it is collapsed.
                courseHolder.binding.imageArrow.setRotation(isActivated ? 0f : 180f);

                // A new SubtopicAdapter is made on every bind, so its sorted query and its
                // ongoingPosition are rebuilt each time.
                SubtopicAdapter subtopicAdapter = new SubtopicAdapter(context, course);
                courseHolder.binding.recyclerSubtopics.setAdapter(subtopicAdapter);
                // Subtopic taps go through the course row, which reports its own adapter position
                // to subtopicListener.
                subtopicAdapter.listener = (courseKey, topicKey, youtubeLink, videoLink, subtopicPosition) -> courseHolder.onSubtopicClick(courseKey, topicKey, youtubeLink, videoLink, subtopicPosition);
                final LinearLayoutManager layoutManager = (LinearLayoutManager) courseHolder.binding.recyclerSubtopics.getLayoutManager();
                // The listener of an earlier bind, with its old subtopic adapter, goes first.
                courseHolder.binding.recyclerSubtopics.clearOnScrollListeners();
                courseHolder.binding.recyclerSubtopics.addOnScrollListener(
                        new OngoingSubtopicScrollListener(courseHolder, subtopicAdapter, layoutManager));

                // isActivated is the value from this bind. Each toggle ends in
                // notifyDataSetChanged, so every row is rebound and gets a new value before the
                // next tap.
                courseHolder.itemView.setOnClickListener(v -> courseHolder.onToggleClick(isActivated, v));

                if (backgroundGradient != null) {
                    GradientDrawable gradientDrawable = DrawableUtils.createGradient(backgroundGradient.getTopcolor(), backgroundGradient.getBottomcolor());
                    // Same top-to-bottom gradient as the subtopic cards, drawn as a circle behind
                    // the course icon.
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    courseHolder.binding.layoutCourseIcon.imageIcon.setBackground(gradientDrawable);
                }
                setSelectionState(isActivated, courseHolder.binding.layoutCourseIcon.viewSelection, courseHolder.binding.textTopicName);
                courseHolder.binding.layoutCourseIcon.imageIcon.invalidate();

                // The icon address is a fixed base path followed by the course's icon name.
                String iconUrl = CommonUtils.newStringBuilder("https://assets.example/course_icons/andriod/")
                        .append(course.getIconName())
                        .toString();
                loadImage(iconUrl, courseHolder.binding.layoutCourseIcon.imageIcon, courseHolder.binding.layoutCourseIcon.viewLoading);
                break;
            case 1:
                QuizViewHolder quizViewHolder = (QuizViewHolder) holder;
                // quizListener is read at click time, so it must be set before the button is
                // tapped.
                quizViewHolder.binding.buttonQuiz.setOnClickListener(v -> quizListener.onClick());
                break;
            case 2:
                // Kept so that setCertificateVisibility can reach this row later.
                certificateHolder = (CertificateViewHolder) holder;
                // certificateListener is read at click time, so it must be set before the button
                // is tapped.
                certificateHolder.binding.buttonCertificate.setOnClickListener(v -> certificateListener.onClick());
                break;
            case 3:
                WhyProViewHolder whyProViewHolder = (WhyProViewHolder) holder;

                // Side padding with clipToPadding off lets the neighbouring pages show at the
                // edges. The gap between pages is a fifth of the padding, so a padding of 100 px
                // gives a 20 px gap.
                int padding = context.getResources()
                        .getDimensionPixelSize(R.dimen.dimen_80);
                whyProViewHolder.binding.viewPager.setPadding(padding, 0, padding, 0);
                whyProViewHolder.binding.viewPager.setPageMargin(padding / 5);
                whyProViewHolder.binding.viewPager.setClipToPadding(false);
                // Three fixed slides, built again on every bind of this row.
                ArrayList<ModelBanner> whyProData = new ArrayList<>();
                whyProData.add(new ModelBanner(context.getString(R.string.unlock_everything), R.drawable.ic_slider_unlock_courses));
                whyProData.add(new ModelBanner(context.getString(R.string.get_certificate), R.drawable.ic_slider_certificate));
                whyProData.add(new ModelBanner(context.getString(R.string.became_job_ready), R.drawable.ic_slider_get_job));
                BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(false, whyProData, null);
                whyProViewHolder.binding.viewPager.setAdapter(bannerPagerAdapter);

                // whyProListener is read at click time, so it must be set before the button is
                // tapped.
                whyProViewHolder.binding.buttonGetPro.setOnClickListener(v -> whyProListener.onClick());

                break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 1 to 3 match getItemViewType. Every other code, 0 included, inflates a course row.
        switch (viewType) {
            case 1:
                return new QuizViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_quiz_index, parent, false));
            case 2:
                return new CertificateViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_certificate_index, parent, false));
            case 3:
                return new WhyProViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_why_pro, parent, false));
            default:
                return new CourseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.row_courses_learn_index,
                        parent,
                        false));
        }

    }

    /**
     * An inner class, so it can read and change the adapter's selection state and call
     * notifyDataSetChanged.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Lets OngoingSubtopicScrollListener write ongoingSubtopicPosition and
         * ongoingSubtopicVisible on the owning adapter.
         */
        final CourseAdapter courseAdapter = CourseAdapter.this;

        public final RowCoursesLearnIndexBinding binding;

        public CourseViewHolder(RowCoursesLearnIndexBinding courseBinding) {
            super(courseBinding.getRoot());

            this.binding = courseBinding;
            // Applies any pending binding values at once instead of on the next frame.
            binding.executePendingBindings();
        }

        public void onSubtopicClick(String courseKey, String topicKey, String youtubeLink, String videoLink, int position) {

            if (subtopicListener != null) {
                subtopicListener.onSubtopicClick(courseKey, topicKey, youtubeLink, videoLink, getAdapterPosition());
            }
        }

        /**
         * expanded is the row's state at bind time. Tapping an expanded row clears the selection,
         * and tapping a collapsed row selects it. Example: with row 2 selected, tapping row 4 sets
         * selectedPosition to 4, and the full rebind collapses row 2. The ongoing row stays
         * expanded in both cases.
         */
        public void onToggleClick(boolean expanded, View view) {
            selectedPosition = expanded ? RecyclerView.NO_POSITION : getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    /**
     * The quiz, certificate and why-pro holders only keep their binding. Their clicks are wired in
     * onBindViewHolder.
     */
    public static class QuizViewHolder extends RecyclerView.ViewHolder {

        public final LayoutQuizIndexBinding binding;

        public QuizViewHolder(LayoutQuizIndexBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    public static class CertificateViewHolder extends RecyclerView.ViewHolder {

        public final LayoutCertificateIndexBinding binding;

        public CertificateViewHolder(LayoutCertificateIndexBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.executePendingBindings();
        }
    }

    public static class WhyProViewHolder extends RecyclerView.ViewHolder {

        public final LayoutWhyProBinding binding;

        public WhyProViewHolder(LayoutWhyProBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            binding.executePendingBindings();
        }
    }
}
