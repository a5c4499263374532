package app.course.quiz;

import com.torlania.java.modules.course.FullScreenVideoContentActivity;

import java.util.TimerTask;

public class TextRotationTask extends TimerTask {
    public final FullScreenVideoContentActivity activity;

    public TextRotationTask(FullScreenVideoContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer threads cannot touch views, so the update is posted to the UI thread.
        this.activity.runOnUiThread(() -> {
            // With 3 texts the index cycles 0, 1, 2, 0. An empty array makes the modulo throw
            // ArithmeticException.
            // Advance to the next text, wrapping around at the end
            activity.textIndex = (activity.textIndex + 1) % activity.texts.length;
            activity.binding.textMessage.setText(activity.texts[activity.textIndex]);
        });
    }
}
