/*
 * Moves a language's stored learning state forward; callers run it inside a Realm transaction,
 * because both methods write. resumeLearning takes the lowest-sequence course flagged learning but
 * not visited. If there is no such course, or it has no subtopic that is learning and unvisited,
 * startLearning picks the lowest-sequence course not yet learning. It flags that course and its
 * first subtopic as learning and writes a ModelProgress pointing at them. Otherwise the progress
 * is written for the current course and one of its open subtopics.
 */
package app.course.learn;

import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class CourseProgressHelper {
    public void resumeLearning(int langId, Realm realm) {
        RealmQuery<ModelCourse> realmQuery = realm.where(ModelCourse.class);
        realmQuery.equalTo("languageId", langId);
        realmQuery.equalTo("learning", true);
        realmQuery.equalTo("visited", false);
        realmQuery.sort("sequence", Sort.ASCENDING);
        RealmResults<ModelCourse> modelCourseRealmResults = realmQuery.findAll();
        if (modelCourseRealmResults.size() == 0) {
            startLearning(langId, realm);
        } else {
            ModelCourse microCourse = modelCourseRealmResults.get(0);

            if (microCourse != null) {
                boolean isFilterCompleted = true;
                // The course counts as complete when none of its subtopics is both learning and
                // unvisited.
                for (ModelSubtopic modelSubtopic : microCourse.getModelSubtopics()) {
                    if (modelSubtopic.isLearning() && !modelSubtopic.isVisited()) {
                        isFilterCompleted = false;
                        break;
                    }
                }

                // The finished course is marked visited before the next one starts, and the
                // progress then points at the next course.
                if (isFilterCompleted) {
                    microCourse.setVisited(true);
                    realm.insertOrUpdate(microCourse);

                    startLearning(langId, realm);
                    return;
                }

                ModelProgress progress = new ModelProgress();
                progress.setLanguageId(microCourse.getLanguageId());
                progress.setCourseUri(microCourse.getUriKey());

                if (microCourse.getModelSubtopics().size() > 0) {
                    isFilterCompleted = false;
                    // There is no break here, so the last learning, unvisited subtopic wins. For
                    // subtopics A (learning, visited), B (learning, unvisited) and C (learning,
                    // unvisited), progress points at C.
                    for (ModelSubtopic modelSubtopic : microCourse.getModelSubtopics()) {
                        if (modelSubtopic.isLearning() && !modelSubtopic.isVisited()) {
                            progress.setSubtopicUri(modelSubtopic.getUriKey());
                            isFilterCompleted = true;
                        }
                    }
                    if (!isFilterCompleted) {
                        if (microCourse.getModelSubtopics().get(0) != null) {
                            progress.setSubtopicUri(microCourse.getModelSubtopics().get(0).getUriKey());
                        }
                    }
                }

                realm.copyToRealmOrUpdate(progress);
            }
        }
    }

    /**
     * Writes nothing when every course of the language is already flagged learning, which leaves
     * the earlier progress in place.
     */
    public final void startLearning(int langId, Realm realm) {
        RealmQuery<ModelCourse> realmQuery = realm.where(ModelCourse.class);
        realmQuery.equalTo("languageId", langId);
        realmQuery.equalTo("learning", false);
        realmQuery.sort("sequence", Sort.ASCENDING);
        RealmResults<ModelCourse> modelCourseRealmResults = realmQuery.findAll();
        if (modelCourseRealmResults.size() != 0) {
            ModelCourse modelCourse = modelCourseRealmResults.get(0);
            if (modelCourse != null) {
                ModelProgress progress = new ModelProgress();
                progress.setLanguageId(modelCourse.getLanguageId());
                progress.setCourseUri(modelCourse.getUriKey());

                // These flags are changed on the managed object inside the caller's transaction,
                // and then written back together with the progress.
                modelCourse.setLearning(true);
                if (modelCourse.getModelSubtopics().size() > 0) {
                    if (modelCourse.getModelSubtopics().get(0) != null) {
                        modelCourse.getModelSubtopics().get(0).setLearning(true);
                        progress.setSubtopicUri(modelCourse.getModelSubtopics().get(0).getUriKey());

                    }
                }
                realm.insertOrUpdate(modelCourse);
                realm.insertOrUpdate(progress);
            }
        }
    }
}
