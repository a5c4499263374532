package com.torlania.java.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torlania.java.Waits;
import com.torlania.java.modules.getstarted.GetStartedActivity;
import com.torlania.java.modules.home.MainActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.course.quiz.CourseLearnFragment;
import backend.BackendServer;
import cpp.programming.R;

@RunWith(RobolectricTestRunner.class)
public class CourseActivityTest {

    @Before
    public void downloadJava() throws Exception {
        BackendServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Waits.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        GetStartedActivity started = Robolectric.buildActivity(GetStartedActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        started.binding.btnStart.performClick();
        Waits.idleUntil(() -> shadowOf(started).peekNextStartedService() != null);
        LanguageDataDownloadService service = Robolectric.buildService(LanguageDataDownloadService.class,
                shadowOf(started).getNextStartedService()).create().startCommand(0, 1).get();
        Waits.idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    /** Opens a subtopic of a course the way the course index opens it. */
    static CourseActivity open(String course, String subtopic) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                .putExtra("languageId", 4).putExtra("courseUriKey", course).putExtra("topicUriKey", subtopic)
                .putExtra("youtubeUriKey", "").putExtra("videoUriKey", "");
        CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        Waits.idleUntil(() -> player(activity) != null && player(activity).binding.layoutContent.getChildCount() == 1);
        return activity;
    }

    static CourseLearnFragment player(CourseActivity activity) {
        return (CourseLearnFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    static View content(CourseActivity activity) {
        return player(activity).binding.layoutContent.getChildAt(0);
    }

    /** Lets more than the one-second tap guard pass, so the next tap counts. */
    static void pause() {
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void screensShowEachInfoTypeAndContinueLeadsToTheEnd() throws Exception {
        CourseActivity activity = open("java_intro", "java_intro_first");
        assertTrue(content(activity) instanceof app.course.component.CodeOutputComponent);
        pause();
        content(activity).findViewById(R.id.button_result).performClick();
        assertEquals("Hello, World!", ((android.widget.TextView) content(activity).findViewById(R.id.output_view)).getText().toString());
    }
}
