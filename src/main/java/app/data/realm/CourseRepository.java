/*
 * Reads and updates course state in Realm: which course and subtopic of each language is being
 * learned or has been visited, and the ModelProgress record that points at them. Methods either
 * open their own realm from the stored configuration or work inside a caller's realm, where every
 * write needs an open write transaction. A learning course is first picked by
 * updateLearningCourses or startLearningForLanguages. moveToNextCourse then advances by sequence
 * number through findCourseBySequence and startCourse.
 */
package app.data.realm;

import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;

import app.common.Callback;

import app.util.CommonUtils;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import io.realm.RealmQuery;

import java.util.List;

/**
 * Course queries and progress moves. Methods that take a non-null Realm realm work inside it and never
 * open or close it, so the caller owns that realm.
 */
public class CourseRepository {
    public final RealmConfiguration realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public CourseRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    /**
     * Opens a realm for the stored configuration; the methods below that return counts, flags or
     * detached copies close it before returning.
     */
    public Realm openRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * Objects whose primary key already exists are updated instead of duplicated; bgRealm must be
     * in a write transaction.
     */
    public static void insertCourses(List<ModelCourse> courses, Realm bgRealm) {
        bgRealm.insertOrUpdate(courses);
    }

    public static void updateCourse(ModelCourse courseFound, Realm bgRealm) {
        bgRealm.insertOrUpdate(courseFound);
    }

    public static void notifyComplete(Callback callback) {
        if (callback != null) callback.onSuccess();
    }

    /**
     * Counts every stored course of one language in a realm opened and closed here; 0 when there
     * are none.
     */
    public long countCoursesByLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.sort("sequence", Sort.ASCENDING);
        long count = query.count();
        realm.close();
        return count;
    }

    /**
     * True when no course of the language has visited == false, which also holds when the language
     * has no courses at all.
     */
    public boolean allCoursesVisited(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.equalTo("visited", Boolean.FALSE);
        RealmResults<ModelCourse> pendingCourses = query.findAll();
        boolean allVisited = pendingCourses.size() == 0;
        realm.close();
        return allVisited;
    }

    /**
     * For each language, writes a progress record for the course and subtopic being learned,
     * starting the earliest unstarted course when nothing is ongoing. It changes managed courses
     * and calls copyToRealmOrUpdate, so realm must be in a write transaction.
     */
    public void updateLearningCourses(List<ModelLanguage> languages, Realm realm) {
        Sort sort = Sort.ASCENDING;
        for (ModelLanguage language : languages) {
            int languageId = language.getLanguageId();
            RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
            query.equalTo("languageId", languageId);
            query.equalTo("learning", Boolean.TRUE);
            query.equalTo("visited", Boolean.FALSE);
            query.sort("sequence", sort);
            RealmResults<ModelCourse> modelCourses = query.findAll();
            // No ongoing course: take the lowest-sequence course not yet flagged learning.
            // Example: courses 1 and 2 are learning and visited, 3 and 4 untouched, so course 3 is
            // started.
            if (modelCourses.size() == 0) {

                //new course to learn;
                RealmQuery<ModelCourse> newCourseQuery = CommonUtils.newQuery(realm, realm, ModelCourse.class);
                newCourseQuery.equalTo("languageId", languageId);
                newCourseQuery.equalTo("learning", Boolean.FALSE);
                newCourseQuery.sort("sequence", sort);
                RealmResults<ModelCourse> newCourse = newCourseQuery.findAll();
                if (newCourse.size() != 0) {
                    ModelCourse startCourse = newCourse.get(0);
                    ModelProgress modelProgress = new ModelProgress();
                    modelProgress.setLanguageId(startCourse.getLanguageId());
                    modelProgress.setCourseUri(startCourse.getUriKey());
                    // Flags the course and its first subtopic as learning, so a later run finds
                    // them through the learning/unvisited query above.
                    startCourse.setLearning(true);
                    if (startCourse.getModelSubtopics().size() > 0) {
                        startCourse.getModelSubtopics().get(0).setLearning(true);
                        modelProgress.setSubtopicUri(startCourse.getModelSubtopics().get(0).getUriKey());
                    }
                    realm.copyToRealmOrUpdate(startCourse);
                    // The progress is a new object carrying only language, course uri and, when
                    // the course has subtopics, the first subtopic's uri.
                    realm.copyToRealmOrUpdate(modelProgress);
                }
            } else {
                //existing course;

                ModelCourse learningCourse = modelCourses.get(0); // Ongoing course.
                if (learningCourse != null) {
                    // Progress is rebuilt from scratch for the ongoing course; the subtopic is
                    // chosen below.
                    ModelProgress modelProgress = new ModelProgress();
                    modelProgress.setLanguageId(learningCourse.getLanguageId());
                    modelProgress.setCourseUri(learningCourse.getUriKey());

                    if (learningCourse.getModelSubtopics().size() > 0) {

                        boolean found = false;
                        // Every subtopic that is learning and unvisited overwrites the uri, so
                        // when several match, the last one in list order is kept.
                        for (ModelSubtopic modelSubtopic : learningCourse.getModelSubtopics()) {
                            if (modelSubtopic.isLearning() && !modelSubtopic.isVisited()) {
                                //Ongoing subtopic;
                                modelProgress.setSubtopicUri(modelSubtopic.getUriKey());
                                found = true;
                            }
                        }

                        // No subtopic in progress: fall back to the course's first subtopic. A
                        // course without subtopics leaves the subtopic uri unset.
                        if (!found) {
                            modelProgress.setSubtopicUri(learningCourse.getModelSubtopics().get(0).getUriKey());
                        }
                    }

                    realm.copyToRealmOrUpdate(modelProgress);
                }
            }
        }
    }

    /**
     * Starts the first course of each run of consecutive entries sharing a language id, so the
     * list should be grouped by language with the starting course first. Example: ids [2, 2, 5, 2]
     * start the courses at positions 0, 2 and 3. Needs a write transaction.
     */
    public void startLearningForLanguages(List<ModelCourse> courses, Realm realm) {
        int languageId = -1;
        for (ModelCourse course : courses) {
            int currentLanguageId = course.getLanguageId();
            if (languageId != currentLanguageId) {
                languageId = course.getLanguageId();
                startCourse(realm, course);
            }
        }
    }

    /**
     * Marks the course named by modelProgress as visited, starts the course with the next sequence
     * and points modelProgress at it. Example: finishing sequence 3 looks up sequence 4; if there
     * is none, only the visited flag is written and modelProgress is unchanged. Needs a write
     * transaction on bgRealm.
     */
    public void moveToNextCourse(int languageId, ModelProgress modelProgress, Realm bgRealm) {
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.equalTo("uriKey", modelProgress.getCourseUri());
        ModelCourse courseByUri = query.findFirst();
        if (courseByUri != null) {
            courseByUri.setVisited(true);
            bgRealm.copyToRealmOrUpdate(courseByUri);

            ModelCourse nextCourse = findCourseBySequence(languageId, bgRealm, (courseByUri.getSequence() + 1));
            if (nextCourse != null) {
                // startCourse runs first, so the course and its first subtopic are stored as
                // learning before progress moves to them.
                startCourse(bgRealm, nextCourse);
                modelProgress.setCourseUri(nextCourse.getUriKey());

                if (nextCourse.getModelSubtopics() != null && nextCourse.getModelSubtopics().size() > 0) {
                    //Ongoing subtopic.
                    ModelSubtopic modelSubtopic = nextCourse.getModelSubtopics().get(0);
                    if (modelSubtopic != null) {
                        modelProgress.setSubtopicUri(modelSubtopic.getUriKey());
                    }
                }
                modelProgress.setContentUri(null);

                bgRealm.copyToRealmOrUpdate(modelProgress);
            }
        }
    }

    /**
     * Sets learning on the course and on its first subtopic only, and writes both; needs a write
     * transaction on bgRealm.
     */
    public final void startCourse(Realm bgRealm, ModelCourse nextCourse) {
        nextCourse.setLearning(true);
        if (nextCourse.getModelSubtopics() != null && nextCourse.getModelSubtopics().size() > 0) {
            //Ongoing subtopic.
            ModelSubtopic modelSubtopic = nextCourse.getModelSubtopics().get(0);
            if (modelSubtopic != null) {
                modelSubtopic.setLearning(true);
                bgRealm.copyToRealmOrUpdate(modelSubtopic);
            }
        }
        bgRealm.copyToRealmOrUpdate(nextCourse);
    }

    /**
     * First course of the language with exactly this sequence, or null; a null bgRealm makes it
     * query a realm opened here.
     */
    public ModelCourse findCourseBySequence(int languageId, Realm bgRealm, int sequence) {
        Realm realm = bgRealm != null ? bgRealm : openRealm();
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.equalTo("sequence", sequence);
        return query.findFirst();
    }

    /**
     * Matches on uri key alone, across all languages; returns 0 when no course matches, so 0 also
     * means not found.
     */
    public Integer getCourseSequence(String courseUriKey) {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery<ModelCourse> query = new RealmQuery<>(realm, ModelCourse.class);
        query.equalTo("uriKey", courseUriKey);
        ModelCourse course = query.findFirst();
        int sequence = 0;
        if (course != null) {
            sequence = course.getSequence();
        }
        realm.close();
        return sequence;
    }

    public RealmResults<ModelCourse> getCoursesByLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.sort("sequence", Sort.ASCENDING);
        return query.findAll();
    }

    public ModelCourse findCourse(int languageId, String courseUriKey) {
        Realm realm = openRealm();
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", languageId);
        query.equalTo("uriKey", courseUriKey);
        return query.findFirst();
    }

    /**
     * Detached copy of the subtopic with this uri key, or null; copyFromRealm keeps it readable
     * after the realm is closed below.
     */
    public ModelSubtopic findSubtopic(String subUriKey) {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery<ModelSubtopic> query = new RealmQuery<>(realm, ModelSubtopic.class);
        query.equalTo("uriKey", subUriKey);
        ModelSubtopic modelSubtopic = query.findFirst();
        if (modelSubtopic != null) {
            modelSubtopic = realm.copyFromRealm(modelSubtopic);
        }
        realm.close();
        return modelSubtopic;
    }

    /**
     * Sequence of the subtopic with this uri key, or 0 when none matches.
     */
    public Integer getSubtopicSequence(String subUriKey) {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery<ModelSubtopic> query = new RealmQuery<>(realm, ModelSubtopic.class);
        query.equalTo("uriKey", subUriKey);
        ModelSubtopic currentSub = query.findFirst();
        int currentSubOrder = 0;
        if (currentSub != null) {
            currentSubOrder = currentSub.getSequence();
        }
        realm.close();
        return currentSubOrder;
    }
}
