/*
 * Passes the ongoing subtopic of one course row's nested list to the CourseAdapter that owns the
 * row, reached through the row's holder. A scroll-state change copies the subtopic adapter's
 * ongoingPosition. Each scroll recomputes whether that position lies in the visible range. All
 * course rows write the same adapter fields, so the values come from whichever list scrolled last.
 */
package app.course.learn;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class OngoingSubtopicScrollListener extends RecyclerView.OnScrollListener {

    public final CourseAdapter.CourseViewHolder courseHolder;
    public final SubtopicAdapter subtopicAdapter;
    public final LinearLayoutManager layoutManager;

    public OngoingSubtopicScrollListener(CourseAdapter.CourseViewHolder courseHolder, SubtopicAdapter subtopicAdapter, LinearLayoutManager layoutManager) {
        this.courseHolder = courseHolder;
        this.subtopicAdapter = subtopicAdapter;
        this.layoutManager = layoutManager;
    }

    @Override

    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        courseHolder.courseAdapter.ongoingSubtopicPosition = subtopicAdapter.ongoingPosition;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Whether the ongoing subtopic is currently within the visible range
        courseHolder.courseAdapter.ongoingSubtopicVisible = layoutManager != null
                && layoutManager.findFirstVisibleItemPosition() <= subtopicAdapter.ongoingPosition
                && layoutManager.findLastVisibleItemPosition() >= subtopicAdapter.ongoingPosition;
    }
}
