/*
 * Stores quiz results per language and reads a language's quiz back; writers take the caller's
 * realm in a write transaction, and readers open and close their own.
 */
package app.data.realm;

import com.torlania.java.models.course.ModelQuiz;

import app.util.CommonUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import io.realm.RealmQuery;

public class QuizRepository {
    public final RealmConfiguration realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public QuizRepository(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public Realm openRealm() {
        return Realm.getInstance(realmConfiguration);
    }

    public static void insertQuiz(ModelQuiz quiz, Realm realm) {
        realm.insert(quiz);
    }

    public static void updateQuiz(ModelQuiz quizFinalResult, Realm bgRealm) {
        bgRealm.insertOrUpdate(quizFinalResult);
    }

    /**
     * Sets status and score on the first quiz of the language and writes it back; a language
     * without a quiz gets none created.
     */
    public void updateQuizResult(int languageId, int quizStatus, int score, Realm bgRealm) {
        RealmQuery<ModelQuiz> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelQuiz.class);
        query.equalTo("languageId", languageId);
        ModelQuiz quiz = query.findFirst();
        if (quiz != null) {
            quiz.setQuizStatus(quizStatus);
            quiz.setScore(score);
            bgRealm.copyToRealmOrUpdate(quiz);
        }
    }

    /**
     * First quiz of the language as a detached copy, readable after close; null when none exists.
     */
    public ModelQuiz getQuizByLanguage(int languageId) {
        Realm realm = openRealm();
        RealmQuery<ModelQuiz> query = CommonUtils.newQuery(realm, realm, ModelQuiz.class);
        query.equalTo("languageId", languageId);
        ModelQuiz quiz = query.findFirst();
        if (quiz != null) {
            quiz = realm.copyFromRealm(quiz);
        }
        realm.close();
        return quiz;
    }

    /**
     * Returns 0 when no quiz exists, which cannot be told apart from a stored status of 0.
     */
    public int getQuizStatus(int languageId) {
        ModelQuiz quiz = getQuizByLanguage(languageId);
        if (quiz != null) {
            return quiz.getQuizStatus();
        }
        return 0;
    }
}
