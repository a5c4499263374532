/*
 * Downloads the certificate at the activity's certificateUrl into a local file path that the
 * activity supplies, working on a background thread and reporting back on the UI thread.
 * onPreExecute shows a "downloading" snackbar and the activity's download notification.
 * doInBackground streams the bytes into the file and returns its path, or null on any failure.
 * onPostExecute clears notification 1. On success it posts a notification that opens the file as a
 * PDF and offers to view it now; on failure it shows a snackbar instead.
 */
package profile.certificates;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.torlania.java.modules.settings.profile.ProfileActivity;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

/**
 * AsyncTask to download certificate from url
 */
public class CertificateDownloadTask extends AsyncTask<Void, Void, String> {

    public final ProfileActivity activity;

    public CertificateDownloadTask(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(Void... voids) {
        String path = null;
        try {
            // A null path skips the download and is returned as null, so onPostExecute treats it
            // as a failure.
            path = activity.getCertificateFilePath(false);
            if (path != null) {
                URL url = new URL(activity.certificateUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();

                // Both streams are closed however the copy ends.
                try (InputStream inputStream = urlConnection.getInputStream();
                     FileOutputStream fileOutput = new FileOutputStream(path)) {
                    // Copies in chunks of up to 1 MiB and writes only the count bytes actually
                    // read, so a final read of 300 bytes writes just those 300.
                    byte[] data = new byte[1024 * 1024];
                    int count;

                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((count = inputStream.read(data)) > 0) {
                        fileOutput.write(data, 0, count);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any error, including one partway through the copy, reports null so the user sees the
            // failure message rather than a dialog pointing at the file.
            path = null;
        }
        return path;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        String message = activity.getString(R.string.downloading);
        if (activity != null) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
        }
        ProfileActivity.showDownloadNotification(activity);
    }

    @Override
    public void onPostExecute(final String path) {
        super.onPostExecute(path);
        // Clears notification id 1 whatever the outcome.
        if (activity.notificationManager != null) {
            activity.notificationManager.cancel(1);
        }
        if (path != null) {
            if (activity.notificationManager != null) {
                activity.notificationManager.cancel(1);
            }

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The file is wrapped in a content URI and typed as a PDF so an outside viewer can
            // open it, and read permission is granted for that same URI. requireNonNull throws if
            // the activity now returns no path.
            intent.setDataAndType(activity.getUriForFile(new File(Objects.requireNonNull(activity.getCertificateFilePath(false)))), "application/pdf");
            activity.grantFileUriPermission(intent, activity.getUriForFile(new File(Objects.requireNonNull(activity.getCertificateFilePath(false)))));

            // FLAG_IMMUTABLE keeps the wrapped intent fixed once it is handed to the notification
            // system.
            PendingIntent pIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(activity, "Download")
                    .setContentTitle("Download completed")
                    .setContentText("Click to open the certificate")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentIntent(pIntent)
                    .build();

            // Auto-cancel removes the completion notification once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            if (activity.notificationManager != null) {
                // Posted under id 2, so the earlier cancel of id 1 does not remove it.
                activity.notificationManager.notify(2, notification);
            }

            String message = "Location of your certificate: \n" + activity.getCertificateFilePath(false)
                    + "\n\nWould you like to view your certificate now?";
            // "View Now" forwards to the activity's onViewCertificateClick, and "Later" only
            // closes the dialog.
            new AlertDialog.Builder(activity)
                    .setTitle("Certificate Downloaded")
                    .setMessage(message)
                    .setPositiveButton("View Now", (dialog, which) -> activity.onViewCertificateClick(dialog, which))
                    .setNegativeButton("Later", null)
                    .show();
        } else {
            String message = activity.getString(R.string.msg_cant_download_certificate);
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            View snackbarView = snackbar.getView();
            ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
            snackbar.show();
        }
    }
}
