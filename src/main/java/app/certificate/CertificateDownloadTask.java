/*
 * Downloads the certificate PDF from the fragment's URL into a local file, then offers to open it.
 * onPreExecute runs first on the UI thread and shows a "downloading" snackbar plus an ongoing
 * progress notification. doInBackground copies the HTTP response body to the path the fragment
 * supplies and returns that path, or null if there is no path or any exception occurs.
 * onPostExecute removes the progress notification and, for a non-null path, posts a tappable
 * completion notification and a dialog; for null it shows a failure snackbar. All state is read
 * through the shared CertificateFragment: its activity, notificationManager, pdfUrl and path
 * method.
 */
package app.certificate;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.util.CommonUtils;

import app.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

/**
 * Task for downloading certificate.
 */
public class CertificateDownloadTask extends AsyncTask<Void, Void, String> {

    /**
     * The two ids differ, so the completion notification stands apart from the progress one, which
     * onPostExecute cancels by its own id.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID = 1;
    private static final int DOWNLOAD_COMPLETED_NOTIFICATION_ID = 2;

    /**
     * Every step reads its state through this fragment, and the task keeps it referenced until it
     * finishes.
     */
    public final CertificateFragment fragment;

    public CertificateDownloadTask(CertificateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        BaseActivity baseActivity = fragment.activity;
        String message = fragment.getString(R.string.downloading);
        // The snackbar is shown only while the fragment has an activity.
        if (baseActivity != null) {
            Snackbar snackbar = Snackbar.make(baseActivity.findViewById(android.R.id.content), message,
                    Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            CommonUtils.applySnackbarStyle((TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE, baseActivity,
                    R.color.colorGrayBlue, snackbarView);
            snackbar.show();
        }

        // Max 0 with indeterminate true gives a moving bar with no percentage, because the
        // download size is never read.
        Notification notification = new NotificationCompat.Builder(fragment.activity, "Download")
                .setContentTitle("Downloading Certificate")
                .setSmallIcon(R.drawable.ic_notification)
                .setProgress(0, 0, true)
                .build();
        // ONGOING keeps the user from swiping the notification away mid-download; onPostExecute
        // removes it by id on both outcomes.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        if (fragment.notificationManager != null) {
            fragment.notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, notification);
        }
    }

    @Override
    public String doInBackground(Void... params) {
        String absolutePath = null;
        try {
            // A null path skips the network entirely, and null is returned, which sends
            // onPostExecute to its failure branch.
            absolutePath = fragment.getCertificateFilePath(false);
            if (absolutePath != null) {
                URL url = new URL(fragment.pdfUrl);
                // For an HTTP error status, HttpURLConnection's getInputStream throws, so the
                // failure ends in the catch below rather than writing an error page to disk.
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.connect();

                // Both streams are closed however the copy ends.
                try (InputStream is = c.getInputStream();
                     FileOutputStream fos = new FileOutputStream(absolutePath)) {
                    // The 1 MiB buffer is reused on each read. Writing only count bytes keeps the
                    // last, partly filled read from adding stale bytes, and the loop stops when
                    // read returns -1.
                    byte[] buffer = new byte[1024 * 1024];
                    int count;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            // The path was already assigned before the copy began, so it is cleared here to report
            // the failure as null.
            absolutePath = null;
        }
        return absolutePath;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);

        if (fragment.notificationManager != null) {
            // Cleared before branching, so the spinner disappears whether or not the download
            // succeeded.
            fragment.notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
        }

        if (result != null) {

            if (fragment.notificationManager != null) {
                fragment.notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            // FileProvider turns the file into a content URI. The authority must match a provider
            // the app declares, and getUriForFile throws for files outside that provider's
            // configured paths.
            File pdfFile = new File(Objects.requireNonNull(fragment.getCertificateFilePath(false)));
            Uri pdfUri = FileProvider.getUriForFile(fragment.activity, "cpp.programming.fileprovider",
                    pdfFile);
            intent.setDataAndType(pdfUri, "application/pdf");

            File f = new File(Objects.requireNonNull(fragment.getCertificateFilePath(false)));
            Uri uri = FileProvider.getUriForFile(fragment.activity, "cpp.programming.fileprovider", f);
            // The fragment's helper receives both the intent and the URI so a viewer app launched
            // from the notification can read the file.
            fragment.grantUriPermissions(intent, uri);

            // FLAG_IMMUTABLE is mandatory for PendingIntents on Android 12 and later; tapping the
            // notification fires the ACTION_VIEW intent built above.
            PendingIntent pendingIntent = PendingIntent.getActivity(fragment.activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(fragment.activity, "Download")
                    .setContentTitle("Download completed")
                    .setContentText("Click to open the certificate")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentIntent(pendingIntent)
                    .build();
            // AUTO_CANCEL removes the completion notification once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (fragment.notificationManager != null) {
                fragment.notificationManager.notify(DOWNLOAD_COMPLETED_NOTIFICATION_ID, notification);
            }

            // "View Now" delegates to the fragment's openPdf, and "Later" has no listener, so it
            // only closes the dialog.
            String message = "Location of your certificate: \n" + fragment.getCertificateFilePath(false)
                    + "\n\nWould you like to view your certificate now?";
            new AlertDialog.Builder(fragment.activity)
                    .setTitle("Certificate Downloaded")
                    .setMessage(message)
                    .setPositiveButton("View Now", (dialog, which) -> fragment.openPdf(dialog, which))
                    .setNegativeButton("Later", null)
                    .show();
        } else {
            // Failure branch: the path was missing or the download threw.
            BaseActivity baseActivity = fragment.activity;
            String message = fragment.getString(R.string.msg_cant_download_certificate);
            if (baseActivity != null) {
                Snackbar snackbar = Snackbar.make(baseActivity.findViewById(android.R.id.content), message,
                        Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                CommonUtils.applySnackbarStyle((TextView) snackbarView.findViewById(R.id.snackbar_text), Color.WHITE,
                        baseActivity, R.color.colorGrayBlue, snackbarView);
                snackbar.show();
            }
        }
    }
}
