/*
 * Slides the fragment's current-topic bar in or hides it as the course list scrolls. It reads the
 * fragment's layoutManager, currentIndex, adapter and binding directly, so it must be added only
 * after onResume has set them. Only the size of viewTypes is used.
 */
package app.course.learn;

import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;

import java.util.ArrayList;

public class CourseScrollListener extends RecyclerView.OnScrollListener {
    public final CourseIndexFragment indexFragment;
    public final ArrayList viewTypes;

    public CourseScrollListener(CourseIndexFragment courseIndexFragment, ArrayList viewTypes) {
        this.indexFragment = courseIndexFragment;
        this.viewTypes = viewTypes;
    }

    // Shows the current topic bar only while the ongoing course row is off screen.
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The ongoing row is off screen when it lies outside the visible range. For example, with
        // currentIndex 4 and rows 6 to 10 visible, 6 > 4.
        if (indexFragment.layoutManager.findFirstVisibleItemPosition() > indexFragment.currentIndex || indexFragment.layoutManager.findLastVisibleItemPosition() < indexFragment.currentIndex) {
            // viewTypes is the fragment's row-type list, so its last index is the final row.
            // When that row is visible while the adapter's ongoingSubtopicVisible is set, the bar is
            // hidden instead.
            if (indexFragment.layoutManager.findLastVisibleItemPosition() != viewTypes.size() - 1 || !indexFragment.adapter.ongoingSubtopicVisible) {
                // The bar is shown only for an existing ongoing course, only while it is hidden,
                // and only when a subtopic name is available.
                if (indexFragment.currentIndex != -1) {
                    if (indexFragment.binding.layoutCurrentTopic.getVisibility() == View.GONE) {
                        View itemView = indexFragment.binding.layoutCurrentTopic;
                        if (PhApplication.instance.currentSubtopic != null && PhApplication.instance.currentSubtopic.getSubtopicName() != null) {
                            itemView.setVisibility(View.VISIBLE);
                            //Subtopic
                            indexFragment.binding.tvSubtopicName.setText(PhApplication.instance.currentSubtopic.getSubtopicName());
                            // Moves the bar from 100 pixels below its place to its place over 500
                            // ms.
                            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 100, 0);
                            translateAnimation.setDuration(500);
                            itemView.startAnimation(translateAnimation);
                        }
                    }
                }
            } else {
                if (indexFragment.binding.layoutCurrentTopic.getVisibility() == View.VISIBLE) {
                    indexFragment.binding.layoutCurrentTopic.setVisibility(View.GONE);
                }
            }
        } else {
            if (indexFragment.binding.layoutCurrentTopic.getVisibility() == View.VISIBLE) {
                indexFragment.binding.layoutCurrentTopic.setVisibility(View.GONE);
            }
        }
    }
}
