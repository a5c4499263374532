package app.course.quiz;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import app.data.realm.QuizRepository;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizViewModel extends ViewModel {
    public final QuizRepository repository;
    public List<InteractionContentData> quizQuestions = new ArrayList<>();
    public int quizId = -1;
    public String title = null;

    public QuizViewModel() {
        repository = new QuizRepository(Realm.getDefaultConfiguration());
    }

    /**
     * Draws 12 distinct questions at random, or all of them when the quiz has fewer. The
     * list is never cleared, so later calls return the same selection. When no quiz is found, the
     * list is returned as it stands and may be empty.
     */
    public List<InteractionContentData> getQuizQuestions() {
        final ModelQuiz quiz = repository.getQuizByLanguage(quizId);
        if (quiz != null) {
            final Random random = new Random();
            final RealmList<InteractionContentData> questions = quiz.getPsQuizContentData();
            // A quiz of fewer than 12 questions gives all of them.
            final int count = Math.min(12, questions.size());
            while (quizQuestions.size() < count) {
                final int index = random.nextInt(questions.size());
                if (!quizQuestions.contains(questions.get(index))) {
                    quizQuestions.add(questions.get(index));
                }
            }
        }
        return quizQuestions;
    }

    public ModelQuiz getQuiz() {
        return repository.getQuizByLanguage(quizId);
    }
}
