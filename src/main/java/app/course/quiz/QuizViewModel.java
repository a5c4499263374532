package app.course.quiz;

import androidx.lifecycle.ViewModel;

import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelQuiz;

import app.data.realm.QuizRepository;

import app.model.realm.e0;
import app.model.realm.z;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizViewModel extends ViewModel {
    public final QuizRepository repository;
    public List<InteractionContentData> quizQuestions = new ArrayList<>();
    public int quizId = -1;
    public String title = null;

    public QuizViewModel() {
        repository = new QuizRepository(z.M());
    }

    /**
     * Draws 12 distinct questions at random, and the loop ends only once the list holds 12. The
     * list is never cleared, so later calls return the same selection. When no quiz is found, the
     * list is returned as it stands and may be empty.
     */
    public List<InteractionContentData> getQuizQuestions() {
        final ModelQuiz quiz = repository.getQuizByLanguage(quizId);
        if (quiz != null) {
            final Random random = new Random();
            final e0<InteractionContentData> questions = quiz.getPsQuizContentData();
            while (quizQuestions.size() < 12) {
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
