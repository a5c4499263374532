package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.course.learn.CourseAdapter;
import app.course.quiz.LanguageItemClickHandler;
import app.data.realm.LanguageRepository;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CourseLearnActivityTest {

    @Before
    public void startServer() {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    /** Java (4) downloaded as a tap on it downloads it; returns the course screen that it opens. */
    static ActivityController<CourseLearnActivity> openJava() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        shadowOf(home).getNextStartedActivity();
        LanguageRepository languages = home.languageViewModel.localSource;
        languages.openRealm().executeTransaction(realm -> languages.markLanguageLearning(4, realm));
        new LanguageItemClickHandler(home, "Home").onLanguageSelected(4);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        LanguageDataDownloadService service = Robolectric.buildService(LanguageDataDownloadService.class, request)
                .create().startCommand(0, 1).get();
        Waits.idleUntil(() -> shadowOf(service).isStoppedBySelf());
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CourseLearnActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    static RecyclerView index(CourseLearnActivity activity) throws Exception {
        RecyclerView list = activity.indexFragment.binding.rvCourseIndex;
        Waits.idleUntil(() -> list.getChildCount() > 0);
        return list;
    }

    /** Marks subtopics of a course visited, and the next one learning, as the player does. */
    static void visit(String courseKey, int visitedCount) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> {
            ModelCourse course = r.where(ModelCourse.class).equalTo("uriKey", courseKey).findFirst();
            for (int i = 0; i < course.getModelSubtopics().size(); i++) {
                ModelSubtopic subtopic = course.getModelSubtopics().get(i);
                subtopic.visited = i < visitedCount;
                subtopic.learning = i <= visitedCount;
            }
        });
    }

    static ModelProgress progress() {
        return Realm.getInstance(Realm.getDefaultConfiguration()).where(ModelProgress.class).equalTo("languageId", 4).findFirst();
    }

    @Test
    public void indexListsCoursesWithSubtopicsAndProgressAndResumesAtTheOngoingSubtopic() throws Exception {
        ActivityController<CourseLearnActivity> controller = openJava();
        CourseLearnActivity activity = controller.get();
        RecyclerView list = index(activity);

        // Three courses, the quiz, the certificate and the why-pro rows; learning starts at the first.
        assertEquals(6, list.getAdapter().getItemCount());
        CourseAdapter.CourseViewHolder first = (CourseAdapter.CourseViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("Introduction to Java", first.binding.textTopicName.getText().toString());
        assertEquals("0 of 4 completed", first.binding.textCompletedCount.getText().toString());
        RecyclerView subtopics = first.binding.recyclerSubtopics;
        Waits.idleUntil(() -> subtopics.getChildCount() == 4);
        assertEquals("0%", activity.binding.tvProgress.getText().toString());
        assertEquals("java_intro_what", progress().getSubtopicUri());
        assertEquals("What is Java?", PhApplication.instance.currentSubtopic.getSubtopicName());

        // Two subtopics done: the index resumes at the third.
        visit("java_intro", 2);
        controller.pause().resume();
        RecyclerView again = index(activity);
        CourseAdapter.CourseViewHolder row = (CourseAdapter.CourseViewHolder) again.findViewHolderForAdapterPosition(0);
        assertEquals("2 of 4 completed", row.binding.textCompletedCount.getText().toString());
        assertEquals("java_intro_practice", progress().getSubtopicUri());
        Waits.idleUntil(() -> "Practice: printing".equals(PhApplication.instance.currentSubtopic.getSubtopicName()));
        activity.indexFragment.openCurrentCourse(null);
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CourseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("java_intro_practice", opened.getStringExtra("topicUriKey"));

        // The first course done: the second starts, and the progress points at it.
        visit("java_intro", 4);
        controller.pause().resume();
        index(activity);
        assertEquals("33%", activity.binding.tvProgress.getText().toString());
        assertEquals("java_variables", progress().getCourseUri());
        assertEquals("java_variables_intro", progress().getSubtopicUri());
    }
}
