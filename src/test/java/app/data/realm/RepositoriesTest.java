/*
 * Robolectric tests of the Realm repositories for courses, languages, programs and quizzes, all on
 * the default configuration. Each test writes rows directly with store, then reads them through a
 * repository, so only the queries and in-transaction updates are exercised, not the network.
 */
package app.data.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.course.programs.ModelProgram;
import com.torlania.java.models.language.ModelLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * Writes every given object in a single transaction on an instance opened and closed here, so
     * the data is committed before any repository reads it.
     */
    private void store(RealmModel... objects) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> r.insertOrUpdate(Arrays.asList(objects)));
        realm.close();
    }

    /**
     * Builds an unmanaged course row; store makes it persistent.
     */
    private static ModelCourse course(String uriKey, int languageId, boolean visited) {
        ModelCourse course = new ModelCourse();
        course.uriKey = uriKey;
        course.languageId = languageId;
        course.visited = visited;
        return course;
    }

    /**
     * Builds an unmanaged language with its learning and pursuing flags.
     */
    private static ModelLanguage language(int id, boolean learning, boolean pursuing) {
        ModelLanguage language = new ModelLanguage();
        language.setLanguageId(id);
        language.setLearning(learning);
        language.setPursuing(pursuing);
        return language;
    }

    @Test
    public void allCoursesVisitedOnlyWhenNoCourseOfTheLanguageIsLeft() {
        // Language 4 has one visited and one unvisited course; the language 5 course is also
        // unvisited but must not count.
        store(course("c1", 4, true), course("c2", 4, false), course("other", 5, false));
        CourseRepository repository = new CourseRepository(Realm.getDefaultConfiguration());
        // c2 is still unvisited, so false.
        assertFalse(repository.allCoursesVisited(4));

        Realm realm = repository.openRealm();
        // Managed Realm objects can only be changed inside a write transaction, so the setter runs
        // in one on the repository's realm.
        realm.executeTransaction(r -> repository.findCourse(4, "c2").setVisited(true));
        // With c2 visited no course of language 4 is left, so the result is true even though the
        // language 5 course stays unvisited.
        assertTrue(repository.allCoursesVisited(4));
    }

    @Test
    public void pursuingLanguageFallsBackToFirstLearningOneAndMarksIt() {
        // No language is pursuing; 2 and 3 are both learning.
        store(language(1, false, false), language(2, true, false), language(3, true, false));
        LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());

        // The fallback picks language 2, the first learning one, marks it pursuing and leaves
        // language 3 unmarked.
        assertEquals(2, repository.getPursuingLanguage().getLanguageId());
        assertTrue(repository.getLanguage(2).isPursuing());
        assertFalse(repository.getLanguage(3).isPursuing());
    }

    @Test
    public void resetLanguageStatesClearsEveryFlagAndProgress() {
        ModelLanguage language = language(1, true, true);
        language.setDownloaded(true);
        language.setProgress(40);
        store(language);
        LanguageRepository repository = new LanguageRepository(Realm.getDefaultConfiguration());

        // resetLanguageStates is passed as the transaction body, so it takes the Realm and runs
        // inside a write transaction.
        repository.openRealm().executeTransaction(LanguageRepository::resetLanguageStates);

        ModelLanguage reset = repository.getLanguage(1);
        // One check fails if any of the three flags survives the reset.
        assertFalse(reset.isLearning() || reset.isPursuing() || reset.isDownloaded());
        assertEquals(0, reset.getProgress());
    }

    @Test
    public void programsOfALanguageGiveOneRowPerCategorySorted() {
        // Language 7 has Strings twice and Arrays once; the Basics program belongs to language 8.
        store(program(1, 7, "Strings"), program(2, 7, "Arrays"), program(3, 7, "Strings"), program(4, 8, "Basics"));

        List<ModelProgram> programs = new ProgramRepository(Realm.getDefaultConfiguration()).getProgramsByLanguage(7);

        // Two rows: the duplicate Strings collapses to one and language 8 is left out, with Arrays
        // sorted before Strings.
        assertEquals(2, programs.size());
        assertEquals("Arrays", programs.get(0).getCategory());
        assertEquals("Strings", programs.get(1).getCategory());
    }

    private static ModelProgram program(int id, int languageId, String category) {
        ModelProgram program = new ModelProgram();
        program.id = id;
        program.language_id = languageId;
        program.category = category;
        return program;
    }

    @Test
    public void quizResultIsWrittenAndReadBack() {
        ModelQuiz quiz = new ModelQuiz();
        quiz.languageId = 4;
        quiz.setQuizStatus(0);
        store(quiz);
        QuizRepository repository = new QuizRepository(Realm.getDefaultConfiguration());

        repository.openRealm().executeTransaction(r -> repository.updateQuizResult(4, 2, 11, r));

        assertEquals(2, repository.getQuizStatus(4));
        // Language 5 has no quiz row, and its status reads as 0.
        assertEquals(0, repository.getQuizStatus(5));
    }
}
