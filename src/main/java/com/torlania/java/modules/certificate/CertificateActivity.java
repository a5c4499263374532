package com.torlania.java.modules.certificate;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.models.course.ModelQuiz;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.course.QuizActivity;

import app.base.BaseActivity;
import app.certificate.CertificateFragment;
import app.certificate.CertificatePreviewFragment;
import app.certificate.CertificateUnlockFragment;
import app.data.realm.CourseRepository;
import app.data.realm.LanguageRepository;
import app.data.realm.QuizRepository;
import app.util.PrefsStore;
import cpp.programming.R;
import io.realm.Realm;

/**
 * The certificate of one language (extra languageId). Once every course of the language is visited
 * and its quiz, if it has one, is passed, it congratulates and unlocks the certificate; until then
 * it shows a locked sample, which leads to the quiz or back to the course. With the extras of an
 * existing certificate (pdfUrl, imgUrl, currTitle, isFromShowCertificate) it shows that one.
 */
public class CertificateActivity extends BaseActivity {

    public ModelLanguage modelLanguage;
    public int languageId;

    public static Intent getStartIntent(Context context, int languageId) {
        return new Intent(context, CertificateActivity.class).putExtra("languageId", languageId);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_certificate_preview);
        languageId = getIntent().getIntExtra("languageId", 0);
        modelLanguage = new LanguageRepository(Realm.getDefaultConfiguration()).getLanguage(languageId);
        String title = modelLanguage != null ? modelLanguage.getName() : null;
        if (getIntent().hasExtra("pdfUrl")) {
            CertificateFragment fragment = new CertificateFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container_certificate, fragment);
            return;
        }
        ModelQuiz quiz = new QuizRepository(Realm.getDefaultConfiguration()).getQuizByLanguage(languageId);
        boolean quizPending = quiz != null && (quiz.getQuizStatus() == null || quiz.getQuizStatus() != 2);
        if (new CourseRepository(Realm.getDefaultConfiguration()).allCoursesVisited(languageId) && !quizPending) {
            showUnlock();
        } else {
            replaceFragment(R.id.container_certificate, CertificatePreviewFragment.newInstance(languageId, title, quizPending));
        }
    }

    public void showUnlock() {
        CertificateUnlockFragment fragment = new CertificateUnlockFragment();
        Bundle args = new Bundle();
        args.putString("currTitle", modelLanguage != null ? modelLanguage.getName() : null);
        fragment.setArguments(args);
        replaceFragment(R.id.container_certificate, fragment);
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * The sample is locked until the quiz is passed: the quiz opens, and a pass unlocks it.
     */
    public void unlockQuizCertificate() {
        startActivityForResult(new Intent(this, QuizActivity.class).putExtra("languageId", languageId), 1007);
    }

    /**
     * The sample is locked until every course is learned: the course opens again.
     */
    public void unlockCertificate() {
        startActivity(CourseLearnActivity.getStartIntent(this, languageId,
                modelLanguage != null ? modelLanguage.getName() : null, "Certificate"));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1007 && resultCode == RESULT_OK && data != null && data.getBooleanExtra("finished", false)) {
            showUnlock();
        }
    }

    /**
     * The name typed in the sheet goes on the certificate and is kept for the next ones.
     */
    public void onContinueClick(EditText editName, BottomSheetDialog dialog, View view) {
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            editName.setError(getString(R.string.enter_certificate_name));
            return;
        }
        PrefsStore.setUserName(name);
        dialog.dismiss();
        replaceFragment(R.id.container_certificate,
                CertificateFragment.newInstance(languageId, modelLanguage != null ? modelLanguage.getName() : null, name));
    }

    public void onCloseClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The name field takes the focus as the sheet opens.
     */
    public void onSheetShown(DialogInterface dialog) {
        ((BottomSheetDialog) dialog).findViewById(R.id.edt_name).requestFocus();
    }

    @Override
    public void releaseResources() {
    }
}
