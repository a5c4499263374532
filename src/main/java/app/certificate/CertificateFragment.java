/*
 * Shows a course certificate image and lets the user download its PDF or share the image to other
 * apps. initViews reads one of two argument sets: the one built by newInstance, or one carrying
 * ready image and PDF urls. When it has no image url, it asks the API to create the certificate,
 * and the reply fills the Glide-loaded certificateBitmap and pdfUrl. Share and download taps on
 * Android 6 to 9 first go through a storage permission request, and the result comes back to
 * onPermissionResult with code 505 or 504. Sharing writes the bitmap to a JPEG under the app's
 * external files directory and hands a FileProvider uri to the chosen target. Downloading runs
 * CertificateDownloadTask, which onDestroy cancels if it is still pending or running.
 */
package app.certificate;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateDownload;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.course.FullCourseCompletionActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.AnalyticsHelper;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.common.GlideApp;
import app.common.GlideRequest;
import app.util.SnackbarUtils;
import app.util.AppUtils;
import app.util.FileUtils;
import app.databinding.FragmentCertificateDownloadBinding;
import app.auth.signup.SessionManager;

import cpp.programming.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateFragment extends BaseFragment implements View.OnClickListener, BaseActivity.PermissionListener {

    /**
     * Obtained in onCreate; used only to register the download notification channel on Android 8
     * and later.
     */
    public NotificationManager notificationManager;
    public FragmentCertificateDownloadBinding certificateBinding;
    /**
     * Kept so onDestroy can cancel a download that is still pending or running.
     */
    public AsyncTask<Void, Void, String> downloadTask;
    /**
     * Set only when Glide finishes loading the certificate image, so a share tapped before that
     * shows the cannot-share snackbar.
     */
    public Bitmap certificateBitmap;
    /**
     * Remembers which share button was tapped across the permission request, because
     * onPermissionResult receives only the request code.
     */
    public int clickedViewId;
    /**
     * Read from the second argument set; when true, the what-next button also opens the full
     * course completion screen before finishing.
     */
    public boolean isFromShowCertificate;
    public int languageId = 0;
    public String courseTitle = "";
    /**
     * Comes from the arguments or from the createCertificate reply; downloadCertificate refuses to
     * start while it is empty.
     */
    public String pdfUrl = null;
    public String userName = "";
    /**
     * A non-empty value makes initViews load this image directly instead of calling the API.
     */
    public String imageUrl = null;

    /**
     * The keys written here ("currId", "currTitle", "user.data") are the ones the first branch of
     * initViews reads back.
     */
    public static CertificateFragment newInstance(int languageId, String title, String userName) {
        CertificateFragment fragment = new CertificateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currId", languageId);
        bundle.putString("currTitle", title);
        bundle.putString("user.data", userName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs both a loaded bitmap and a resolvable file path; if either is missing it shows a
     * snackbar and returns without logging an event. Each share goes through the same JPEG file,
     * which is rewritten on every call.
     */
    public final void shareCertificate(int viewId) {
        String path = getCertificateFilePath(true);
        try {
            if (certificateBitmap == null || path == null) {
                BaseActivity activity = this.activity;
                String message = getString(R.string.msg_cant_share_certificate);
                if (activity != null) {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                    View snackbarView = snackbar.getView();
                    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                    snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                    snackbar.show();
                }
                return;
            }
            // Logged before the file is written, so the event is counted even if writing or
            // sharing fails afterwards.
            AnalyticsHelper.logEvent(activity, "CertificateShare", AppUtils.createEventData("Unlocked", courseTitle));
            // Quality 100 overwrites any earlier file at the same path; try-with-resources closes
            // the stream, and an IOException reaches the outer catch and shows the snackbar.
            try (FileOutputStream stream = new FileOutputStream(path)) {
                certificateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            }
            try {
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws; that failure and any share failure land in the inner catch, which only
                // reports to Crashlytics and shows the user nothing.
                Uri uri = FileProvider.getUriForFile(activity, "cpp.programming.fileprovider", new File(path));
                // Instagram and Twitter fall back to a web url with the share text URL-encoded as
                // UTF-8, while LinkedIn falls back to a fixed feed url; an unknown view id writes
                // the file and does nothing else.
                switch (viewId) {
                    case R.id.btnShareOnLinkedIn:
                        shareToApp("linkedin", uri, "https://www.linkedin.com/feed");
                        break;
                    case R.id.ivFb:
                        shareOnFacebook(uri);
                        break;
                    case R.id.ivInsta:
                        shareToApp("instagram", uri,
                                "https://www.instagram.com/create/style?text=" + URLEncoder.encode(getShareText(), "UTF-8"));
                        break;
                    case R.id.ivShare:
                        shareWithChooser(uri);
                        break;
                    case R.id.ivTwitter:
                        shareToApp("twitter", uri,
                                "https://twitter.com/intent/tweet?text=" + URLEncoder.encode(getShareText(), "UTF-8"));
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } catch (Exception e) {
            BaseActivity activity = this.activity;
            String message = getString(R.string.msg_cant_share_certificate);
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * A denied request shows the same storage toast whichever code it carried; a granted one with
     * any code other than 504 or 505 is ignored.
     */
    @Override
    public void onPermissionResult(int requestCode, boolean granted) {
        if (granted) {
            // 504: download request, 505: share request
            if (requestCode == 504) {
                downloadCertificate();
            } else if (requestCode == 505) {
                shareCertificate(clickedViewId);
            }
        } else {
            BaseActivity activity = this.activity;
            String message = getString(R.string.storage_permission_needed);
            if (activity != null) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * If the arguments hold "currId", that set wins even when "pdfUrl" is also present. If they
     * hold neither key, courseTitle stays empty and languageId stays 0, and the API is called with
     * those values. The view event is logged only when arguments exist.
     */
    @Override
    public void initViews() {
        certificateBinding.setListener(this);
        Bundle arguments = getArguments();
        boolean isConnected = false;
        if (arguments != null) {
            if (arguments.containsKey("currId")) {
                languageId = arguments.getInt("currId");
                courseTitle = arguments.getString("currTitle");
                userName = arguments.getString("user.data");
            } else if (arguments.containsKey("pdfUrl")) {
                pdfUrl = arguments.getString("pdfUrl");
                imageUrl = arguments.getString("imgUrl");
                courseTitle = arguments.getString("currTitle");
                isFromShowCertificate = arguments.getBoolean("isFromShowCertificate", false);
            }
            AnalyticsHelper.logEvent(activity, "ViewCertificate", AppUtils.createEventData("Original", courseTitle));
        }
        // Counts the device as online when any network reports connected; a null context or a
        // missing ConnectivityManager leaves it offline.
        if (TextUtils.isEmpty(imageUrl)) {
            Context context = this.activity;
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    Network[] allNetworks = connectivityManager.getAllNetworks();
                    for (Network network : allNetworks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            isConnected = true;
                            break;
                        }
                    }
                }
            }
            if (isConnected) {
                requestCertificate();
            } else {
                // The retry action calls requestCertificate directly without checking connectivity
                // again.
                SnackbarUtils.showAlert(activity, getString(R.string.err_no_internet), true, view -> requestCertificate());
            }
        } else {
            loadCertificateImage(imageUrl);
        }
    }

    /**
     * The user id always comes from the session login data, and the name comes from there only
     * when no userName argument was given. The date is zero-padded month, day and four-digit year,
     * using an English locale so the digits stay ASCII whatever the device locale.
     */
    public final void requestCertificate() {
        ModelCertificateRequest request = new ModelCertificateRequest();
        request.getData().setUserId(SessionManager.getInstance().getLoginData().getUserid());
        request.getData().setName(!TextUtils.isEmpty(userName) ? userName : SessionManager.getInstance().getLoginData().getName());
        request.getData().setLanguageId(languageId);
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        request.getData().setDate(format.format(Calendar.getInstance().getTime()));
        // The spinner shows and the action buttons hide until either callback runs; both callbacks
        // reverse this before anything else.
        certificateBinding.progressBar.setVisibility(View.VISIBLE);
        certificateBinding.layoutActions.setVisibility(View.GONE);
        PhApplication.instance.getApi().createCertificate(request).enqueue(new Callback<ModelCertificateDownload>() {
            @Override
            public void onResponse(@NonNull Call<ModelCertificateDownload> call, @NonNull Response<ModelCertificateDownload> response) {
                certificateBinding.progressBar.setVisibility(View.GONE);
                certificateBinding.layoutActions.setVisibility(View.VISIBLE);
                ModelCertificateDownload body = response.body();
                if (body != null) {
                    try {
                        // The image load starts before pdfUrl is stored, so an exception from the
                        // load leaves pdfUrl unchanged and shows the generic error.
                        loadCertificateImage(body.getCertimagelink());
                        pdfUrl = body.getCertpdflink();
                    } catch (Exception e) {
                        SnackbarUtils.showAlert(activity, PhApplication.instance.getString(R.string.msg_error), false, null);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelCertificateDownload> call, @NonNull Throwable t) {
                certificateBinding.progressBar.setVisibility(View.GONE);
                certificateBinding.layoutActions.setVisibility(View.VISIBLE);
                t.printStackTrace();
                SnackbarUtils.showAlert(activity, PhApplication.instance.getString(R.string.msg_error), false, null);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShareOnLinkedIn:
            case R.id.ivFb:
            case R.id.ivInsta:
            case R.id.ivShare:
            case R.id.ivTwitter:
                clickedViewId = view.getId();
                // The permission round trip happens only from Android 6 and before scoped storage
                // (Android 10); otherwise the action runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Request code 505 comes back through onPermissionResult, which then calls
                    // shareCertificate with the saved clickedViewId.
                    activity.requestPermission(this, 505, false, true);
                } else {
                    shareCertificate(clickedViewId);
                }
                break;
            case R.id.tvDownload:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Request code 504 comes back through onPermissionResult, which then calls
                    // downloadCertificate.
                    activity.requestPermission(this, 504, false, true);
                } else {
                    downloadCertificate();
                }
                break;
            case R.id.tvWhatNext: {
                // requireNonNull throws if the fragment is detached, and the cast requires the
                // host to be CertificateActivity. The result carries the host's languageId back to
                // whoever started it.
                CertificateActivity activity = (CertificateActivity) Objects.requireNonNull(getActivity());
                Intent intent = new Intent();
                intent.putExtra("languageId", activity.modelLanguage.getLanguageId());
                activity.setResult(Activity.RESULT_OK, intent);
                if (isFromShowCertificate) {
                    activity.startActivity(FullCourseCompletionActivity.createIntent(activity, activity.modelLanguage.getName(),
                            activity.modelLanguage.getLanguageId()));
                }
                activity.finish();
                break;
            }
            default:
                break;
        }
    }

    /**
     * The channel id "Download" is fixed; on Android 8 and later, notifications posted on that id
     * need the channel to exist, and creating an existing channel again leaves it as it was.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("Download", "Download", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("All Downloading Tasks");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        certificateBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_download, container, false);
        return certificateBinding.getRoot();
    }

    /**
     * cancel(true) may interrupt a running task; a finished or already cancelled task is left
     * alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null && (downloadTask.getStatus() == AsyncTask.Status.RUNNING
                || downloadTask.getStatus() == AsyncTask.Status.PENDING)) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Builds <external files dir>/<app name without spaces>/<login name>_<courseTitle> plus ".jpg"
     * or ".pdf"; for login name N and title T the image is N_T.jpg. The result of mkdirs is not
     * checked. Any exception, such as missing login data or a detached activity, makes it return
     * null.
     */
    @Nullable
    public final String getCertificateFilePath(boolean isImage) {
        try {
            File directory = new File(activity.getExternalFilesDir(null) + File.separator
                    + getString(R.string.app_name).replace(" ", ""));
            if (!directory.exists()) {
                directory.mkdirs();
            }
            return new File(directory.getAbsolutePath() + File.separator
                    + SessionManager.getInstance().getLoginData().getName() + "_" + courseTitle + (isImage ? ".jpg" : ".pdf"))
                    .getAbsoluteFile().getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void downloadCertificate() {
        // The task gets this fragment and its handle is kept for onDestroy; the event is logged
        // only when a download actually starts.
        if (!TextUtils.isEmpty(pdfUrl)) {
            downloadTask = new CertificateDownloadTask(this).execute();
            AnalyticsHelper.logEvent(activity, "CertificateDownload", AppUtils.createEventData("Unlocked", courseTitle));
        } else {
            BaseActivity activity = this.activity;
            String message = getString(R.string.msg_cant_download_certificate);
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * Reads the saved JPEG back through the uri into a bitmap for the share dialog; any exception
     * while building or showing it falls back to the system chooser with the same uri.
     */
    public final void shareOnFacebook(Uri uri) {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(FileUtils.getFile(activity, uri).getAbsolutePath());
            SharePhoto photo = new SharePhoto.Builder().setBitmap(bitmap).build();
            ShareHashtag hashtag = new ShareHashtag.Builder().setHashtag("#ProgrammingHub").build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .setShareHashtag(hashtag)
                    .build();
            ShareDialog.show(activity, content);
        } catch (Exception e) {
            e.printStackTrace();
            shareWithChooser(uri);
        }
    }

    /**
     * Offers the image and the share text to every app that accepts an image send, through the
     * system chooser.
     */
    public final void shareWithChooser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, getShareText());
        startActivity(Intent.createChooser(intent, "Share Certificate"));
    }

    /**
     * Two fixed hashtags followed by "#" plus the course title when one is set, so a title T gives
     * the fixed tags then "#T".
     */
    public final String getShareText() {
        StringBuilder builder = new StringBuilder("#ProgrammingHub #Certificate ");
        if (!TextUtils.isEmpty(courseTitle)) {
            builder.append("#");
            builder.append(courseTitle);
        }
        return builder.toString();
    }

    /**
     * Grants read and write on the uri to every activity that can handle the intent, since the app
     * that will open it is not known in advance.
     */
    public final void grantUriPermissions(Intent intent, Uri uri) {
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = info.activityInfo.packageName;
            activity.grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    // Shares to the first installed app matching the keyword, else opens the fallback url
    public final void shareToApp(String appKeyword, Uri uri, String fallbackUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        PackageManager packageManager = activity.getPackageManager();
        boolean isAppFound = false;
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        if (!list.isEmpty()) {
            for (ResolveInfo info : list) {
                if (info.activityInfo.packageName.toLowerCase().contains(appKeyword)
                        || info.activityInfo.name.toLowerCase().contains(appKeyword)) {
                    intent.putExtra(Intent.EXTRA_TEXT, getShareText());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(info.activityInfo.packageName);
                    activity.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    isAppFound = true;
                    break;
                }
            }
            // No installed app matched, so the fallback url opens in a view intent that also
            // carries the share text.
            if (!isAppFound) {
                Intent viewIntent = new Intent();
                viewIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(fallbackUrl));
                startActivity(viewIntent);
                return;
            }
            // The intent is already pinned to the matched package, so the chooser offers only that
            // app's targets.
            startActivity(Intent.createChooser(intent, "Select"));
        }
    }

    /**
     * Fits DialogInterface.OnClickListener, so it can serve directly as a dialog button handler;
     * the dialog is dismissed first and which is ignored. It opens the file at
     * getCertificateFilePath(false); a null path, a FileProvider failure, or no PDF viewer all end
     * in the snackbar.
     */
    public void openPdf(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(Objects.requireNonNull(getCertificateFilePath(false)));
            Uri uri = FileProvider.getUriForFile(activity, "cpp.programming.fileprovider", file);
            intent.setDataAndType(uri, "application/pdf");
            grantUriPermissions(intent, uri);
            // setFlags replaces all earlier flags and keeps the viewer out of the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        } catch (Exception e) {
            BaseActivity activity = this.activity;
            if (activity != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                        "No supported application found to open pdf content!", Snackbar.LENGTH_LONG);
                View snackbarView = snackbar.getView();
                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.colorGrayBlue));
                snackbar.show();
            }
        }
    }

    /**
     * An empty url does nothing and leaves the spinner as it is. The mockup drawable serves as
     * both placeholder and error image, and DiskCacheStrategy.NONE makes each load fetch again.
     * Both listener methods return false, so Glide still puts the result into ivCertificate; a
     * failed load leaves certificateBitmap unchanged.
     */
    public final void loadCertificateImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            certificateBinding.progressBar.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_certificate_mockup)
                    .error(R.drawable.ic_certificate_mockup);
            GlideRequest<Bitmap> request = GlideApp.with(activity).asBitmap().load(url);
            RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    certificateBitmap = resource;
                    certificateBinding.progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target,
                                            boolean isFirstResource) {
                    certificateBinding.progressBar.setVisibility(View.GONE);
                    return false;
                }
            };
            request.listener(listener)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(options)
                    .into(certificateBinding.ivCertificate);
        }
    }

    /**
     * Intentionally empty; this screen sets up no toolbar of its own.
     */
    @Override
    public void setupToolbar() {}
}
