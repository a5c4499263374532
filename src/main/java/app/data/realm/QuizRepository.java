package app.data.realm;

import com.torlania.java.models.course.ModelQuiz;

import app.support.util.common.CommonUtils;

import app.model.realm.z;
import app.model.realm.d0;

import io.realm.RealmQuery;

public class QuizRepository {
    public final d0 realmConfiguration;
    public final CallbackNotifier callbackHelper;

    public QuizRepository(d0 realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
        this.callbackHelper = new CallbackNotifier();
    }

    public z openRealm() {
        return z.R(realmConfiguration);
    }

    public static void insertQuiz(ModelQuiz quiz, z realm) {
        realm.V(quiz);
    }

    public static void updateQuiz(ModelQuiz quizFinalResult, z bgRealm) {
        bgRealm.W(quizFinalResult);
    }

    /**
     * Updates only the first quiz stored for the language and does nothing when none exists.
     */
    public void updateQuizResult(int languageId, int quizStatus, int score, z bgRealm) {
        RealmQuery<ModelQuiz> query = CommonUtils.newQuery(bgRealm, bgRealm, ModelQuiz.class);
        query.g("languageId", languageId);
        ModelQuiz quiz = query.j();
        if (quiz != null) {
            quiz.setQuizStatus(quizStatus);
            quiz.setScore(score);
            bgRealm.E(quiz);
        }
    }

    /**
     * Returns null when the language has no stored quiz. The realm is closed before returning.
     */
    public ModelQuiz getQuizByLanguage(int languageId) {
        z realm = openRealm();
        RealmQuery<ModelQuiz> query = CommonUtils.newQuery(realm, realm, ModelQuiz.class);
        query.g("languageId", languageId);
        ModelQuiz quiz = query.j();
        if (quiz != null) {
            quiz = realm.A(quiz);
        }
        realm.close();
        return quiz;
    }

    /**
     * Returns 0 when no quiz is stored, so a stored status of 0 and no quiz look the same to
     * callers.
     */
    public int getQuizStatus(int languageId) {
        ModelQuiz quiz = getQuizByLanguage(languageId);
        if (quiz != null) {
            return quiz.getQuizStatus();
        }
        return 0;
    }
}
