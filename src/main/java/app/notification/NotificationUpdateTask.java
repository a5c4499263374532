package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Carries every value NotificationHelper.loadCourseImage needs, so the call can run later on
 * whichever thread executes this task. All fields are final and are fixed at construction.
 */
public final class NotificationUpdateTask implements Runnable {
    public final Context context;
    public final String title;
    public final RemoteViews contentView;
    public final String contentTitle;
    public final RemoteViews bigContentView;
    public final String text;
    public final String subText;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final int notificationFlags;
    public final Notification notification;
    public final long timestamp;

    /**
     * Arguments are stored as given. run() passes them on in loadCourseImage's parameter order, so
     * changes here must keep both lists aligned.
     */
    public NotificationUpdateTask(Context context,
                                  String title,
                                  RemoteViews contentView,
                                  String contentTitle,
                                  RemoteViews bigContentView,
                                  String text,
                                  String subText,
                                  int notificationId,
                                  NotificationManager notificationManager,
                                  int notificationFlags,
                                  Notification notification,
                                  long timestamp) {
        this.context = context;
        this.title = title;
        this.contentView = contentView;
        this.contentTitle = contentTitle;
        this.bigContentView = bigContentView;
        this.text = text;
        this.subText = subText;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        this.notificationFlags = notificationFlags;
        this.notification = notification;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The image loading and the final notify both happen inside this call. This task only
        // defers it.
        NotificationHelper.loadCourseImage(context,
            title,
            contentView,
            contentTitle,
            bigContentView,
            text,
            subText,
            notificationId,
            notificationManager,
            notificationFlags,
            notification,
            timestamp);
    }
}
