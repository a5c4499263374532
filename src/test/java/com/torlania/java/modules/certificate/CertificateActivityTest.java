/*
 * Drives the certificate screen end to end under Robolectric against the local test backend. Each
 * test first reuses the course test's setup to download Java (language id 4), marks its courses
 * visited and signs up a fresh user. It then stores a quiz status and opens CertificateActivity
 * for language 4. Helpers poll the fragment in the certificate container and walk the unlock path,
 * filling the name sheet only when no user name is stored. Status 2 leads to the unlock and
 * certificate screens and status 1 to the preview, and outcomes are checked through recorded
 * backend requests, notifications, files and started intents.
 */
package com.torlania.java.modules.certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.Waits;
import com.torlania.java.models.course.ModelCourse;
import com.torlania.java.models.signup.ModelSignUpEmail;
import com.torlania.java.modules.course.CourseActivityTest;
import com.torlania.java.modules.course.QuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import app.auth.signup.SessionManager;
import app.certificate.CertificateFragment;
import app.certificate.CertificatePreviewFragment;
import app.certificate.CertificateUnlockFragment;
import app.data.realm.QuizRepository;
import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

/**
 * Pins the device to 400 by 900 dp so every run lays the fragments out at the same size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class CertificateActivityTest {

    /** Java downloaded and learned to its end, its quiz at the given status, and Ada logged in. */
    @Before
    public void learnJava() throws Exception {
        // Clears any snackbar that an earlier test left in the JVM-wide manager before this test
        // can show one.
        Waits.forgetSnackbars();
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's folders.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so it is reached by reflection and read with a null
        // receiver.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Calls the course test's setup directly. It starts the backend and downloads the Java
        // data into Realm, which the certificate screens then read.
        new CourseActivityTest().downloadJava();
        // Marks every course of language 4 visited in one transaction, so the course counts as
        // learned to its end.
        Realm.getInstance(Realm.getDefaultConfiguration()).executeTransaction(realm -> {
            for (ModelCourse course : realm.where(ModelCourse.class).equalTo("languageId", 4).findAll()) {
                course.visited = true;
            }
        });
        // Drops the cached session singleton so that getInstance builds a new one for this test's
        // user.
        SessionManager.instance = null;
        ModelSignUpEmail body = new ModelSignUpEmail();
        body.setName("Ada");
        // nanoTime makes the address unique, so repeated signups in one JVM never reuse an email.
        body.setEmail("ada" + System.nanoTime() + "@example.com");
        body.setPassword("secret12");
        // The signup runs synchronously through execute(). A failed call gives a null body, and
        // the setup then ends with a NullPointerException.
        SessionManager.getInstance().saveLoginData(PhApplication.instance.getApi().signUpViaEmail(body).execute().body().getData(), null);
    }

    /**
     * Passes the status through for language 4 together with the fixed value 10. The tests use 1
     * for a quiz not passed and 2 for a passed one.
     */
    static void quizStatus(int status) {
        QuizRepository quizzes = new QuizRepository(Realm.getDefaultConfiguration());
        quizzes.openRealm().executeTransaction(realm -> quizzes.updateQuizResult(4, status, 10, realm));
    }

    /**
     * Starts the activity through its own start intent for language 4 and brings it to the resumed
     * state with setup().
     */
    static CertificateActivity open() {
        return Robolectric.buildActivity(CertificateActivity.class,
                CertificateActivity.getStartIntent(RuntimeEnvironment.getApplication(), 4)).setup().get();
    }

    /**
     * Returns null before any fragment is added. Callers poll it, because the shown fragment
     * changes after the calls that trigger it.
     */
    static Fragment shown(CertificateActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_certificate);
    }

    /** Unlocks the certificate on the congratulations screen and waits until it is drawn. */
    static CertificateFragment unlock(CertificateActivity activity) throws Exception {
        // Waits for the unlock screen first, since it need not be in place right after setup.
        Waits.idleUntil(() -> shown(activity) instanceof CertificateUnlockFragment);
        ((CertificateUnlockFragment) shown(activity)).binding.buttonUnlock.performClick();
        // The name sheet is filled only when no user name is stored; the share test presets the
        // name and so skips it.
        if (PrefsStore.getUserName().isEmpty()) {
            BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            ((EditText) sheet.findViewById(R.id.edt_name)).setText("Ada Lovelace");
            sheet.findViewById(R.id.button_continue).performClick();
        }
        // Done only when the certificate fragment has replaced the unlock one and its bitmap is
        // set.
        Waits.idleUntil(() -> shown(activity) instanceof CertificateFragment
                && ((CertificateFragment) shown(activity)).certificateBitmap != null);
        return (CertificateFragment) shown(activity);
    }

    @Test
    public void aFinishedCourseCertificateIsGeneratedShownAndItsPdfDownloaded() throws Exception {
        // Status 2 marks the quiz passed, so the activity leads to the unlock screen.
        quizStatus(2);
        CertificateActivity activity = open();
        CertificateFragment certificate = unlock(activity);
        assertEquals("Ada Lovelace", PrefsStore.getUserName());
        // Takes the last certificate request the backend recorded, which is the one this unlock
        // just sent.
        Object request = BackendServer.received(BackendServer.CERTIFICATE).get(BackendServer.received(BackendServer.CERTIFICATE).size() - 1);
        assertTrue(request.toString(), request.toString().contains("Ada Lovelace") && request.toString().contains("Java"));
        assertNotNull(certificate.certificateBinding.ivCertificate.getDrawable());

        // Completion of the download is detected through notification id 2, and id 1 must be
        // absent by then.
        certificate.certificateBinding.tvDownload.performClick();
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Waits.idleUntil(() -> shadowOf(notifications).getNotification(2) != null);
        assertEquals(null, shadowOf(notifications).getNotification(1));
        // false selects the PDF path; the share test passes true for the image file.
        File pdf = new File(certificate.getCertificateFilePath(false));
        // ISO-8859-1 maps each byte to one char, so the first four chars are exactly the file's
        // first four bytes, the PDF header.
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").substring(0, 4));

        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the click run and start the viewer intent.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The PDF goes out as a FileProvider content URI, which is why setup cleared the
        // provider's static cache.
        assertEquals("cpp.programming.fileprovider", view.getData().getAuthority());
    }

    @Test
    public void theCertificateIsLockedUntilTheQuizIsPassed() throws Exception {
        // Status 1 leaves the quiz unpassed, so the preview fragment shows instead of the unlock
        // screen.
        quizStatus(1);
        CertificateActivity activity = open();
        Waits.idleUntil(() -> shown(activity) instanceof CertificatePreviewFragment
                && ((CertificatePreviewFragment) shown(activity)).binding.imageCertificate.getDrawable() != null);
        ((CertificatePreviewFragment) shown(activity)).binding.buttonDownload.performClick();
        // Here the preview's download button starts the quiz for a result instead of downloading.
        Intent quiz = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(4, quiz.getIntExtra("languageId", -1));

        // The passed status is stored before the result is delivered, so the activity finds a
        // passed quiz when it reacts and moves to the unlock screen.
        quizStatus(2);
        shadowOf(activity).receiveResult(quiz, QuizActivity.RESULT_OK, new Intent().putExtra("finished", true));
        Waits.idleUntil(() -> shown(activity) instanceof CertificateUnlockFragment);
    }

    @Test
    public void sharingHandsTheImageToTheChooser() throws Exception {
        quizStatus(2);
        // With a name already stored, unlock skips the name sheet.
        PrefsStore.setUserName("Ada Lovelace");
        CertificateActivity activity = open();
        CertificateFragment certificate = unlock(activity);

        // Without a Facebook account on the device, Facebook sharing falls back to the chooser too.
        for (int id : new int[]{R.id.ivShare, R.id.ivFb}) {
            // getNextStartedActivity consumes each started intent, so the second pass sees only
            // the second share.
            certificate.requireView().findViewById(id).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("cpp.programming.fileprovider", image.getAuthority());
        }
        // true selects the image file that both shares point at, and it must exist with content.
        assertTrue(new File(certificate.getCertificateFilePath(true)).length() > 0);
    }
}
