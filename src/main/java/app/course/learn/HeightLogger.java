/*
 * One-shot layout listener for an ongoing subtopic card: on its first layout pass it unregisters
 * itself and logs the card's measured height under the tag Height.
 */
package app.course.learn;

import android.util.Log;
import android.view.ViewTreeObserver;

public class HeightLogger implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SubtopicAdapter.OngoingSubtopicViewHolder holder;

    public HeightLogger(SubtopicAdapter.OngoingSubtopicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        holder.binding.layoutCard.getViewTreeObserver()

                .removeOnGlobalLayoutListener(this);
        Log.d("Height", "Hide: " + holder.binding.layoutCard.getMeasuredHeight());
    }
}
