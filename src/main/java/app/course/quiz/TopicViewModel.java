/*
 * Holds topic and subtopic positions for a course screen and reads course data through
 * Realm-backed repositories opened on Realm's default configuration. The caller sets topicIndex,
 * subtopics and the subtopic indices. The getters then resolve these to names, with -1 meaning not
 * set.
 */
package app.course.quiz;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;

import io.realm.Realm;

import java.util.List;

public class TopicViewModel extends ViewModel {
    /**
     * Must be assigned before either subtopic index leaves -1, or the name getters throw
     * NullPointerException.
     */
    public List<ModelSubtopic> subtopics;
    public final CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
    public final ProgressRepository progressRepository = new ProgressRepository(Realm.getDefaultConfiguration());
    public int nextSubtopicIndex = -1;
    public int subtopicIndex = -1;
    public String subtopicTitle = null;
    public int topicIndex = -1;

    /**
     * Returns the course's sequence as a string paired with its topic name, for example ("3",
     * name) for sequence 3. Returns null when no course matches topicIndex and testPreview.
     */
    public Pair<String, String> getTopicInfo(String testPreview) {
        ModelCourse course = this.courseRepository.findCourse(this.topicIndex, testPreview);
        if (course != null) {
            return new Pair<>(String.valueOf(course.getSequence()), course.getTopicName());
        }
        return null;
    }

    public String getCurrentSubtopicName() {
        // Any index other than -1 is used as is, so it must lie within the bounds of subtopics.
        if (this.subtopicIndex != -1) {
            return this.subtopics.get(this.subtopicIndex).getSubtopicName();
        }
        return null;
    }

    public String getNextSubtopicName() {
        if (this.nextSubtopicIndex != -1) {
            return this.subtopics.get(this.nextSubtopicIndex).getSubtopicName();
        }
        return null;
    }
}
