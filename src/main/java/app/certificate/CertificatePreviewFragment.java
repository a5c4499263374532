/*
 * Shows a server-rendered sample certificate before the user unlocks the real one. newInstance
 * stores the language id, title and quiz flag in the arguments; initViews reads them back, wires
 * the buttons, logs a view event and calls loadCertificate if any network reports connected.
 * Otherwise it shows a no-internet alert whose action retries the load. loadCertificate sends the
 * logged-in user's id and name, the language id and today's date, then decodes the returned image
 * into the preview. The download and share buttons both ask CertificateActivity to unlock the quiz
 * or course certificate according to isQuiz.
 */
package app.certificate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.certificate.ModelCertificateRequest;
import com.torlania.java.models.response.billing.ExtraProData;
import com.torlania.java.modules.certificate.CertificateActivity;
import com.torlania.java.modules.home.FullScreenVideoActivity;
import com.google.android.material.snackbar.Snackbar;

import cpp.programming.R;

import app.util.CommonUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.util.AppUtils;
import app.util.SnackbarUtils;
import app.analytics.AnalyticsHelper;
import app.auth.signup.SessionManager;
import app.databinding.FragmentCertificatePreviewBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment to preview certificate.
 * A network call retrieves the sample certificate image.
 */

public class CertificatePreviewFragment extends BaseFragment implements View.OnClickListener {

    public FragmentCertificatePreviewBinding binding;
    /**
     * Stays 1 only until initViews runs with arguments present; there getInt returns 0 if the key
     * is missing.
     */
    public int languageId = 1;
    public String title = "";
    /**
     * Selects unlockQuizCertificate over unlockCertificate in onClick.
     */
    public boolean isQuiz;

    public CertificatePreviewFragment() {
    }


    /**
     * The values go into the arguments bundle, so they survive fragment recreation; the keys must
     * match those read in initViews().
     */
    public static CertificatePreviewFragment newInstance(int languageId, String title, boolean isQuiz) {
        CertificatePreviewFragment fragment = new CertificatePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currTitle", title);
        bundle.putInt("languageId", languageId);
        bundle.putBoolean("isQuiz", isQuiz);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initViews() {

        // All three buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        binding.buttonDownload.setOnClickListener(this);
        binding.buttonShare.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("currTitle");
            languageId = bundle.getInt("languageId");
            isQuiz = bundle.getBoolean("isQuiz", false);
            // The key may be absent, leaving title null; the header is then kept as laid out,
            // though the analytics event still receives the null title.
            if (title != null) {
                binding.textHeader.setText(String.format(getString(R.string.certificate_header), title));
            }

            AnalyticsHelper.logEvent(activity, "ViewCertificate", AppUtils.createEventData("Demo", title));
        }

        // The flag becomes true at the first network whose info reports connected. With no
        // activity or no ConnectivityManager it stays false, and the alert path is taken.
        boolean isConnected = false;
        if (activity != null) {
            ConnectivityManager cm =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                for (Network net : cm.getAllNetworks()) {
                    NetworkInfo nwInfo = cm.getNetworkInfo(net);
                    if (nwInfo != null && nwInfo.isConnected()) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        if (isConnected) {
            loadCertificate();
        } else {
            // The alert's action calls loadCertificate directly, without checking connectivity
            // again.
            SnackbarUtils.showAlert(activity, getString(R.string.err_no_internet), true, view -> loadCertificate());
        }

        binding.layoutVideo.buttonPlay.setOnClickListener(this::openVideo);
    }

    /**
     * Needs a logged-in session, because the login data is read without a null check; it runs on
     * the main thread and returns at once, and Retrofit delivers the result to the callback.
     */
    public final void loadCertificate() {
        ModelCertificateRequest request = new ModelCertificateRequest();
        request.getData().setUserId(SessionManager.getInstance().getLoginData().getUserid());
        request.getData().setName(SessionManager.getInstance().getLoginData().getName());
        request.getData().setLanguageId(languageId);

        // The pattern gives two-digit month, two-digit day and four-digit year; Locale.ENGLISH
        // keeps the digits ASCII whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        request.getData().setDate(dateFormat.format(Calendar.getInstance().getTime()));
        // Both callbacks hide the progress bar again, so it never stays visible after the call
        // ends.
        binding.progressBar.setVisibility(View.VISIBLE);
        PhApplication.instance.getApi()
                .createSampleCertificate(request)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Retrofit gives a null body for non-success responses, in which case the
                        // preview is left unchanged and the only visible effect is the hidden
                        // progress bar.
                        if (response.body() != null) {

                            try {
                                // decodeStream returns null rather than throwing for data that is
                                // not an image, and setImageBitmap(null) just clears the view; the
                                // catch covers stream read errors, whose message becomes the
                                // snackbar text.
                                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                                binding.imageCertificate.setImageBitmap(bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                                BaseActivity baseActivity = activity;
                                String message = e.getMessage();
                                if (baseActivity != null) {
                                    Snackbar snackbar = Snackbar.make(baseActivity.findViewById(android.R.id.content),
                                            message, Snackbar.LENGTH_LONG);
                                    View snackbarView = snackbar.getView();
                                    CommonUtils.applySnackbarStyle((TextView) snackbarView.findViewById(R.id.snackbar_text),
                                            Color.WHITE, baseActivity, R.color.colorGrayBlue, snackbarView);
                                    snackbar.show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        // Reached on a network or I/O failure; unlike the decode error this shows
                        // a generic message.
                        binding.progressBar.setVisibility(View.GONE);
                        t.printStackTrace();
                        // The application's string, as the fragment may be detached by now.
                        SnackbarUtils.showAlert(activity, PhApplication.instance.getString(R.string.msg_error), false, null);

                    }
                });
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Download and share perform the same unlock and differ only in the analytics event
            // name they log.
            case R.id.button_download:
                if (isQuiz) {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).unlockQuizCertificate();
                } else {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).unlockCertificate();
                }

                AnalyticsHelper.logEvent(activity, "CertificateDownload", AppUtils.createEventData("Locked", title));
                break;
            case R.id.button_share:

                if (isQuiz) {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).unlockQuizCertificate();
                } else {
                    ((CertificateActivity) Objects.requireNonNull(getActivity())).unlockCertificate();
                }
                AnalyticsHelper.logEvent(activity, "CertificateShare", AppUtils.createEventData("Locked", title));
                break;
            case R.id.ivClose:
                // Finishes the whole activity, not just this fragment.
                activity.finish();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initViews dereferences binding, so it must be assigned here before initViews runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate_preview, container, false);
        return binding.getRoot();
    }

    /**
     * Launches the full-screen player with the certificate video URL taken from ExtraProData under
     * the "videoUrl" extra.
     */
    public void openVideo(View view) {
        Intent webIntent = new Intent(activity, FullScreenVideoActivity.class);
        webIntent.putExtra("videoUrl", ExtraProData.getInstance().getImpOfCertiVideoUrl());
        startActivity(webIntent);
    }
}
