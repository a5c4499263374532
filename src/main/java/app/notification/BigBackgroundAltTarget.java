package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import b.e.a.q.j.c_2;
import b.e.a.q.k.b_2;

import cpp.programming.R;

/**
 * First stage of the four-stage Alt chain; holds every value the later stages read back through
 * their parent fields.
 */
public class BigBackgroundAltTarget extends c_2 {
    public final RemoteViews bigView;
    public final Context context;
    public final String bigUrl;
    public final RemoteViews smallView;
    public final String smallUrl;
    public final String channelId;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final int requestCode;
    public final Notification notification;
    public final long timestamp;

    /**
     * The fields are final and shared by reference with all later stages, so both RemoteViews are
     * filled in place before showNotification runs.
     */
    public BigBackgroundAltTarget(RemoteViews bigView, Context context, String bigUrl, RemoteViews smallView, String smallUrl, String channelId, int notificationId, NotificationManager notificationManager, int requestCode, Notification notification, long timestamp) {
        this.bigView = bigView;
        this.context = context;
        this.bigUrl = bigUrl;
        this.smallView = smallView;
        this.smallUrl = smallUrl;
        this.channelId = channelId;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        this.requestCode = requestCode;
        this.notification = notification;
        this.timestamp = timestamp;
    }

    /**
     * The bitmap from the caller's first URL becomes the big background; bigUrl is then loaded for
     * the next stage.
     */
    @Override
    public void b(@NonNull Object o, @Nullable b_2 transition) {
        Bitmap bitmap = (Bitmap) o;
        bigView.setImageViewBitmap(R.id.image_big_full_background, bitmap);

        b.e.a.h_2 request = b.g.x.a_2.q(context.getApplicationContext()).m()
                .W(bigUrl);
        // Passes itself as parent so the later stages can reach these fields.
        request.H(
                        new SmallBackgroundAltTarget(this),
                        null,
                        request,
                        b.e.a.s.e_2.a
                );
    }

    /**
     * Left empty; the notification is posted only from the end of the chain.
     */
    @Override
    public void g(@Nullable Drawable placeholder) {

    }
}
