/*
 * Builds one upload request from stored Realm data and hands it to the API queue. Each id from the
 * start intent is looked up in the progress, course and quiz repositories and turned into a
 * LanguageItem, and the whole list goes out under the session's user id. The service never waits
 * for the reply: it stops right after enqueueing, so only the callback sees the result.
 */
package com.torlania.java.modules.language;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelProgress;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.progresssync.RequestSyncProgress;
import com.torlania.java.models.signup.LoginData;

import app.auth.signup.SessionManager;
import app.data.realm.CourseRepository;
import app.data.realm.ProgressRepository;
import app.data.realm.QuizRepository;
import app.language.sync.SyncToServerCallback;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Uploads the local progress of the languages in "language.ids" for the logged-in user, with each
 * language's quiz status and score; the language "languageId" is marked as the one being pursued.
 * SyncToServerCallback records the server's sync time.
 */
public class ProgressSyncService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra gives null; the loop below is skipped, and an empty language list is
        // still sent.
        ArrayList<Integer> languageIds = intent.getIntegerArrayListExtra("language.ids");
        // An item is flagged as pursued only when its id equals this value; without the extra the
        // value is -1.
        int pursuingLanguageId = intent.getIntExtra("languageId", -1);
        // All three repositories read the default Realm configuration, so they see the same stored
        // data.
        ProgressRepository progressRepository = new ProgressRepository(Realm.getDefaultConfiguration());
        CourseRepository courseRepository = new CourseRepository(Realm.getDefaultConfiguration());
        QuizRepository quizRepository = new QuizRepository(Realm.getDefaultConfiguration());

        ArrayList<LanguageItem> languageItems = new ArrayList<>();
        if (languageIds != null) {
            for (int languageId : languageIds) {
                ModelProgress progress = progressRepository.getProgressByLanguage(languageId);
                // A language not started yet has no progress to upload.
                if (progress == null || progress.getCourseUri() == null) {
                    continue;
                }
                LanguageItem languageItem = new LanguageItem();
                languageItem.setLanguageId(languageId);
                languageItem.setCurrentCourseUri(progress.getCourseUri());
                // The sequence is looked up by the course uri, so the server gets both the uri and
                // its position.
                languageItem.setCurrentCourseSequence(courseRepository.getCourseSequence(progress.getCourseUri()));
                // Without a subtopic the subtopic fields stay unset, and the item carries only the
                // course uri and sequence.
                if (progress.getSubtopicUri() != null) {
                    languageItem.setCurrentSubtopicUri(progress.getSubtopicUri());
                    languageItem.setCurrentSubtopicSequence(courseRepository.getSubtopicSequence(progress.getSubtopicUri()));
                }
                // For example, with ids [3, 5] and languageId 5, item 3 gets 0 and item 5 gets 1.
                languageItem.setLanguagePursuing(languageId == pursuingLanguageId ? 1 : 0);
                // The stored quiz's status and score; a language without one sends status 0.
                ModelQuiz quiz = quizRepository.getQuizByLanguage(languageId);
                // A quiz whose status is null still sends its real score; only a missing quiz also
                // sends score 0.
                boolean hasStatus = quiz != null && quiz.getQuizStatus() != null;
                languageItem.setQuizStatus(new LanguageItem.QuizStatus(hasStatus ? quiz.getQuizStatus() : 0, quiz != null ? quiz.getScore() : 0));
                languageItems.add(languageItem);
            }
        }

        // Without a session the request is still sent, with a null user id.
        LoginData loginData = SessionManager.getInstance().getLoginData();
        RequestSyncProgress request = new RequestSyncProgress();
        request.setUserId(loginData != null ? loginData.getUserid() : null);
        request.setLanguage(languageItems);
        PhApplication.instance.getApi().syncToServer(request).enqueue(new SyncToServerCallback(this));
        // stopSelf(startId) stops the service only if no later start has arrived, so a newer
        // request is not cut short.
        stopSelf(startId);
        // If the process dies, the system does not restart the service to redeliver this intent,
        // so a lost upload is not retried here.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
