/*
 * Downloads course and quiz content for languages into Realm, and applies a saved progress record
 * back onto the stored courses, subtopics and quiz. fetchCourses sends the id list to the API. On
 * success it marks the first language downloaded and writes the quiz and the courses in separate
 * asynchronous transactions; only the course write reports to the caller. saveProgress runs mostly
 * on the calling thread. It upserts the progress row, reloads the language's courses in sequence
 * order, recomputes their learning and visited flags, writes each course back, then updates the
 * quiz. Each repository opens Realm with the default configuration.
 */
package app.language.sync;

import androidx.annotation.NonNull;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelCourseNew;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.progresssync.LanguageItem;

import app.data.realm.CallbackNotifier;
import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;
import app.data.realm.ProgressRepository;
import app.data.realm.QuizRepository;

import app.common.Callback;

import io.realm.RealmList;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class CourseSyncManager {

    public final LanguageRepository languageRepo;
    public final CourseRepository courseRepo;
    public final QuizRepository quizRepo;
    public final ProgressRepository progressRepo;

    public CourseSyncManager() {
        // A default Realm configuration must already be set when this constructor runs.
        languageRepo = new LanguageRepository(Realm.getDefaultConfiguration());
        courseRepo = new CourseRepository(Realm.getDefaultConfiguration());
        quizRepo = new QuizRepository(Realm.getDefaultConfiguration());
        progressRepo = new ProgressRepository(Realm.getDefaultConfiguration());
    }

    public void fetchCourses(@NonNull final List<Integer> languageIds, @NonNull Callback callback) {
        // List.toString gives "[1, 2, 3]"; removing the spaces sends "[1,2,3]" as the request
        // value.
        String ids = languageIds.toString();
        ids = ids.replace(" ", "");
        PhApplication.instance.getApi().fetchAllCourseNew(ids)
                .enqueue(new retrofit2.Callback<ModelCourseNew>() {
                    @Override
                    public void onResponse(@NonNull Call<ModelCourseNew> call,
                                  @NonNull Response<ModelCourseNew> response) {
                        if (response.isSuccessful()) {
                            // Only the first id is marked, so the list must not be empty. The mark
                            // is made before the body is examined, so it stays even when the body
                            // turns out to be null.
                            markLanguageDownloaded(CourseSyncManager.this, languageIds.get(0));
                            ModelCourseNew responseCourse = response.body();
                            if (responseCourse != null) {
                                ModelQuiz modelQuiz = responseCourse.getQuizContent();
                                if (modelQuiz != null) {
                                    // The quiz write reports to a null callback, so its outcome
                                    // never reaches the caller. The caller hears only from the
                                    // course write, which runs alongside it.
                                    quizRepo.openRealm().executeTransactionAsync(realm -> QuizRepository.insertQuiz(modelQuiz, realm),
                                            () -> CallbackNotifier.complete(null),
                                            error -> CallbackNotifier.fail(null, error));
                                }
                                List<ModelCourse> courses = responseCourse.getCourseContent();
                                // A body or course list that is null fails as a non-success
                                // response does.
                                if (courses != null) {
                                    courseRepo.openRealm().executeTransactionAsync(realm -> CourseRepository.insertCourses(courses, realm),
                                            () -> CallbackNotifier.complete(callback),
                                            error -> CallbackNotifier.fail(callback, error));
                                } else {
                                    callback.onError(new Exception());
                                }
                            } else {
                                callback.onError(new Exception());
                            }
                        } else {
                            callback.onError(new Exception());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ModelCourseNew> call, @NonNull Throwable t) {
                        callback.onError(t);
                    }
                });
    }

    /**
     * The progress and course writes are blocking transactions on the calling thread; only the
     * final quiz update is asynchronous.
     */
    public void saveProgress(LanguageItem saveOfflineItem) {
        int currentCourseSequence;
        int currentSubTopicSequence;
        currentCourseSequence = saveOfflineItem.getCurrentCourseSequence();
        currentSubTopicSequence = saveOfflineItem.getCurrentSubtopicSequence();
        boolean isVisitedCourse = false;
        // An existing progress row for the language gets the new course and subtopic URIs;
        // otherwise a new row is inserted for it.
        ModelProgress programmingProgress = progressRepo.getProgressByLanguage(saveOfflineItem.getLanguageId());
        if (programmingProgress != null) {
            programmingProgress.setCourseUri(saveOfflineItem.getCurrentCourseUri());
            programmingProgress.setSubtopicUri(saveOfflineItem.getCurrentSubtopicUri());
            progressRepo.openRealm().executeTransaction(realm -> ProgressRepository.updateProgress(programmingProgress, realm));
        } else {
            ModelProgress newProgress = new ModelProgress();
            newProgress.setLanguageId(saveOfflineItem.getLanguageId());
            newProgress.setCourseUri(saveOfflineItem.getCurrentCourseUri());
            newProgress.setSubtopicUri(saveOfflineItem.getCurrentSubtopicUri());
            progressRepo.openRealm().executeTransaction(realm -> ProgressRepository.insertProgress(newProgress, realm));
        }

        Realm courseRealm = courseRepo.openRealm();
        courseRealm.checkIfValid();
        RealmQuery<ModelCourse> query = new RealmQuery<>(courseRealm, ModelCourse.class);
        query.equalTo("languageId", saveOfflineItem.getLanguageId());
        query.sort("sequence", Sort.ASCENDING);
        // The results are copied out and the Realm is closed. The loop therefore edits detached
        // objects, and each one is written back by its own transaction.
        List<ModelCourse> programmingCourseList = courseRealm.copyFromRealm(query.findAll());
        courseRealm.close();

        for (ModelCourse course : programmingCourseList) {
            try {
                // This flag was set while handling the previous course. When true, this course and
                // its first subtopic are marked as learning before its own sequence is checked.
                if (isVisitedCourse) {
                    course.setLearning(true);
                    ModelSubtopic subtopic = course.getModelSubtopics().get(0);
                    if (subtopic != null) {
                        subtopic.setLearning(true);
                    }
                }
                // Reset here so the flag carries over to one following course only.
                isVisitedCourse = false;

                // Courses up to the current sequence are learning, and only those before it are
                // visited. With current course 3, courses 1 and 2 become visited and course 3
                // becomes learning only.
                if (course.getSequence() <= currentCourseSequence) {
                    course.setLearning(true);
                    course.setVisited(course.getSequence() != currentCourseSequence);
                    ModelSubtopic subtopic;
                    RealmList<ModelSubtopic> subtopicList = course.getModelSubtopics();
                    boolean isVisitedTopic = false;
                    // Takes the last subtopic's sequence as the highest. An empty subtopic list
                    // throws here; the exception is caught below, and the course is still written
                    // with the flags set so far.
                    int programmingSubtopicListMaxSequence = Objects.requireNonNull(subtopicList.get(subtopicList.size() - 1)).getSequence();

                    for (int j = 0; j < subtopicList.size(); j++) {
                        subtopic = subtopicList.get(j);

                        // In a visited course every subtopic is processed; in the current course
                        // only those up to the current subtopic sequence. A processed subtopic is
                        // visited unless it is exactly the current one, but the last subtopic
                        // counts as visited once reached.
                        if (course.isVisited() || subtopic.getSequence() <= currentSubTopicSequence) {
                            isVisitedTopic = subtopic.getSequence() == programmingSubtopicListMaxSequence;
                            // The next course is unlocked when the last subtopic of this one was reached
                            isVisitedCourse = isVisitedTopic;
                            subtopic.setLearning(true);
                            subtopic.setVisited(course.isVisited() || subtopic.getSequence() !=
                                    currentSubTopicSequence
                                    || isVisitedTopic);
                        }

                        // Reaching the last subtopic also marks the whole course as visited.
                        if (isVisitedTopic) {
                            course.setVisited(true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when the flag logic threw, so every course in the list is written back,
            // each in a blocking transaction.
            courseRepo.openRealm().executeTransaction(realm -> CourseRepository.updateCourse(course, realm));
        }

        ModelQuiz quiz = quizRepo.getQuizByLanguage(saveOfflineItem.getLanguageId());
        if (quiz != null) {
            // getQuizStatus must return non-null whenever a stored quiz exists for the language.
            quiz.setQuizStatus(saveOfflineItem.getQuizStatus().getStatus());
            quiz.setScore(saveOfflineItem.getQuizStatus().getScore());
            quizRepo.openRealm().executeTransactionAsync(realm -> QuizRepository.updateQuiz(quiz, realm),
                    () -> CallbackNotifier.complete(null),
                    error -> CallbackNotifier.fail(null, error));
        }
    }

    /**
     * Static so that callbacks holding a manager can mark a language; the transaction blocks the
     * calling thread.
     */
    public static void markLanguageDownloaded(final CourseSyncManager manager, final int languageId) {
        manager.languageRepo
                .openRealm()
                .executeTransaction(realm -> manager.languageRepo.markLanguageDownloaded(languageId, realm));
    }
}
