/*
 * Keeps per-language flags in Realm (learning, pursuing, downloaded) and derives each learning
 * language's progress percent and ongoing subtopic name from its courses. Progress is the share of
 * visited courses, replaced by the session's login data when that share is 0. getLearningLanguages
 * runs loadLearningLanguages in a transaction, which copies learning languages out, fills progress
 * and subtopic name, and writes them back. setPursuingLanguage clears pursuing on every language
 * before setting it on one, and getPursuingLanguage gives the flag to the first learning language
 * when none has it.
 */
package app.data.realm;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;

import app.util.CommonUtils;

import app.auth.signup.SessionManager;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Language queries and flags. Methods that take a Realm realm work inside it and leave opening and
 * closing to the caller.
 */
public class LanguageRepository {
    public final RealmConfiguration realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public LanguageRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    /**
     * insert adds without updating, so where the model has a primary key, saving an existing
     * language is rejected, unlike insertOrUpdate below.
     */
    public static void saveLanguage(ModelLanguage language, Realm realm) {
        realm.insert(language);
    }

    public static void saveLanguages(List<ModelLanguage> languages, Realm realm) {
        realm.insertOrUpdate(languages);
    }

    public static void updateLanguage(ModelLanguage lang, Realm realm) {
        realm.insertOrUpdate(lang);
    }

    /**
     * Clears learning, pursuing, downloaded and progress on every language; it changes managed
     * objects, so realm must be in a write transaction.
     */
    public static void resetLanguageStates(Realm realm) {
        realm.checkIfValid();
        RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
        for (ModelLanguage modelLanguage : query.findAll()) {
            modelLanguage.setLearning(false);
            modelLanguage.setPursuing(false);
            modelLanguage.setDownloaded(false);
            modelLanguage.setProgress(0);
        }
    }

    /**
     * Percent of the language's courses marked visited, rounded down by integer division. Example:
     * 3 of 8 visited gives 300 / 8 = 37.
     */
    public final int getCourseProgressPercent(Realm realm, int langId) {
        int progress = 0;
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.equalTo("languageId", langId);
        int total = (int) query.count();
        // Narrows the same query, so the second count covers only this language's visited courses.
        query.equalTo("visited", Boolean.TRUE);
        int completed = (int) query.count();
        // With no courses stored, progress stays 0 and no division by zero happens.
        if (total != 0) {
            progress = completed * 100 / total;
        }

        // A result of 0, from no courses or none visited, is replaced by the login data figure
        // when it lists this language.
        if (progress == 0) {
            //fallback to login data;
            LoginData loginData = SessionManager.getInstance().getLoginData();
            LanguageItem languageItem = null;
            if (loginData != null) {
                List<LanguageItem> languages = SessionManager.getInstance().getLoginData().getUserCurrentStatus();
                if (languages != null) {
                    for (LanguageItem item : languages) {
                        if (item.getLanguageId() == langId) {
                            languageItem = item;
                            break;
                        }
                    }
                }
            }

            if (languageItem != null) {
                // Courses before the current one count as done, and the max keeps a sequence of 0
                // from going negative. Example: current sequence 4 of 10 topics gives 3 * 100 / 10
                // = 30.
                int currentCourse = languageItem.getCurrentCourseSequence() - 1;
                currentCourse = Math.max(currentCourse, 0);

                int totalCourses = languageItem.getTotalTopics();
                if (totalCourses != 0) {
                    progress = currentCourse * 100 / totalCourses;
                }
            }
        }
        return progress;
    }


    /**
     * Name of the first learning, unvisited subtopic in the language's learning, unvisited course,
     * or an empty string.
     */
    public final String getOngoingSubtopicName(Realm realm, int langId) {
        try {
            realm.checkIfValid();
            RealmQuery<ModelCourse> query = new RealmQuery<>(realm, ModelCourse.class);
            query.equalTo("languageId", langId);
            query.equalTo("visited", Boolean.FALSE);
            query.equalTo("learning", Boolean.TRUE);
            // requireNonNull throws when no course is ongoing, and the catch below turns that into
            // the empty result.
            RealmQuery<ModelSubtopic> subtopicQuery = Objects.requireNonNull(query.findFirst()).getModelSubtopics().where();
            subtopicQuery.equalTo("visited", Boolean.FALSE);
            subtopicQuery.equalTo("learning", Boolean.TRUE);
            ModelSubtopic result = subtopicQuery.findFirst();
            if (result != null) {
                return result.getSubtopicName();
            }
        } catch (Exception e) {
            // No ongoing course: fall through to an empty name.
        }
        return "";
    }

    /**
     * Sets downloaded on the managed language inside bgRealm's write transaction; an unknown id
     * changes nothing.
     */
    public void markLanguageDownloaded(int languageId, Realm bgRealm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelLanguage.class);
        query.equalTo("languageId", languageId);
        ModelLanguage languageFound = query.findFirst();
        if (languageFound != null) {
            languageFound.setDownloaded(true);
            bgRealm.insertOrUpdate(languageFound);
        }
    }

    public void markLanguageLearning(int languageId, Realm bgRealm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelLanguage.class);
        query.equalTo("languageId", languageId);
        ModelLanguage language = query.findFirst();
        if (language != null) {
            // Changes a detached copy and writes it back with insertOrUpdate instead of changing
            // the managed object in place.
            language = bgRealm.copyFromRealm(language);
            language.setLearning(true);
            bgRealm.insertOrUpdate(language);
        }
    }

    /**
     * Uses its own realm and one transaction: pursuing is cleared on every language, then set on
     * this id, and both are committed together. An unknown id leaves no language pursuing.
     */
    public void setPursuingLanguage(int languageId) {
        Realm realm = openRealm();
        realm.beginTransaction();
        realm.checkIfValid();
        RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
        for (ModelLanguage modelLanguage : query.findAll()) {
            modelLanguage.setPursuing(false);
        }

        RealmQuery<ModelLanguage> languageQuery = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        languageQuery.equalTo("languageId", languageId);
        ModelLanguage language = languageQuery.findFirst();
        if (language != null) {
            language.setPursuing(true);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sets downloaded on every learning language; needs a write transaction.
     */
    public void markDownloadedLearning(Realm realm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query.equalTo("learning", Boolean.TRUE);
        for (ModelLanguage modelLanguage : query.findAll()) {
            modelLanguage.setDownloaded(true);
        }
    }

    /**
     * Appends detached copies of all learning languages to languages, then stores computed
     * progress and ongoing subtopic name for each course-type entry, including entries already in
     * the list. Needs a write transaction on bgRealm.
     */
    public void loadLearningLanguages(List<ModelLanguage> languages, Realm bgRealm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelLanguage.class);
        query.equalTo("learning", Boolean.TRUE);
        languages.addAll(bgRealm.copyFromRealm(query.findAll()));

        for (ModelLanguage item : languages) {
            if (item != null) {
                if (item.isCourse()) {
                    //Handle for courses;
                    //set progress of course;
                    item.setProgress(getCourseProgressPercent(bgRealm, item.getLanguageId()));
                    item.setOngoingSubtopic(getOngoingSubtopicName(bgRealm, item.getLanguageId()));
                    // The entries are detached, so the computed fields reach the realm only
                    // through this copyToRealmOrUpdate.
                    bgRealm.copyToRealmOrUpdate(item);
                }
            }
        }
    }

    /**
     * Detached copies of every language, readable after the realm is closed.
     */
    public List<ModelLanguage> getAllLanguages() {
        Realm realm = openRealm();
        realm.checkIfValid();
        RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
        List<ModelLanguage> result = realm.copyFromRealm(query.findAll());
        realm.close();
        return result;
    }

    /**
     * The list is filled by loadLearningLanguages inside the lambda given to executeTransaction.
     */
    public List<ModelLanguage> getLearningLanguages() {
        Realm realm = openRealm();
        final List<ModelLanguage> languageList = new ArrayList<>();
        // executeTransaction runs the lambda on this thread before returning, so the list is full
        // before the realm closes.
        realm.executeTransaction(bgRealm -> loadLearningLanguages(languageList, bgRealm));
        realm.close();
        return languageList;
    }

    /**
     * Detached copy of the first pursuing language; when none is pursuing, the first learning
     * language is flagged pursuing in a transaction and returned as a copy, or null when no
     * language is learning.
     */
    public ModelLanguage getPursuingLanguage() {
        Realm realm = openRealm();
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query.equalTo("pursuing", Boolean.TRUE);
        ModelLanguage result = query.findFirst();
        if (result != null) {
            result = realm.copyFromRealm(result);
        } else {
            realm.beginTransaction();
            realm.checkIfValid();
            RealmQuery<ModelLanguage> learningQuery = new RealmQuery<>(realm, ModelLanguage.class);
            learningQuery.equalTo("learning", Boolean.TRUE);
            result = learningQuery.findFirst();
            if (result != null) {
                result.setPursuing(true);
                realm.copyToRealm(result);
                result = realm.copyFromRealm(result);
            }
            realm.commitTransaction();
        }
        realm.close();
        return result;
    }

    /**
     * Detached copy of the language with this id, or null.
     */
    public ModelLanguage getLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query.equalTo("languageId", languageId);
        ModelLanguage result = query.findFirst();
        if (result != null) {
            result = realm.copyFromRealm(result);
        }
        realm.close();
        return result;
    }
}
