package com.torlania.java.modules.language;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torlania.java.PhApplication;
import com.torlania.java.models.progresssync.LanguageItem;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.modules.home.MainActivity;

import app.auth.signup.SessionManager;
import app.base.BaseActivity;
import app.databinding.ActivityProgressSyncBinding;
import app.language.sync.CoursePriceCallback;
import app.language.sync.LanguageDataSyncer;
import app.language.sync.LoginSyncCallback;
import app.language.sync.MessageRotationTask;

import cpp.programming.R;

import java.util.List;
import java.util.Timer;

/**
 * Shown after a login or sign-up: it asks the server for the user's progress and the course
 * price, syncs the languages, and restores the progress through LanguageDataDownloadService (or
 * uploads the local progress when the server has none) while status messages rotate. Then it
 * opens the home.
 */
public class ProgressSyncActivity extends BaseActivity {

    public ActivityProgressSyncBinding binding;
    public LanguageDataSyncer languageManager;
    public List<LanguageItem> languageItems;
    public String[] messages;
    public int messageIndex;
    public Timer timer;

    /**
     * Follows the download that restores the progress: its progress moves the bar, a restored
     * progress opens the next screen and a failed download ends the sync.
     */
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("sync".equals(intent.getAction())) {
                if (intent.getBooleanExtra("sync_complete", false)) {
                    openNextScreen();
                }
            } else if (intent.getBooleanExtra("download_error", false)) {
                finishSync(ProgressSyncActivity.this);
            } else if (intent.hasExtra("download_progress")) {
                binding.progressBar.setProgress(Math.max(binding.progressBar.getProgress(),
                        intent.getIntExtra("download_progress", 0)));
            }
        }
    };

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress_sync);
        languageManager = new LanguageDataSyncer();
        messages = getResources().getStringArray(R.array.sync_messages);
        binding.messageText.setText(messages[messageIndex]);
        timer = new Timer();
        timer.schedule(new MessageRotationTask(this), 3000, 3000);
        IntentFilter filter = new IntentFilter("download");
        filter.addAction("sync");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);

        LoginData loginData = SessionManager.getInstance().getLoginData();
        String userId = loginData != null ? loginData.getUserid() : null;
        PhApplication.instance.getApi().fetchCoursePrice(userId).enqueue(new CoursePriceCallback(this));
        PhApplication.instance.getApi().loginSync(userId).enqueue(new LoginSyncCallback(this));
    }

    @Override
    public void releaseResources() {
        timer.cancel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
    }

    /**
     * The server's progress has come: the messages start over from the first.
     */
    public void refreshStatus() {
        messageIndex = 0;
        binding.messageText.setText(messages[messageIndex]);
    }

    public void hideLoader() {
        timer.cancel();
        binding.progressBar.setVisibility(View.GONE);
    }

    public void openNextScreen() {
        binding.progressBar.setProgress(100);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Ends the sync without opening another screen.
     */
    public static void finishSync(ProgressSyncActivity activity) {
        activity.hideLoader();
        activity.finish();
    }

    public static int getMessageIndex(ProgressSyncActivity activity) {
        return activity.messageIndex;
    }

    public static void setMessageIndex(ProgressSyncActivity activity, int messageIndex) {
        activity.messageIndex = messageIndex;
    }

    public static String[] getMessages(ProgressSyncActivity activity) {
        return activity.messages;
    }

    public static ActivityProgressSyncBinding getBinding(ProgressSyncActivity activity) {
        return activity.binding;
    }
}
