/*
 * Turns push payloads into custom notifications with an expanded and a collapsed layout, and
 * handles their storage, scheduling and later display. A payload is a JSON object with a top-level
 * "type" and "key" and a nested object named after the type. storeAndScheduleNotification saves
 * the payload in Realm and sets an alarm for its show time. Later, showStoredNotification loads it
 * by key, passes it to buildNotificationFromJson and deletes the row. buildNotificationFromJson
 * fills the RemoteViews, builds the Notification and posts a per-type task to the main looper; the
 * load*Image methods fetch the big and then the small background image with Glide, and
 * notifyByType is the gate that checks preferences, expiry and isDuplicateId before posting.
 */
package app.notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.modules.notification.BootBroadcastReceiver;
import com.torlania.java.modules.notification.LocaltimeNotificationBroadcastReceiver;
import com.torlania.java.modules.notification.NotificationClickListener;
import com.torlania.java.modules.notification.NotificationSwipeListener;
import com.torlania.java.modules.notification.TransparentActivity;

import cpp.programming.R;
import app.util.CommonUtils;
import com.bumptech.glide.request.transition.Transition;
import app.util.PrefsStore;
import app.util.AppUtils;
import app.util.SnackbarUtils;
import app.common.GlideApp;
import app.common.GlideRequest;
import app.auth.signup.SessionManager;
import app.data.realm.NotificationRepository;
import app.data.realm.NotificationDeleter;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields. The state these static methods read and write lives in preferences via
 * PrefsStore, the Realm database, remote config, and the system NotificationManager and
 * AlarmManager.
 */
public class NotificationHelper {

    /**
     * Posts an already built notification only when the checks for its type pass. id is the
     * NotificationManager id; key is the payload key that is tested for duplicates and recorded
     * after posting. expireTime is compared strictly against SnackbarUtils.currentTimeSeconds():
     * with expireTime 1000, a current time of 999 posts and a current time of 1000 does not.
     */
    public static void notifyByType(
            Context context,
            String type,
            int key,
            NotificationManager notificationManager,
            int id,
            Notification notification, long expireTime) {

        // Rejects any type outside the five handled below before any preference is read, so
        // unknown types return without posting, recording or logging. A null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "update":
            case "coupon_code_v2":
            case "premium_sale":
            case "trigger_coupon_code":
            case "add_course":
                break;
            default:
                return; // no notification to show
        }

        switch (type) {
            // The update toggle defaults to true when it has never been written. This is the only
            // case that reads that key; the sale cases use PrefsStore.isNotificationEnabled()
            // instead.
            case "update":
                // notify only if upgrade notification enabled
                if (PrefsStore.getPrefs().getBoolean("is.notification.update.enabled", true)) {
                    // notify only if notification expire time condition is satisfied and same ID is not already used
                    if (expireTime > SnackbarUtils.currentTimeSeconds() && !isDuplicateId(key)) {
                        // Posting, recording the key and logging happen together and only after
                        // both checks pass, so a skipped notification leaves the recorded id
                        // unchanged and produces no log event.
                        notificationManager.notify(id, notification);
                        PrefsStore.setNotificationId(key);
                        // log notification receive event
                        AppUtils.logNotificationReceived(context, type, key);
                    }
                }
                break;
            // Sale notifications need the general notification setting and no paid access. A user
            // with paid access never gets them, however far away the expiry is.
            case "coupon_code_v2":
            case "premium_sale":
                if (PrefsStore.isNotificationEnabled() && !PrefsStore.hasPaidAccess()) {
                    if (expireTime > SnackbarUtils.currentTimeSeconds() && !isDuplicateId(key)) {
                        notificationManager.notify(id, notification);
                        PrefsStore.setNotificationId(key);
                        // log notification receive event
                        AppUtils.logNotificationReceived(context, type, key);
                    }
                }
                break;
            case "trigger_coupon_code":
                // On top of the sale conditions, AppUtils.isDiscountTriggered() must be false.
                // After a successful post, discount.trigger is written as true with apply(), which
                // saves asynchronously.
                if (PrefsStore.isNotificationEnabled() && !PrefsStore.hasPaidAccess() && !AppUtils.isDiscountTriggered()) {
                    if (expireTime > SnackbarUtils.currentTimeSeconds() && !isDuplicateId(key)) {
                        notificationManager.notify(id, notification);
                        PrefsStore.setNotificationId(key);
                        // log notification receive event
                        AppUtils.logNotificationReceived(context, type, key);
                        // set discount shown true
                        PrefsStore.getPrefs().edit().putBoolean("discount.trigger", true).apply();
                    }
                }
                break;
            // Course announcements skip every preference check and are gated only by expiry and
            // the duplicate-id test.
            case "add_course":
                if (expireTime > SnackbarUtils.currentTimeSeconds() && !isDuplicateId(key)) {
                    notificationManager.notify(id, notification);
                    PrefsStore.setNotificationId(key);
                    // log notification receive event
                    AppUtils.logNotificationReceived(context, type, key);
                }
                break;
        }
    }

    /**
     * Builds the broadcast PendingIntent that fires when the notification or one of its buttons is
     * tapped. The action carries the type, and key is added to the passed bundle in place. Extras
     * are not part of Intent matching and the request code is always 0, so every call with the
     * same type resolves to the same PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras
     * with those of the latest call.
     */
    public static PendingIntent getClickPendingIntent(Context context, String type, int key, Bundle bundle) {

        Intent intent = new Intent(context, NotificationClickListener.class);
        // Contains notification type (Used in NotificationClickListener)
        intent.setAction(type);
        // A null bundle is replaced by a new one, so callers can pass null and still get the key
        // extra; for example, null with key 12 gives the extras {key=12}.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putInt("key", key);
        } else {
            bundle.putInt("key", key);
        }

        intent.putExtras(bundle);
        // Recent Android releases require either FLAG_IMMUTABLE or FLAG_MUTABLE on every
        // PendingIntent; FLAG_IMMUTABLE stops the sender's extras from being filled in by whoever
        // fires it.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the delete intent that fires when the notification is swiped away. Unlike the click
     * intent it adds no key, so its extras are only those already in bundle, or none at all. It
     * targets a different receiver class, so it never collides with the click intent, but it
     * follows the same request-code-0 matching, so the latest call per type sets the extras.
     */
    public static PendingIntent getSwipePendingIntent(Context context, String type, Bundle bundle) {
        Intent intent = new Intent(context, NotificationSwipeListener.class);
        // Contains notification type (Used in NotificationSwipeListener)
        intent.setAction(type);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Parses one payload and builds the notification for its type without posting it directly. The
     * notification, both RemoteViews and the image URLs go to a task posted on the main looper. A
     * missing or mistyped field makes the JSONObject getters throw JSONException, which propagates
     * to the caller, and a malformed colour string makes Color.parseColor throw
     * IllegalArgumentException. A type outside the four branches falls through the switch and does
     * nothing.
     */
    public static void buildNotificationFromJson(Context context, String json) throws JSONException {
        NotificationManager notificationManager;
        RemoteViews contentViewBig, contentView;
        String imageBigFullBackground, imageSmallBackground, imageIcon,
                buttonTextColor, buttonColorBg, buttonText;
        long expireTime;
        String channelId;
        String message;
        String message_color;
        String pMessage;
        // Starts empty and is set only in the coupon branch, where it is the one value placed in
        // the click and swipe extras.
        String code = "";
        boolean name;
        int priority, key, version, language;
        String url;
        String type;
        Notification notification;
        NotificationCompat.Builder builder;
        JSONObject jsonObject = new JSONObject(json);
        Handler mainHandler;

        // The top-level type both selects the branch and names the nested object that holds the
        // fields; {"type":"add_course","key":7,"add_course":{...}} reads all its data from the
        // add_course object.
        switch (jsonObject.getString("type")) {
            case "update":
                notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // ID of notification channel
                channelId = "Update";
                // Channels exist only from API 26, and below that the builder ignores the channel
                // id. Creating a channel whose id already exists does not change its importance,
                // so repeating this for every payload keeps one channel per id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // notification channel
                    CharSequence channelName = "Receive Programming Hub updates";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel =
                            new NotificationChannel(channelId, channelName, importance);
                    // register with notification manager
                    notificationManager.createNotificationChannel(notificationChannel);
                }


                // notification id key
                key = jsonObject.getInt("key");

                // notification key
                type = jsonObject.getString("type");

                // read data
                name = jsonObject.getJSONObject(type).getBoolean("name");
                // All fields are read before any view is created, so a missing field aborts the
                // branch after the channel has been created but before anything is built or
                // posted.
                pMessage = jsonObject.getJSONObject(type).getString("p_message");
                message = jsonObject.getJSONObject(type).getString("message");
                message_color = jsonObject.getJSONObject(type).getString("message_color");
                imageBigFullBackground = jsonObject.getJSONObject(type).getString("image_big_bg");
                imageSmallBackground = jsonObject.getJSONObject(type).getString("image_small_bg");
                imageIcon = jsonObject.getJSONObject(type).getString("image_icon");
                buttonText = jsonObject.getJSONObject(type).getString("button_text");
                buttonTextColor = jsonObject.getJSONObject(type).getString("button_text_color");
                buttonColorBg = jsonObject.getJSONObject(type).getString("button_color_bg");
                // The result is discarded, but the read still makes show_time mandatory: a payload
                // without it throws JSONException here.
                jsonObject.getJSONObject(type).getLong("show_time");
                expireTime = jsonObject.getJSONObject(type).getLong("expire_time");
                version = jsonObject.getJSONObject(type).getInt("version");
                url = jsonObject.getJSONObject(type).getString("url");
                priority = jsonObject.getJSONObject(type).getInt("priority");

                // set remote view only if the offered version is newer
                if (30 < version) {
                    // expanded view
                    contentViewBig = new RemoteViews(context.getPackageName(),
                            R.layout.notification_expanded_update);

                    // The personalised text is used only when the payload asks for it and the
                    // session holds login data with a non-empty token; otherwise the plain message
                    // is shown. pMessage is a format string that takes the first word of the
                    // user's name, so "Hi %s" with the stored name "first last" becomes "Hi
                    // first".
                    if (name) {
                        if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                            contentViewBig.setTextViewText(R.id.text_update,
                                    String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0]));
                        } else {
                            contentViewBig.setTextViewText(R.id.text_update, message);
                        }
                    } else {
                        contentViewBig.setTextViewText(R.id.text_update, message);
                    }
                    contentViewBig.setTextColor(R.id.text_update, Color.parseColor(message_color));
                    contentViewBig.setTextViewText(R.id.button_update, buttonText);
                    // setInt calls setBackgroundColor and setTextColor by name on the button view
                    // when the notification is inflated, so the button in this layout must be a
                    // view type that has those methods.
                    contentViewBig.setInt(R.id.button_update, "setBackgroundColor", Color.parseColor(buttonColorBg));
                    contentViewBig.setInt(R.id.button_update, "setTextColor", Color.parseColor(buttonTextColor));
                    // One bundle, holding key and url, backs both the button and the
                    // whole-notification click, so either tap delivers the url to the click
                    // receiver; getClickPendingIntent puts key again with the same value.
                    Bundle bundle = new Bundle();
                    bundle.putInt("key", key);
                    bundle.putString("url", url);
                    contentViewBig.setOnClickPendingIntent(R.id.button_update, getClickPendingIntent(context, type, key, bundle));

                    // collapsed view
                    contentView = new RemoteViews(context.getPackageName(),
                            R.layout.notification_collapsed_update);

                    // The collapsed view repeats the same text choice but gets no button and no
                    // button colours, so only the expanded layout offers the button tap.
                    if (name) {
                        if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                            contentView.setTextViewText(R.id.text_update, String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0]));
                        } else {
                            contentView.setTextViewText(R.id.text_update, message);
                        }
                    } else {
                        contentView.setTextViewText(R.id.text_update, message);
                    }
                    contentView.setTextColor(R.id.text_update, Color.parseColor(message_color));

                    // build notification
                    builder = new NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setContentText("")
                            .setCustomBigContentView(contentViewBig)
                            .setContent(contentView)
                            .setCustomContentView(contentView)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setPriority(priority);

                    // intent on click
                    builder.setContentIntent(getClickPendingIntent(context, type, key, bundle));
                    // intent on swipe
                    builder.setDeleteIntent(getSwipePendingIntent(context, type, null));

                    // The builder above sets the collapsed view twice, through setContent and
                    // setCustomContentView. The priority taken from the payload applies only below
                    // API 26; from API 26 the channel's IMPORTANCE_DEFAULT governs.
                    notification = builder.build();

                    // Posting to the main looper runs the task on the main thread even when this
                    // method is called from a receiver or a background thread. The image loaders
                    // below call Glide's into(), which must run on the main thread.
                    mainHandler = new Handler(Looper.getMainLooper());

                    // key fills both the key argument and the id argument, the same pair of
                    // parameters that notifyByType and the load*Image methods take.
                    mainHandler.post(new UpdateNotificationTask(context, imageBigFullBackground, contentViewBig, imageSmallBackground, contentView, imageIcon, type, key, notificationManager, key, notification, expireTime));
                }


                break;
            // coupon_code_v2 and trigger_coupon_code share this branch and the Discounts channel;
            // they differ only in the gates notifyByType applies to each.
            case "coupon_code_v2":
            case "trigger_coupon_code":

                notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // ID of notification channel
                channelId = "Discounts";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // notification channel
                    CharSequence channelName = "Get discounts on premium";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel =
                            new NotificationChannel(channelId, channelName, importance);
                    // register with notification manager
                    notificationManager.createNotificationChannel(notificationChannel);
                }


                // notification id key
                key = jsonObject.getInt("key");

                // notification key
                type = jsonObject.getString("type");

                // read data
                name = jsonObject.getJSONObject(type).getBoolean("name");
                pMessage = jsonObject.getJSONObject(type).getString("p_message");
                message = jsonObject.getJSONObject(type).getString("message");
                message_color = jsonObject.getJSONObject(type).getString("message_color");
                imageBigFullBackground = jsonObject.getJSONObject(type).getString("image_big_bg");
                imageSmallBackground = jsonObject.getJSONObject(type).getString("image_small_bg");
                imageIcon = jsonObject.getJSONObject(type).getString("image_icon");
                buttonText = jsonObject.getJSONObject(type).getString("button_text");
                buttonTextColor = jsonObject.getJSONObject(type).getString("button_text_color");
                buttonColorBg = jsonObject.getJSONObject(type).getString("button_color_bg");
                // Read only in this branch: a coupon payload without code throws, while the other
                // types never read it.
                code = jsonObject.getJSONObject(type).getString("code");
                jsonObject.getJSONObject(type).getLong("show_time");
                expireTime = jsonObject.getJSONObject(type).getLong("expire_time");
                priority = jsonObject.getJSONObject(type).getInt("priority");

                // set remote view
                contentViewBig = new RemoteViews(context.getPackageName(),
                        R.layout.notification_expanded_coupon_code);
                // These two types pass the text through Html.fromHtml, so markup in message or
                // p_message is rendered; the update and premium_sale branches show it as plain
                // text.
                if (name) {
                    if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                        contentViewBig.setTextViewText(R.id.text_premium_sale,
                                Html.fromHtml(String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0])));
                    } else {
                        contentViewBig.setTextViewText(R.id.text_premium_sale, Html.fromHtml(message));
                    }
                } else {
                    contentViewBig.setTextViewText(R.id.text_premium_sale, Html.fromHtml(message));
                }
                contentViewBig.setTextColor(R.id.text_premium_sale, Color.parseColor(message_color));
                contentViewBig.setTextViewText(R.id.button_premium, buttonText);
                contentViewBig.setInt(R.id.button_premium, "setBackgroundColor", Color.parseColor(buttonColorBg));
                contentViewBig.setInt(R.id.button_premium, "setTextColor", Color.parseColor(buttonTextColor));
                // The button passes a null bundle, while the whole-notification click below passes
                // args. Both share the type and request code, so the later call's extras, code and
                // key, end up on the single PendingIntent that both fire.
                contentViewBig.setOnClickPendingIntent(R.id.button_premium, getClickPendingIntent(context, type, key, null));

                // collapsed view
                contentView = new RemoteViews(context.getPackageName(),
                        R.layout.notification_collapsed_coupon_code);
                if (name) {
                    if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                        contentView.setTextViewText(R.id.text_premium_sale,
                                Html.fromHtml(String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0])));
                    } else {
                        contentView.setTextViewText(R.id.text_premium_sale, Html.fromHtml(message));
                    }
                } else {
                    contentView.setTextViewText(R.id.text_premium_sale, Html.fromHtml(message));
                }
                contentView.setTextColor(R.id.text_premium_sale, Color.parseColor(message_color));


                // build notification
                builder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText("")
                        .setCustomBigContentView(contentViewBig)
                        .setContent(contentView)
                        .setCustomContentView(contentView)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setPriority(priority);
                // args is passed first to getClickPendingIntent, which adds key to it in place,
                // and then to the swipe intent, so the swipe extras include key as well as code.
                Bundle args = CommonUtils.newBundle("code", code);
                // intent on click
                builder.setContentIntent(getClickPendingIntent(context, type, key, args));
                // intent on swipe
                builder.setDeleteIntent(getSwipePendingIntent(context, type, args));

                notification = builder.build();

                mainHandler = new Handler(Looper.getMainLooper());

                // Each branch posts its own task class: DiscountNotificationTask here, and
                // UpdateNotificationTask, PremiumNotificationTask and CourseNotificationTask in
                // the others. All four take the same argument list.
                mainHandler.post(new DiscountNotificationTask(context, imageBigFullBackground, contentViewBig, imageSmallBackground, contentView, imageIcon, type, key, notificationManager, key, notification, expireTime));

                break;
            // premium_sale shares the Discounts channel with the coupon types but uses its own
            // layouts, reads no code, and gives both intents null extras, so its click carries
            // only key and its swipe carries nothing.
            case "premium_sale":

                notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                // ID of notification channel
                channelId = "Discounts";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // notification channel
                    CharSequence channelName = "Get discounts on premium";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel =
                            new NotificationChannel(channelId, channelName, importance);
                    // register with notification manager
                    notificationManager.createNotificationChannel(notificationChannel);
                }


                // notification id key
                key = jsonObject.getInt("key");

                // notification key
                type = jsonObject.getString("type");

                // read data
                name = jsonObject.getJSONObject(type).getBoolean("name");
                pMessage = jsonObject.getJSONObject(type).getString("p_message");
                message = jsonObject.getJSONObject(type).getString("message");
                message_color = jsonObject.getJSONObject(type).getString("message_color");
                imageBigFullBackground = jsonObject.getJSONObject(type).getString("image_big_bg");
                imageSmallBackground = jsonObject.getJSONObject(type).getString("image_small_bg");
                imageIcon = jsonObject.getJSONObject(type).getString("image_icon");
                buttonText = jsonObject.getJSONObject(type).getString("button_text");
                buttonTextColor = jsonObject.getJSONObject(type).getString("button_text_color");
                buttonColorBg = jsonObject.getJSONObject(type).getString("button_color_bg");
                jsonObject.getJSONObject(type).getLong("show_time");
                expireTime = jsonObject.getJSONObject(type).getLong("expire_time");
                priority = jsonObject.getJSONObject(type).getInt("priority");

                // set remote view
                contentViewBig = new RemoteViews(context.getPackageName(),
                        R.layout.notification_expanded_premium_sale);
                if (name) {
                    if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                        contentViewBig.setTextViewText(R.id.text_premium_sale,
                                String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0]));
                    } else {
                        contentViewBig.setTextViewText(R.id.text_premium_sale, message);
                    }
                } else {
                    contentViewBig.setTextViewText(R.id.text_premium_sale, message);
                }
                contentViewBig.setTextColor(R.id.text_premium_sale, Color.parseColor(message_color));
                contentViewBig.setTextViewText(R.id.button_premium, buttonText);
                contentViewBig.setInt(R.id.button_premium, "setBackgroundColor", Color.parseColor(buttonColorBg));
                contentViewBig.setInt(R.id.button_premium, "setTextColor", Color.parseColor(buttonTextColor));
                contentViewBig.setOnClickPendingIntent(R.id.button_premium, getClickPendingIntent(context, type, key, null));

                // collapsed view
                contentView = new RemoteViews(context.getPackageName(),
                        R.layout.notification_collapsed_premium_sale);
                if (name) {
                    if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                        contentView.setTextViewText(R.id.text_premium_sale,
                                String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0]));
                    } else {
                        contentView.setTextViewText(R.id.text_premium_sale, message);
                    }
                } else {
                    contentView.setTextViewText(R.id.text_premium_sale, message);
                }
                contentView.setTextColor(R.id.text_premium_sale, Color.parseColor(message_color));

                // build notification
                builder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText("")
                        .setCustomBigContentView(contentViewBig)
                        .setContent(contentView)
                        .setCustomContentView(contentView)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setPriority(priority);
                // intent on click
                builder.setContentIntent(getClickPendingIntent(context, type, key, null));
                // intent on swipe
                builder.setDeleteIntent(getSwipePendingIntent(context, type, null));

                notification = builder.build();

                mainHandler = new Handler(Looper.getMainLooper());

                mainHandler.post(new PremiumNotificationTask(context, imageBigFullBackground, contentViewBig, imageSmallBackground, contentView, imageIcon, type, key, notificationManager, key, notification, expireTime));

                break;
            // add_course reads no colour fields and reads language instead of version or code. It
            // does not read show_time either, so here that field is not required.
            case "add_course":
                // notification manager
                notificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // ID of notification channel
                channelId = "New Course";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // notification channel
                    CharSequence channelName = "New course is added";
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel notificationChannel =
                            new NotificationChannel(channelId, channelName, importance);
                    // register with notification manager
                    notificationManager.createNotificationChannel(notificationChannel);
                }


                // notification id key
                key = jsonObject.getInt("key");

                // notification key
                type = jsonObject.getString("type");

                // read data
                name = jsonObject.getJSONObject(type).getBoolean("name");
                pMessage = jsonObject.getJSONObject(type).getString("p_message");
                message = jsonObject.getJSONObject(type).getString("message");
                imageBigFullBackground = jsonObject.getJSONObject(type).getString("image_big_bg");
                imageSmallBackground = jsonObject.getJSONObject(type).getString("image_small_bg");
                imageIcon = jsonObject.getJSONObject(type).getString("image_icon");
                buttonText = jsonObject.getJSONObject(type).getString("button_text");
                language = jsonObject.getJSONObject(type).getInt("language");
                expireTime = jsonObject.getJSONObject(type).getLong("expire_time");
                priority = jsonObject.getJSONObject(type).getInt("priority");

                // set remote view
                contentViewBig = new RemoteViews(context.getPackageName(),
                        R.layout.notification_expanded_add_course);
                if (name) {
                    if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                        contentViewBig.setTextViewText(R.id.text_add_course,
                                Html.fromHtml(String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0])));
                    } else {
                        contentViewBig.setTextViewText(R.id.text_add_course, Html.fromHtml(message));
                    }
                } else {
                    contentViewBig.setTextViewText(R.id.text_add_course, Html.fromHtml(message));
                }
                // No colours are set on the text or the button here, so the layout's own styling
                // applies.
                contentViewBig.setTextViewText(R.id.button_add_course, buttonText);
                contentViewBig.setOnClickPendingIntent(R.id.button_add_course, getClickPendingIntent(context, type, key, null));

                // collapsed view
                contentView = new RemoteViews(context.getPackageName(),
                        R.layout.notification_collapsed_add_course);
                if (name) {
                    if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getToken())) {
                        contentView.setTextViewText(R.id.text_add_course,
                                Html.fromHtml(String.format(pMessage, SessionManager.getInstance().getLoginData().getName().split(" ")[0])));
                    } else {
                        contentView.setTextViewText(R.id.text_add_course, Html.fromHtml(message));
                    }
                } else {
                    contentView.setTextViewText(R.id.text_add_course, Html.fromHtml(message));
                }

                // build notification
                builder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText("")
                        .setCustomBigContentView(contentViewBig)
                        .setContent(contentView)
                        .setCustomContentView(contentView)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setPriority(priority);
                // args was declared in the coupon case, and switch cases share one scope, so this
                // line assigns to that variable rather than declaring a new one; moving that
                // declaration would break this line. The same language number is put under two
                // names, and key is added in place by the click intent before the swipe intent
                // reuses the bundle.
                args = new Bundle();
                args.putInt("languageId", language);
                args.putInt("added", language);
                // intent on click
                builder.setContentIntent(getClickPendingIntent(context, type, key, args));
                // intent on swipe
                builder.setDeleteIntent(getSwipePendingIntent(context, type, args));

                notification = builder.build();

                mainHandler = new Handler(Looper.getMainLooper());

                mainHandler.post(new CourseNotificationTask(context, imageBigFullBackground, contentViewBig, imageSmallBackground, contentView, imageIcon, type, key, notificationManager, key, notification, expireTime));

                break;
        }
    }

    /**
     * Reports a key as already used when the stored id equals either the remote-config value or
     * key itself. With stored 42, key 42 gives true; with stored 42, remote 7 and key 43 gives
     * false. With stored 7 and remote 7, every key gives true, so notifyByType suppresses every
     * post it gates.
     */
    public static boolean isDuplicateId(int key) {
        // get id to check duplicate id from remote config "n_hack_key" (activated value, then default, else 0)
        long remoteValue = FirebaseRemoteConfig.getInstance().getLong("n_hack_key");
        // The narrowing cast keeps the low 32 bits, so a remote value outside int range wraps
        // around rather than failing.
        int duplicateNotificationId = (int) remoteValue;

        // check for default id in shared preferences
        // if id is already used return, don't notify
        int storedNotificationId = PrefsStore.getPrefs().getInt("notificationId", 0);
        if (storedNotificationId == duplicateNotificationId ||
                key == storedNotificationId) {
            return true;
        } else {
            return false;
        }
    }

    // loads the big background image, then the small background image
    public static void loadCourseImage(final Context context,
                                       final String imageBigFullBackground,
                                       final RemoteViews contentViewBig,                             //expanded view layout
                                       final String imageSmallBackground,
                                       final RemoteViews contentView,                                //collapsed view layout
                                       final String imageIcon, final String type, final int key, final NotificationManager notificationManager,
                                       final int id,                                                 //notification id
                                       final Notification notification,
                                       final long expire_time) {

        // Glide is started with the application context, so the request follows the application's
        // lifecycle and is not cancelled when an activity stops. asBitmap makes the resource
        // arrive as a Bitmap, which the cast below relies on.
        GlideRequest<Bitmap> bigImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
        bigImageRequest.load(imageBigFullBackground);

        // The anonymous SmallBigHolder carries all the notification state. The small-image request
        // starts only inside onResourceReady, after the big image has arrived and been set, and
        // this holder is handed on to the next target.
        SmallBigHolder bigImageTarget = new SmallBigHolder(context, contentViewBig, contentView, imageIcon, type, key,
                notificationManager, id, notification, expire_time) {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                contentViewBig.setImageViewBitmap(R.id.image_big_full_background, bitmap);
                GlideRequest<Bitmap> smallImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
                smallImageRequest.load(imageSmallBackground);
                // This loader continues in NotificationBigImageTarget; the premium, update and
                // coupon loaders each pass the holder to their own small-image target, and the
                // rest of the sequence is the same.
                smallImageRequest.into(new NotificationBigImageTarget(this));
            }

            // Does nothing on clear, leaving the views with whatever bitmap was already set.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {}
        };
        bigImageRequest.into(bigImageTarget);
    }

    // loads the big background image, then the small background image
    public static void loadPremiumImage(final Context context,
                                        final String imageBigFullBackground,
                                        final RemoteViews contentViewBig,                             //expanded view layout
                                        final String imageSmallBackground,
                                        final RemoteViews contentView,                                //collapsed view layout
                                        final String imageIcon, final String type, final int key, final NotificationManager notificationManager,
                                        final int id,                                                 //notification id
                                        final Notification notification,
                                        final long expire_time) {

        // Same start as loadCourseImage, continuing in NotificationSmallImageTarget.
        GlideRequest<Bitmap> bigImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
        bigImageRequest.load(imageBigFullBackground);

        SmallBigHolder bigImageTarget = new SmallBigHolder(context, contentViewBig, contentView, imageIcon, type, key,
                notificationManager, id, notification, expire_time) {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                // The bitmap goes to R.id.image_big_full_background, so every expanded layout
                // passed to these loaders must contain a view with that id.
                contentViewBig.setImageViewBitmap(R.id.image_big_full_background, bitmap);
                GlideRequest<Bitmap> smallImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
                smallImageRequest.load(imageSmallBackground);
                smallImageRequest.into(new NotificationSmallImageTarget(this));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {}
        };
        // Nothing is fetched until into() is called; load() above only configures the request.
        bigImageRequest.into(bigImageTarget);
    }

    // loads the big background image, then the small background image
    public static void loadUpdateImage(final Context context,
                                       final String imageBigFullBackground,
                                       final RemoteViews contentViewBig,                             //expanded view layout
                                       final String imageSmallBackground,
                                       final RemoteViews contentView,                                //collapsed view layout
                                       final String imageIcon, final String type, final int key, final NotificationManager notificationManager,
                                       final int id,                                                 //notification id
                                       final Notification notification,
                                       final long expire_time) {

        // Same start as loadCourseImage, continuing in NotificationSmallImageTargetB.
        GlideRequest<Bitmap> bigImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
        bigImageRequest.load(imageBigFullBackground);

        SmallBigHolder bigImageTarget = new SmallBigHolder(context, contentViewBig, contentView, imageIcon, type, key,
                notificationManager, id, notification, expire_time) {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                // Only the expanded layout gets the big background; the collapsed view and the
                // icon are left to the next target.
                contentViewBig.setImageViewBitmap(R.id.image_big_full_background, bitmap);
                GlideRequest<Bitmap> smallImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
                smallImageRequest.load(imageSmallBackground);
                smallImageRequest.into(new NotificationSmallImageTargetB(this));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {}
        };
        // Glide throws if into() is called off the main thread.
        bigImageRequest.into(bigImageTarget);
    }

    // loads the big background image, then the small background image
    public static void loadCouponImage(final Context context,
                                       final String imageBigFullBackground,
                                       final RemoteViews contentViewBig,                             //expanded view layout
                                       final String imageSmallBackground,
                                       final RemoteViews contentView,                                //collapsed view layout
                                       final String imageIcon, final String type, final int key, final NotificationManager notificationManager,
                                       final int id,                                                 //notification id
                                       final Notification notification,
                                       final long expire_time) {

        // Same start as loadCourseImage, continuing in NotificationSmallImageTargetC.
        GlideRequest<Bitmap> bigImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
        bigImageRequest.load(imageBigFullBackground);

        SmallBigHolder bigImageTarget = new SmallBigHolder(context, contentViewBig, contentView, imageIcon, type, key,
                notificationManager, id, notification, expire_time) {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                // The small request is started only from here, so it depends on the big image
                // loading first.
                contentViewBig.setImageViewBitmap(R.id.image_big_full_background, bitmap);
                GlideRequest<Bitmap> smallImageRequest = GlideApp.with(context.getApplicationContext()).asBitmap();
                smallImageRequest.load(imageSmallBackground);
                smallImageRequest.into(new NotificationSmallImageTargetC(this));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {}
        };
        // The holder state is final and captured, so this load can finish after the method has
        // returned.
        bigImageRequest.into(bigImageTarget);
    }

    /*save and schedule local notification*/
    public static void storeAndScheduleNotification(Context applicationContext, String message) throws JSONException {
        // create notification model and store it to realm
        RealmConfiguration config = Realm.getDefaultConfiguration();
        // Persists the whole payload as a ModelNotification keyed by key, together with show_time,
        // and then sets an alarm for that time; showStoredNotification later rebuilds the
        // notification from the stored string. The JSON is parsed before Realm is opened, so a
        // malformed payload throws JSONException without touching the database.
        JSONObject jsonObject = new JSONObject(message);
        String type = jsonObject.getString("type");
        int key = jsonObject.getInt("key");
        long showTime = jsonObject.getJSONObject(type).getLong("show_time");
        ModelNotification modelNotification =
                new ModelNotification(
                        key,
                        showTime,
                        message
                );
        // get realm instance
        Realm realmInstance = Realm.getInstance(config);
        // write to db
        try {
            // The save runs inside a Realm transaction. On failure, the finally block closes the
            // instance, any close failure is attached as suppressed, and the original error is
            // rethrown, so the close after the try runs only on success and the instance is closed
            // once on either path.
            realmInstance.executeTransaction(bgRealm -> NotificationRepository.saveNotification(modelNotification, bgRealm));
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                if (realmInstance != null) {
                    try {
                        realmInstance.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
            }
        }

        // close realm instance
        realmInstance.close();

        // With pushverify set, devices where AppUtils.canUseBroadcastReceiver() is false get an
        // alarm that opens TransparentActivity with the action and key extras; in every other case
        // the broadcast alarm below is used.
        if (PrefsStore.getPrefs().getBoolean("pushverify", false)) {
            if (AppUtils.canUseBroadcastReceiver()) {
                scheduleLocalNotification(applicationContext, key, showTime);
            } else {
                // schedule transparent activity preloader
                AlarmManager preloadAlarmManager = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);

                // create pending intent for transparent preload activity
                Intent transparentPreloadIntent = new Intent(applicationContext, TransparentActivity.class);
                transparentPreloadIntent.putExtra("action", "notification");
                transparentPreloadIntent.putExtra("key", key);
                // The request code is key, so each payload gets its own PendingIntent and alarm.
                // Scheduling the same key again matches the same intent, and AlarmManager.set then
                // replaces the earlier alarm.
                PendingIntent transparentPreloadPendingIntent =
                        PendingIntent.getActivity(
                                applicationContext,
                                key,
                                transparentPreloadIntent,
                                PendingIntent.FLAG_IMMUTABLE);

                // show_time is in seconds and RTC_WAKEUP expects epoch milliseconds, so 1000
                // becomes 1000000. set() is inexact from API 19, so delivery may come later than
                // requested.
                preloadAlarmManager.set(AlarmManager.RTC_WAKEUP, showTime * 1000, transparentPreloadPendingIntent);
            }
        } else {
            scheduleLocalNotification(applicationContext, key, showTime);
        }
    }


    /**
     * Schedules a broadcast to LocaltimeNotificationBroadcastReceiver for showTime, in seconds,
     * with key as its only extra, and then enables BootBroadcastReceiver.
     */
    public static void scheduleLocalNotification(Context context, int key, long showTime) {
        // schedule notification
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent localtimeNotificationIntent = new Intent(context, LocaltimeNotificationBroadcastReceiver.class);
        localtimeNotificationIntent.putExtra("key", key);
        // No FLAG_UPDATE_CURRENT is given, so rescheduling the same key reuses the existing
        // PendingIntent with its old extras; the only extra is that same key, so nothing changes,
        // and set() replaces the pending alarm for it.
        PendingIntent notificationPendingIntent =
                PendingIntent.getBroadcast(
                        context,
                        key,
                        localtimeNotificationIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        alarmManager.set(AlarmManager.RTC_WAKEUP, showTime * 1000, notificationPendingIntent);

        // set boot broadcast receiver
        ComponentName receiver = new ComponentName(context, BootBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Alarms set through AlarmManager are cleared on reboot, so the boot receiver component is
        // enabled here to let it run after a restart. DONT_KILL_APP keeps the running process
        // alive while the component state changes.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    // get notification from database and show notification
    // this is called by notification receiver and on transparent activity which is started by notification alarm
    public static void showStoredNotification(Context context, int key) {
        // get realm database instance
        RealmConfiguration config = Realm.getDefaultConfiguration();
        // open realm
        Realm realm = Realm.getInstance(config);
        // get notification object from database
        RealmQuery<ModelNotification> query = CommonUtils.newQuery(realm, realm, ModelNotification.class);
        // Looks up the payload stored under key, builds its notification and then deletes the row,
        // so each stored row is consumed by a single call. Only the first match is used.
        query.equalTo("key", key);
        final ModelNotification modelNotification = query.findFirst();
        try {
            // When no row matches, modelNotification is null and getMessage throws
            // NullPointerException, which the catch prints like any build error; the delete is
            // then skipped. A payload that fails to parse is still deleted, so it is not retried.
            NotificationHelper.buildNotificationFromJson(context, modelNotification.getMessage());
        } catch (Exception exception) {
            // handle error
            exception.printStackTrace();
        }

        // delete notification object from db
        if (modelNotification != null) {
            // Realm requires deletes to run inside a write transaction, so NotificationDeleter
            // gets the managed object and runs as one.
            realm.executeTransaction(new NotificationDeleter(modelNotification));
        }
        // Once the realm is closed, the managed modelNotification must not be used again.
        realm.close();
    }

    /**
     * Posts a resume-course notification under the fixed id 5999, so a newer one replaces any that
     * is already shown. Each call lowers the count preference by one with no lower bound, for
     * example 3 to 2 or 0 to -1, and logs the event before anything is built.
     */
    public static void showResumeCourseNotification(Context context, Bundle bundle) {
        Log.e("k", CommonUtils.newStringBuilder("Retention Notification ").append(PrefsStore.getCount()).toString());


        int count = PrefsStore.getCount();
        PrefsStore.getPrefs().edit().putInt("count", count - 1).apply();
        AppUtils.logRetentionNotification(context, bundle);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // ID of notification channel
        String channelId = "Resume Course";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // notification channel
            CharSequence channelName = "Resume ongoing courses";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, importance);
            // register with notification manager
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // userName stays empty when there is no login data or no name, so the format still gets
        // three arguments. Unlike the payload branches, the full name is used here, not its first
        // word.
        String userName = "";
        if (SessionManager.getInstance().getLoginData() != null && !TextUtils.isEmpty(SessionManager.getInstance().getLoginData().getName())) {
            userName = SessionManager.getInstance().getLoginData().getName();
        }

        // resume_topic takes the user name, the language and the current title, in that order. A
        // missing bundle entry gives null, which a %s placeholder prints as "null".
        String message = String.format(context.getString(R.string.resume_topic), userName, bundle.getString("language"), bundle.getString("currTitle"));

        RemoteViews contentViewBig = new RemoteViews(context.getPackageName(),
                R.layout.notification_expanded_resume_course);
        contentViewBig.setTextViewText(R.id.text_add_course,message);
        contentViewBig.setTextViewText(R.id.button_add_course, "RESUME");
        contentViewBig.setImageViewResource(R.id.image_icon, R.drawable.ic_retention_robot);
        // The click is attached only to the llMain container, and the builder gets no content
        // intent. getClickPendingIntent adds key 5999 to the bundle in place, after the event has
        // already been logged with the bundle as it arrived.
        contentViewBig.setOnClickPendingIntent(R.id.llMain, NotificationHelper.getClickPendingIntent(context, "resume_course", 5999, bundle));
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_collapsed_resume_course);

        //collapsed
        contentView.setTextViewText(R.id.text_add_course,message);
        contentView.setImageViewResource(R.id.image_icon, R.drawable.ic_retention_robot);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("")
                .setCustomBigContentView(contentViewBig)
                .setContent(contentView)
                .setCustomContentView(contentView)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        notificationManager.notify(5999, builder.build());
    }

    /**
     * Posts a payment-failed notification under the fixed id 6999. Its layouts get no text from
     * code, so all their content comes from the layout resources.
     */
    public static void showPaymentFailedNotification(Context context, Bundle bundle) {
        Log.e("k", "Get Pro Url Notification ");
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // ID of notification channel
        String channelId = "payment_fail";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // notification channel
            CharSequence channelName = "Payment Failed";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel =
                    new NotificationChannel(channelId, channelName, importance);
            // register with notification manager
            notificationManager.createNotificationChannel(notificationChannel);
        }

        RemoteViews contentViewBig = new RemoteViews(context.getPackageName(),
                R.layout.notification_expanded_purchase_fail);
        // The container and the button get identical intents: the same type, request code 0 and
        // only key 6999 in the extras, so they resolve to one PendingIntent and send the same
        // broadcast.
        contentViewBig.setOnClickPendingIntent(R.id.llMain, NotificationHelper.getClickPendingIntent(context, "payment_fail", 6999, null));
        contentViewBig.setOnClickPendingIntent(R.id.btnOpenLink, NotificationHelper.getClickPendingIntent(context, "payment_fail", 6999, null));
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_collapsed_purchase_fail);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("")
                .setCustomBigContentView(contentViewBig)
                .setContent(contentView)
                .setCustomContentView(contentView)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Reusing id 6999 replaces any payment-failed notification that is already shown, so at
        // most one is ever visible.
        notificationManager.notify(6999, builder.build());
    }
}
