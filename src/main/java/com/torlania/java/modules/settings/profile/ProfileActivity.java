/*
 * Fills the screen from the session's login data and the learning languages in Realm, listing the
 * completed ones again as certificates. Certificate taps go through requestCertificate to the API,
 * and CertificateDownloadCallback calls back into hideProgress, openCertificateImage or
 * openCertificatePdf. The PDF path hands the url to CertificateDownloadTask through certificateUrl
 * and later opens the saved file through FileProvider. The avatar is kept as an index into
 * AVATARS.
 */
package com.torlania.java.modules.settings.profile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.models.settings.profile.ModelProfilePicture;
import com.torlania.java.models.signup.LoginData;

import app.auth.signup.AvatarAdapter;
import app.auth.signup.SessionManager;
import app.base.BaseActivity;
import app.data.realm.LanguageRepository;
import app.databinding.ActivityProfileV2Binding;
import app.databinding.BsChangeAvatarBinding;
import app.util.SnackbarUtils;
import cpp.programming.R;
import io.realm.Realm;
import profile.certificates.CertificateDownloadCallback;
import profile.certificates.CertificateDownloadTask;
import profile.certificates.CertificateLanguageAdapter;
import profile.certificates.CourseLanguageAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The profile screen: the user's avatar and name, the certificates of the finished courses and the
 * courses being learned. A certificate row or its preview opens the certificate's image, its
 * download button saves the PDF, and the avatar opens a sheet to choose another, which the login
 * data keeps.
 */
public class ProfileActivity extends BaseActivity implements AvatarAdapter.AvatarSelectListener,
        CertificateLanguageAdapter.OnLanguageClickListener, CourseLanguageAdapter.OnCourseClickListener {

    /**
     * The stored avatar is an index into this array, so its order must not change.
     */
    public static final int[] AVATARS = {R.drawable.ic_profile_1, R.drawable.ic_profile_2, R.drawable.ic_profile_3};

    public ActivityProfileV2Binding binding;
    public CertificateLanguageAdapter certificateAdapter;
    public NotificationManager notificationManager;
    /**
     * Set before CertificateDownloadTask runs, for the task to read.
     */
    public String certificateUrl;
    /**
     * Used in the certificate file name, so it is set on every request, before the reply arrives.
     */
    public String certificateTitle = "";
    /**
     * An index into AVATARS, read from the login data and saved back as a string.
     */
    public int selectedAvatarPosition;

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_v2);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LoginData user = SessionManager.getInstance().getLoginData();
        // The login data is used without a null check, so a session must exist before this screen
        // opens.
        binding.textName.setText(user.getName());
        // No avatar chosen yet (none, or the server's "") shows the first one.
        selectedAvatarPosition = !TextUtils.isEmpty(user.getAvatar()) ? Integer.parseInt(user.getAvatar()) : 0;
        // For example, a stored avatar "2" gives index 2, which shows ic_profile_3.
        binding.imgAvatar.setImageResource(AVATARS[selectedAvatarPosition]);
        binding.imgAvatar.setOnClickListener(this);

        // The certificates below are the completed subset of these same language objects, so a
        // finished language appears in both lists.
        List<ModelLanguage> courses = new LanguageRepository(Realm.getDefaultConfiguration()).getLearningLanguages();
        List<ModelLanguage> certificates = new ArrayList<>();
        for (ModelLanguage language : courses) {
            if (language.isCompleted()) {
                certificates.add(language);
            }
        }
        certificateAdapter = new CertificateLanguageAdapter(this, certificates, this);
        binding.rvCertificates.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCertificates.setAdapter(certificateAdapter);
        binding.rvCourses.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCourses.setAdapter(new CourseLanguageAdapter(this, courses, this));
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onClick(View view) {
        if (view == binding.imgAvatar) {
            showAvatarSheet();
        }
    }

    /**
     * The bs_change_avatar sheet: the avatars with the current one checked; saving keeps the one
     * tapped last.
     */
    public void showAvatarSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BsChangeAvatarBinding sheet = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bs_change_avatar, null, false);
        List<ModelProfilePicture> avatars = new ArrayList<>();
        // Each entry's id and avatar string equal its position, the same form that initViews
        // parses back.
        for (int i = 0; i < AVATARS.length; i++) {
            ModelProfilePicture avatar = new ModelProfilePicture();
            avatar.setId(i);
            avatar.setAvatar(String.valueOf(i));
            avatar.setSelected(i == selectedAvatarPosition);
            avatars.add(avatar);
        }
        sheet.rvAvatars.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sheet.rvAvatars.setAdapter(new AvatarAdapter(this, avatars, this));
        sheet.btnSave.setOnClickListener(view -> {
            // Saves the index as a string, the form that initViews reads with Integer.parseInt.
            SessionManager.getInstance().updateField(SessionManager.Key.AVATAR, String.valueOf(selectedAvatarPosition), null);
            binding.imgAvatar.setImageResource(AVATARS[selectedAvatarPosition]);
            dialog.dismiss();
        });
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }

    public void onLanguageSelected(ModelLanguage language) {
        // Tapping a row and tapping its preview both ask for the image; only the download button
        // asks for the PDF.
        requestCertificate(language, false);
    }

    public void onPreviewCertificate(ModelLanguage language) {
        requestCertificate(language, false);
    }

    public void onDownloadCertificate(ModelLanguage language) {
        requestCertificate(language, true);
    }

    /**
     * Asks the server for the user's certificate of the language; the reply opens its PDF or its
     * image.
     */
    public void requestCertificate(ModelLanguage language, boolean isPdf) {
        // Kept for the file name that getCertificateFilePath builds once the reply arrives.
        certificateTitle = language.getName();
        LoginData user = SessionManager.getInstance().getLoginData();
        ModelCertificateRequest request = new ModelCertificateRequest();
        request.getData().setUserId(user.getUserid());
        request.getData().setName(user.getName());
        request.getData().setLanguageId(language.getLanguageId());
        // Month/day/four-digit year with the English locale, so neither the order nor the digits
        // follow the device's locale.
        request.getData().setDate(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime()));
        binding.progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApi().createCertificate(request).enqueue(new CertificateDownloadCallback(this, isPdf));
    }

    /**
     * Also ends the loading certificate row, so that another row can be tapped.
     */
    public void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
        // -1 marks no row as loading, and the full refresh redraws every row in that state.
        certificateAdapter.selectedPosition = -1;
        certificateAdapter.notifyDataSetChanged();
    }

    public void openCertificateImage(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void openCertificatePdf(String url) {
        certificateUrl = url;
        new CertificateDownloadTask(this).execute();
    }

    public String getCertificateFilePath(boolean isImage) {
        // The folder is the app name without spaces under the app's external files directory, e.g.
        // "My App" gives "MyApp".
        File directory = new File(getExternalFilesDir(null), getString(R.string.app_name).replace(" ", ""));
        // The result of mkdirs is ignored, because it is also false when the folder already
        // exists.
        directory.mkdirs();
        // For example, user name N and title T give N_T.pdf, or N_T.jpg for an image.
        return new File(directory, SessionManager.getInstance().getLoginData().getName() + "_" + certificateTitle
                + (isImage ? ".jpg" : ".pdf")).getAbsolutePath();
    }

    public Uri getUriForFile(File file) {
        // This authority must match the FileProvider declared for the app, or the call throws.
        return FileProvider.getUriForFile(this, "cpp.programming.fileprovider", file);
    }

    public void grantFileUriPermission(Intent intent, Uri uri) {
        // A content uri is readable only by apps granted access, so each app that can handle the
        // intent gets read and write access.
        for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public void onViewCertificateClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Uri uri = getUriForFile(new File(getCertificateFilePath(false)));
        // setFlags replaces any earlier flags; NO_HISTORY keeps the viewer out of the back stack.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        grantFileUriPermission(intent, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles PDFs.
            SnackbarUtils.showAlert(this, "No supported application found to open pdf content!", false, null);
        }
    }

    /**
     * The ongoing notification (id 1, channel "Download") while a certificate downloads.
     */
    public static void showDownloadNotification(ProfileActivity activity) {
        // Channels exist only from Android O on; creating an existing channel again does not
        // duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.notificationManager.createNotificationChannel(new NotificationChannel("Download", "Download", NotificationManager.IMPORTANCE_LOW));
        }
        // Using the fixed id 1 means a later call replaces this notification; setProgress(0, 0,
        // true) shows a bar with no known end.
        activity.notificationManager.notify(1, new NotificationCompat.Builder(activity, "Download")
                .setContentTitle("Downloading Certificate")
                .setSmallIcon(R.drawable.ic_notification)
                .setOngoing(true)
                .setProgress(0, 0, true)
                .build());
    }
}
