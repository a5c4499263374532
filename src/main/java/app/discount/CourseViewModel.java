/*
 * Holds the chosen language for the course screens and gives access to the courses, quizzes and
 * languages stored in the default Realm configuration. selectLanguage must run before getQuiz,
 * because the quiz lookup uses the stored language id, which stays 0 until then.
 */
package app.discount;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;

import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;
import app.data.realm.QuizRepository;

import io.realm.RealmResults;
import io.realm.Realm;

public class CourseViewModel extends ViewModel {
    public final CourseRepository courseRepository;
    public final QuizRepository quizRepository;
    public final LanguageRepository languageRepository;

    public RealmResults<ModelCourse> courses;
    public int languageId;
    public ModelLanguage language;

    public CourseViewModel() {
        this.courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
        this.quizRepository = new QuizRepository(Realm.getDefaultConfiguration());
        this.languageRepository = new LanguageRepository(Realm.getDefaultConfiguration());
    }

    public ModelQuiz getQuiz(){
        return quizRepository.getQuizByLanguage(languageId);
    }

    public String getLanguageName(){
        // Returns an empty string while no language has been selected.
        return language!=null?language.getName():"";
    }


    public void selectLanguage(int languageId) {
        // Only the first call marks the language as pursued and loads its model; later calls
        // update languageId alone and leave language and the pursued mark as they were.
        if (language == null) {
            languageRepository.setPursuingLanguage(languageId);
            language = languageRepository.getLanguage(languageId);
        }
        this.languageId = languageId;
    }
}
