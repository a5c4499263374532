package app.data.realm;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;

import app.support.util.common.CommonUtils;

import app.auth.signup.SessionManager;
import app.model.realm.z;
import app.model.realm.d0;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Language queries and flags. Methods that take a z realm work inside it and leave opening and
 * closing to the caller.
 */
public class LanguageRepository {
    public final d0 realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public LanguageRepository(d0 realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public z openRealm() {
        return z.R(realmConfiguration);
    }

    public static void saveLanguage(ModelLanguage language, z realm) {
        realm.V(language);
    }

    public static void saveLanguages(List<ModelLanguage> languages, z realm) {
        realm.X(languages);
    }

    public static void updateLanguage(ModelLanguage lang, z realm) {
        realm.W(lang);
    }

    /**
     * Clears learning, pursuing and downloaded on every stored language and sets its progress to
     * 0.
     */
    public static void resetLanguageStates(z realm) {
        realm.e();
        RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
        for (ModelLanguage modelLanguage : query.i()) {
            modelLanguage.setLearning(false);
            modelLanguage.setPursuing(false);
            modelLanguage.setDownloaded(false);
            modelLanguage.setProgress(0);
        }
    }

    /**
     * Percent of the language's courses visited, truncated. For example, 3 of 8 visited gives 300
     * / 8 = 37. With no courses or none visited, it falls back to the login data.
     */
    public final int getCourseProgressPercent(z realm, int langId) {
        int progress = 0;
        RealmQuery<ModelCourse> query = CommonUtils.newQuery(realm, realm, ModelCourse.class);
        query.g("languageId", langId);
        int total = (int) query.c();
        // Order matters: total is counted before the "visited" condition joins the same query.
        // Counting after it would make total equal completed.
        query.f("visited", Boolean.TRUE);
        int completed = (int) query.c();
        if (total != 0) {
            progress = completed * 100 / total;
        }

        // A genuine 0 percent also takes this path, so local progress of 0 can be replaced by the
        // login data value.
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
                // Courses before the current one count as done. For example, current sequence 5 of
                // 20 topics gives 4 * 100 / 20 = 20.
                int currentCourse = languageItem.getCurrentCourseSequence() - 1;
                // Keeps a current sequence of 0 from producing a negative percent.
                currentCourse = Math.max(currentCourse, 0);

                int totalCourses = languageItem.getTotalTopics();
                // Zero total topics leaves progress at 0 instead of dividing by zero.
                if (totalCourses != 0) {
                    progress = currentCourse * 100 / totalCourses;
                }
            }
        }
        return progress;
    }


    /**
     * Name of the first learning, unvisited subtopic of the language's ongoing course, or "" when
     * there is none.
     */
    public final String getOngoingSubtopicName(z realm, int langId) {
        try {
            realm.e();
            RealmQuery<ModelCourse> query = new RealmQuery<>(realm, ModelCourse.class);
            query.g("languageId", langId);
            query.f("visited", Boolean.FALSE);
            query.f("learning", Boolean.TRUE);
            // requireNonNull throws when no course is ongoing, and the catch below turns that into
            // "".
            RealmQuery<ModelSubtopic> query2 = Objects.requireNonNull(query.j()).getModelSubtopics().m();
            query2.f("visited", Boolean.FALSE);
            query2.f("learning", Boolean.TRUE);
            ModelSubtopic result = query2.j();
            if (result != null) {
                return result.getSubtopicName();
            }
        } catch (Exception e) {
            // No ongoing course: fall through to an empty name.
        }
        return "";
    }

    public void markLanguageDownloaded(int languageId, z bgRealm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelLanguage.class);
        query.g("languageId", languageId);
        ModelLanguage languageFound = query.j();
        if (languageFound != null) {
            languageFound.setDownloaded(true);
            bgRealm.W(languageFound);
        }
    }

    /**
     * Does nothing when no language has this id.
     */
    public void markLanguageLearning(int languageId, z bgRealm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelLanguage.class);
        query.g("languageId", languageId);
        ModelLanguage language = query.j();
        if (language != null) {
            language = bgRealm.A(language);
            language.setLearning(true);
            bgRealm.W(language);
        }
    }

    /**
     * Clears "pursuing" on every language, then sets it on languageId. Afterwards at most one
     * language is pursuing, and none if languageId is not stored.
     */
    public void setPursuingLanguage(int languageId) {
        z realm = openRealm();
        realm.a();
        realm.e();
        RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
        for (ModelLanguage modelLanguage : query.i()) {
            modelLanguage.setPursuing(false);
        }

        RealmQuery<ModelLanguage> query2 = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query2.g("languageId", languageId);
        ModelLanguage language = query2.j();
        if (language != null) {
            language.setPursuing(true);
        }
        realm.g();
        realm.close();
    }

    /**
     * Every language flagged learning is also marked downloaded.
     */
    public void markDownloadedLearning(z realm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query.f("learning", Boolean.TRUE);
        for (ModelLanguage modelLanguage : query.i()) {
            modelLanguage.setDownloaded(true);
        }
    }

    /**
     * Appends to languages without clearing it. Only entries with isCourse() get their progress
     * and ongoing subtopic filled in.
     */
    public void loadLearningLanguages(List<ModelLanguage> languages, z bgRealm) {
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelLanguage.class);
        query.f("learning", Boolean.TRUE);
        languages.addAll(bgRealm.B(query.i()));

        for (ModelLanguage item : languages) {
            if (item != null) {
                if (item.isCourse()) {
                    //Handle for courses;
                    //set progress of course;
                    item.setProgress(getCourseProgressPercent(bgRealm, item.getLanguageId()));
                    item.setOngoingSubtopic(getOngoingSubtopicName(bgRealm, item.getLanguageId()));
                    bgRealm.E(item);
                }
            }
        }
    }

    public List<ModelLanguage> getAllLanguages() {
        z realm = openRealm();
        realm.e();
        RealmQuery<ModelLanguage> query = new RealmQuery<>(realm, ModelLanguage.class);
        List<ModelLanguage> result = realm.B(query.i());
        realm.close();
        return result;
    }

    /**
     * The list is filled by loadLearningLanguages inside the lambda given to G.
     */
    public List<ModelLanguage> getLearningLanguages() {
        z realm = openRealm();
        final List<ModelLanguage> languageList = new ArrayList<>();
        realm.G(bgRealm -> loadLearningLanguages(languageList, bgRealm));
        return languageList;
    }

    /**
     * Prefers the language flagged pursuing. Without one, the first learning language is flagged
     * pursuing so later calls find it directly. Returns null when nothing is learning.
     */
    public ModelLanguage getPursuingLanguage() {
        z realm = openRealm();
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query.f("pursuing", Boolean.TRUE);
        ModelLanguage result = query.j();
        if (result != null) {
            result = realm.A(result);
        } else {
            realm.a();
            realm.e();
            RealmQuery<ModelLanguage> query2 = new RealmQuery<>(realm, ModelLanguage.class);
            query2.f("learning", Boolean.TRUE);
            result = query2.j();
            if (result != null) {
                result.setPursuing(true);
                realm.D(result);
                result = realm.A(result);
            }
            realm.g();
        }
        realm.close();
        return result;
    }

    /**
     * Returns null when no language has this id.
     */
    public ModelLanguage getLanguage(int languageId) {
        z realm = openRealm();
        RealmQuery<ModelLanguage> query = CommonUtils.newQuery(realm, realm, ModelLanguage.class);
        query.g("languageId", languageId);
        ModelLanguage result = query.j();
        if (result != null) {
            result = realm.A(result);
        }
        realm.close();
        return result;
    }
}
