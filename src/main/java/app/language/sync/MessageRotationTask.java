/*
 * Advances the sync screen's rotating message. Each run moves to the UI thread, steps the
 * activity's message index by one modulo the message count, and shows that message.
 */
package app.language.sync;

import com.torlania.java.modules.language.ProgressSyncActivity;

import java.util.TimerTask;

public class MessageRotationTask extends TimerTask {
    public final ProgressSyncActivity activity;

    public MessageRotationTask(ProgressSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> {
            // The modulo wraps the index; for example, with 4 messages, index 3 becomes 0.
            ProgressSyncActivity.setMessageIndex(
                    activity,
                (ProgressSyncActivity.getMessageIndex(activity) + 1)
                    % ProgressSyncActivity.getMessages(activity).length
            );
            ProgressSyncActivity.getBinding(activity).messageText.setText(ProgressSyncActivity.getMessages(activity)[ProgressSyncActivity.getMessageIndex(activity)]);
        });
    }
}
