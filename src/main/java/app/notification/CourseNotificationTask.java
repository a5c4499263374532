/*
 * Captures every argument that NotificationHelper.loadCourseImage needs and replays them unchanged
 * when run, so loading the course notification's images and posting it can be scheduled as a
 * Runnable. All fields are final and set once in the constructor. The code that schedules the task
 * decides which thread run executes on.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.RemoteViews;

public final class CourseNotificationTask implements Runnable {
    public final Context context;
    public final String imageBigFullBackground;
    public final RemoteViews contentViewBig;
    public final String imageSmallBackground;
    public final RemoteViews contentView;
    public final String imageIcon;
    public final String type;
    public final int key;
    public final NotificationManager notificationManager;
    public final int id;
    public final Notification notification;
    public final long expireTime;

    public CourseNotificationTask(Context context,
                                  String imageBigFullBackground,
                                  RemoteViews contentViewBig,
                                  String imageSmallBackground,
                                  RemoteViews contentView,
                                  String imageIcon,
                                  String type,
                                  int key,
                                  NotificationManager notificationManager,
                                  int id,
                                  Notification notification,
                                  long expireTime) {
        this.context = context;
        this.imageBigFullBackground = imageBigFullBackground;
        this.contentViewBig = contentViewBig;
        this.imageSmallBackground = imageSmallBackground;
        this.contentView = contentView;
        this.imageIcon = imageIcon;
        this.type = type;
        this.key = key;
        this.notificationManager = notificationManager;
        this.id = id;
        this.notification = notification;
        this.expireTime = expireTime;
    }

    @Override
    public final void run() {
        // Arguments are passed in constructor order. loadCourseImage starts the Glide chain that
        // continues in NotificationBigImageTarget and ends when NotificationIconTarget calls
        // notifyByType.
        NotificationHelper.loadCourseImage(context,
            imageBigFullBackground,
            contentViewBig,
            imageSmallBackground,
            contentView,
            imageIcon,
            type,
            key,
            notificationManager,
            id,
            notification,
            expireTime);
    }
}
