/*
 * Reports the outcome of a course status update only through logging: Finished on success or Error
 * on failure, at error level under the tag updateCourseStatus.
 */
package app.course.quiz;

import android.util.Log;

import app.common.Callback;

public class CourseStatusCallback implements Callback {
    public CourseStatusCallback(TopicViewModel viewModel) {
    }

    @Override
    public void onSuccess() {
        Log.e("updateCourseStatus", "Finished");
    }

    @Override
    public void onError(Throwable t) {
        Log.e("updateCourseStatus", "Error");
    }
}
