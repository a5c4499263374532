/*
 * A dialog the user cannot cancel that shows the progress of a language data download and opens
 * the course screen once the download finishes. Local broadcasts on the "download" action drive
 * it. Progress values update the bar, an error flag swaps in the error layout with a retry button,
 * and a completion flag closes the dialog one second later. The receiver listens only between
 * onResume and onPause, and on dismiss the hosting activity is finished when the caller asked for
 * that.
 */
package app.discount;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.language.LanguageDataDownloadService;

import cpp.programming.R;

import app.databinding.BsDownloadingBinding;
import app.base.BaseDialog;

import java.util.Objects;

public class DownloadDialog extends BaseDialog implements View.OnClickListener {

    public String language;
    public int languageId;
    public String source;
    public BsDownloadingBinding binding;

    /**
     * When true, dismissing also finishes the hosting activity, unless that activity is already
     * finishing.
     */
    public boolean finishActivityOnDismiss;
    public Context context;

    /**
     * These defaults hold when no arguments are set: no source, an id of -1, and the activity is
     * kept open.
     */
    public DownloadDialog() {
        this.source = null;
        this.languageId = -1;
        this.finishActivityOnDismiss = false;
    }

    /**
     * The values go into the arguments bundle, which survives recreation of the fragment; onCreate
     * reads them back under the same keys.
     */
    public static DownloadDialog newInstance(int languageId, String language, boolean isActivityFinish, String source) {
        DownloadDialog dialog = new DownloadDialog();
        Bundle args = new Bundle();
        args.putString("language", language);
        args.putInt("languageId", languageId);
        args.putString("source", source);
        args.putBoolean("isActivityFinish", isActivityFinish);
        dialog.setArguments(args);
        return dialog;
    }

    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras are checked in a fixed order of completion, then progress, then error, so a
            // broadcast that carries several of them is handled by the first one found.
            if (intent != null && Objects.requireNonNull(intent.getAction()).equals("download")) {
                if (intent.hasExtra("download_complete")) {
                    if (intent.getBooleanExtra("download_complete", false)) {
                        // The context saved here is the only one onDismiss uses. Unless the
                        // download completed, dismissing does not open the course screen.
                        DownloadDialog.this.context = context;
                        // Closes after 1000 ms, and only if the dialog still has an activity and
                        // is visible; allowing state loss lets the close go through even after the
                        // state has been saved.
                        new Handler().postDelayed(() -> {
                            if (getActivity() == null || !isVisible()) return;
                            dismissAllowingStateLoss();
                        }, 1000);
                    }
                } else if (intent.hasExtra("download_progress")) {
                    int progress = intent.getIntExtra("download_progress", 0);
                    // The value goes to the bar as sent, with no scaling.
                    binding.progressDownload.setProgress(progress);
                } else if (intent.hasExtra("download_error")) {
                    if (intent.getBooleanExtra("download_error", false)) {
                        binding.layoutDownloading.setVisibility(View.GONE);
                        binding.layoutError.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and taps outside do not close it; only the close button or a completed
        // download does.
        setCancelable(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing id reads as 0 here, which replaces the -1 set by the constructor.
            languageId = bundle.getInt("languageId", 0);
            language = bundle.getString("language");
            source = bundle.getString("source");
            finishActivityOnDismiss = bundle.getBoolean("isActivityFinish");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.bs_downloading, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnRetry.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the pair balanced; broadcasts sent
        // while the dialog is paused, a completion among them, are not received.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).registerReceiver(downloadReceiver, new IntentFilter("download"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(downloadReceiver);
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Opens the course screen only after the completion broadcast has set the context.
        if (context != null) {
            startActivity(CourseLearnActivity.getStartIntent(context, languageId, language, source));
        }
        // The activity is finished after the course screen is started, and only when it exists and
        // is not already finishing.
        if (finishActivityOnDismiss && getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        super.onDismiss(dialog);
    }


    @Override
    public void onClick(View v) {
        if (v == binding.btnRetry) {
            // Retry switches the layouts back and asks the download again.
            binding.layoutDownloading.setVisibility(View.VISIBLE);
            binding.layoutError.setVisibility(View.GONE);
            // Reuses the intent the download service last recorded, so no language details are
            // rebuilt here.
            requireContext().startService(LanguageDataDownloadService.lastRequest);
        } else if (v == binding.btnClose) {
            // Closing without a completed download leaves context null, so onDismiss opens no
            // course screen but still finishes the activity when asked.
            dismiss();
        }
    }
}
