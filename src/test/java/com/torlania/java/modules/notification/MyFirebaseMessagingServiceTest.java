/*
 * Robolectric tests for push notifications: data messages delivered to MyFirebaseMessagingService,
 * direct calls to NotificationHelper, and the boot and push-enable receivers. Payloads are JSON
 * strings with their fields nested under the type name; push puts them into the service's start
 * intent, fireAlarms sends any alarms scheduled for a show time, and the tests then inflate the
 * notification's RemoteViews to read texts, images and click targets. BackendServer is started at
 * the app's base URL so the image URLs in payloads can be fetched. State carries between steps
 * through the shadowed notification and alarm managers, PrefsStore and ModelNotification rows in
 * Realm.
 */
package com.torlania.java.modules.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlania.java.Waits;
import com.torlania.java.models.signup.LoginData;
import com.torlania.java.models.notification.ModelNotification;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import app.auth.signup.SessionManager;
import app.notification.NotificationHelper;
import app.util.PrefsStore;
import backend.BackendServer;
import cpp.programming.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    private NotificationManager manager;
    private AlarmManager alarms;
    /**
     * The app's API base URL, reused as the prefix of payload image URLs so images load from
     * BackendServer.
     */
    private String base;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        base = app.getString(R.string.api_base_url);
        BackendServer.start(base);
        manager = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        alarms = (AlarmManager) app.getSystemService(Application.ALARM_SERVICE);
    }

    /** A payload of the type, due now and expiring in an hour; add_course has no show time. */
    private String payload(String type, int key, String message) throws Exception {
        // Times are seconds since the epoch: expire_time is one hour ahead and show_time, where
        // set, is now.
        long now = System.currentTimeMillis() / 1000;
        JSONObject fields = new JSONObject()
                .put("name", false).put("p_message", "Hi %s").put("message", message)
                .put("image_big_bg", base + "static/badge.png?text=B&bg=204080")
                .put("image_small_bg", base + "static/badge.png?text=S&bg=208040")
                .put("image_icon", base + "static/badge.png?text=I&bg=804020")
                .put("button_text", "Open").put("expire_time", now + 3600).put("priority", 1);
        // Only add_course carries a language (4, later passed to the course screen); every other
        // type gets colours and a show time, which makes it wait for an alarm.
        if (type.equals("add_course")) {
            fields.put("language", 4);
        } else {
            fields.put("message_color", "#FFFFFF").put("button_text_color", "#000000")
                    .put("button_color_bg", "#FFCC00").put("show_time", now);
        }
        // The update URL is what a click on an update notification opens.
        if (type.equals("update")) {
            fields.put("version", 31).put("url", "https://example.org/update");
        }
        // Matches both coupon_code_v2 and trigger_coupon_code; key 203 gives the code "SAVE203".
        if (type.contains("coupon")) {
            fields.put("code", "SAVE" + key);
        }
        // Shape is {"type": t, "key": k, t: {fields}}; the key doubles as the notification id
        // checked by shown(key).
        return new JSONObject().put("type", type).put("key", key).put(type, fields).toString();
    }

    /**
     * Arguments alternate extra name and value, so push("type", "payment_fail") adds one extra; an
     * odd count makes data[i + 1] run past the end of the array.
     */
    private void push(String... data) {
        Intent intent = new Intent(app, MyFirebaseMessagingService.class);
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Each alarm is cancelled before it is sent so getNextScheduledAlarm moves on; alarms
     * scheduled while firing are picked up by the same loop.
     */
    private void fireAlarms() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm;
        while ((alarm = shadowOf(alarms).getNextScheduledAlarm()) != null) {
            alarms.cancel(alarm.operation);
            alarm.operation.send();
        }
    }

    /**
     * Polls because the notification can be posted after the service or alarm has returned.
     */
    private Notification shown(int id) throws Exception {
        Waits.idleUntil(() -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Applying the expanded RemoteViews into a throwaway parent yields real views that can be
     * queried by id.
     */
    private View expanded(Notification notification) {
        return notification.bigContentView.apply(app, new FrameLayout(app));
    }

    /**
     * Sends the content intent as a tap would and returns the activity it started.
     */
    private Intent clicked(Notification notification) throws Exception {
        notification.contentIntent.send();
        Waits.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Number of stored ModelNotification rows for the key; the Realm instance is closed before
     * returning.
     */
    private static int storedRows(int key) {
        Realm realm = Realm.getInstance(Realm.getDefaultConfiguration());
        int count = realm.where(ModelNotification.class).equalTo("key", key).findAll().size();
        realm.close();
        return count;
    }

    @Test
    public void eachPayloadTypeBecomesNotificationWithItsTextsAndImages() throws Exception {
        // Each row gives a payload type and the id names of its text and button views, resolved
        // through getIdentifier; the three premium types share one layout.
        String[][] types = {
                {"update", "text_update", "button_update"},
                {"coupon_code_v2", "text_premium_sale", "button_premium"},
                {"trigger_coupon_code", "text_premium_sale", "button_premium"},
                {"premium_sale", "text_premium_sale", "button_premium"},
                {"add_course", "text_add_course", "button_add_course"}};
        // Keys start at 101 and rise by one per type, so each payload gets its own notification
        // id.
        int key = 101;
        for (String[] type : types) {
            push("message", payload(type[0], key, "New " + type[0]));
            // Needed for types with a show time; for add_course, which has none, there is simply
            // nothing to fire.
            fireAlarms();
            Notification notification = shown(key);
            int textId = app.getResources().getIdentifier(type[1], "id", app.getPackageName());
            int buttonId = app.getResources().getIdentifier(type[2], "id", app.getPackageName());
            View big = expanded(notification);
            View small = notification.contentView.apply(app, new FrameLayout(app));
            assertEquals("New " + type[0], text(big, textId));
            assertEquals("Open", text(big, buttonId));
            assertEquals("New " + type[0], text(small, textId));
            for (View view : new View[]{big, small}) {
                // A BitmapDrawable shows the icon was downloaded and decoded rather than left
                // empty.
                assertTrue(((ImageView) view.findViewById(R.id.image_icon)).getDrawable() instanceof BitmapDrawable);
            }
            assertNotNull(((ImageView) big.findViewById(R.id.image_big_full_background)).getDrawable());
            assertNotNull(((ImageView) small.findViewById(R.id.image_small_full_background)).getDrawable());
            key++;
        }
        // Checked after the loop: one of the pushed types, at least, sets the "discount.trigger"
        // flag.
        assertTrue(PrefsStore.getPrefs().getBoolean("discount.trigger", false));
    }

    @Test
    public void personalisedPayloadGreetsTheLoggedInUserByFirstNameAndOthersPlainly() throws Exception {
        // With no session a personalised payload shows the plain message; with the name "Ada
        // Lovelace" the "Hi %s" template gives "Hi Ada", the first word of the name.
        SessionManager.instance = null;
        push("message", payload("add_course", 111, "Welcome").replace("\"name\":false", "\"name\":true"));
        assertEquals("Welcome", text(expanded(shown(111)), R.id.text_add_course));

        LoginData login = new LoginData();
        login.setName("Ada Lovelace");
        login.setToken("token");
        // The session's login data is set in memory only, without saving it.
        SessionManager.getInstance().loginData = login;
        push("message", payload("add_course", 112, "Welcome").replace("\"name\":false", "\"name\":true"));
        assertEquals("Hi Ada", text(expanded(shown(112)), R.id.text_add_course));
        SessionManager.instance = null;
    }

    @Test
    public void duplicateKeyExpiredPayloadAndPaidUserAreNotShown() throws Exception {
        Notification notification = new Notification();
        long later = System.currentTimeMillis() / 1000 + 60;
        // Arguments are type, key, manager, id, notification and expiry in seconds; "later" is one
        // minute ahead, so this first call is shown.
        NotificationHelper.notifyByType(app, "update", 7, manager, 7, notification, later);
        assertNotNull(shadowOf(manager).getNotification(7));
        // Cleared so the count at the end covers only the three refused calls below.
        manager.cancelAll();

        // The same key 7 again counts as a duplicate.
        NotificationHelper.notifyByType(app, "update", 7, manager, 7, notification, later);
        // Expiry of later minus 120 is one minute in the past, so this one has expired.
        NotificationHelper.notifyByType(app, "add_course", 8, manager, 8, notification, later - 120);
        // Once the one-time purchase is recorded, premium_sale is not shown.
        PrefsStore.setOnetimePurchased(true);
        NotificationHelper.notifyByType(app, "premium_sale", 9, manager, 9, notification, later);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void payloadWithShowTimeIsStoredScheduledShownWhenDueAndRescheduledOnceAfterBoot() throws Exception {
        String message = payload("premium_sale", 42, "Sale");
        long showTime = new JSONObject(message).getJSONObject("premium_sale").getLong("show_time");
        push("message", message);

        // A payload with a show time is stored as one row and scheduled as an immutable alarm at
        // show_time * 1000 ms, with the boot receiver enabled while it waits.
        assertEquals(1, storedRows(42));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(showTime * 1000, alarm.getTriggerAtMs());
        assertTrue(alarm.operation.isImmutable());
        ComponentName boot = new ComponentName(app, BootBroadcastReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(boot));

        // a reboot clears the alarms; the boot receiver sets them again from the stored rows
        alarms.cancel(alarm.operation);
        // Rescheduling from storage gives back exactly one alarm and leaves the row in place.
        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(1, storedRows(42));

        // Showing the notification deletes its row, so the next boot finds nothing to schedule and
        // the boot receiver is disabled.
        fireAlarms();
        assertEquals("Sale", text(expanded(shown(42)), R.id.text_premium_sale));
        assertEquals(0, storedRows(42));

        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(boot));
    }

    @Test
    public void clickOpensWhatItsTypeSaysAndClosesTheNotification() throws Exception {
        push("message", payload("update", 201, "Update"));
        fireAlarms();
        // Both the tap and the dismiss intents must be immutable.
        assertTrue(shown(201).contentIntent.isImmutable());
        assertTrue(shown(201).deleteIntent.isImmutable());
        // An update click opens its URL with ACTION_VIEW and removes the notification.
        Intent open = clicked(shown(201));
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.org/update", open.getDataString());
        assertNull(shadowOf(manager).getNotification(201));

        // Shown without firing alarms because add_course has no show time; the click carries its
        // language 4 to the course screen.
        push("message", payload("add_course", 202, "Course"));
        open = clicked(shown(202));
        assertEquals(CourseLearnActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4, open.getIntExtra("languageId", 0));

        // The coupon click opens the pro screen, named here by string, and stores the payload's
        // code "SAVE203" as the promo code.
        push("message", payload("coupon_code_v2", 203, "Coupon"));
        fireAlarms();
        open = clicked(shown(203));
        assertEquals("com.torlania.java.modules.pro.ProActivityV2", open.getComponent().getClassName());
        assertEquals("SAVE203", PrefsStore.getPromoCode());
    }

    @Test
    public void resumeCourseAndPaymentFailedNotificationsShow() throws Exception {
        // These two types come as flat extras rather than a JSON "message", and are posted under
        // fixed ids 5999 and 6999.
        push("type", "resume_course", "language", "Java", "currTitle", "Loops");
        View resume = expanded(shown(5999));
        // The name argument of resume_topic is empty because no user is logged in here.
        assertEquals(app.getString(R.string.resume_topic, "", "Java", "Loops"), text(resume, R.id.text_add_course));
        // Clicking the root of the applied layout fires its pending intent, which opens
        // MainActivity.
        resume.findViewById(R.id.llMain).performClick();
        Waits.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        push("type", "payment_fail");
        View failed = expanded(shown(6999));
        assertEquals(app.getString(R.string.pay_again), text(failed, R.id.btnOpenLink));

        // Turning "retention" off stops resume_course notifications; cancelAll first so the
        // earlier 5999 cannot satisfy the null check.
        PrefsStore.getPrefs().edit().putBoolean("retention", false).apply();
        manager.cancelAll();
        push("type", "resume_course", "language", "Java", "currTitle", "Loops");
        assertNull(shadowOf(manager).getNotification(5999));
    }

    @Test
    public void newTokenIsStoredAndHandedToThePushClientAndPushEnableTurnsOnTheReceiverPath() throws Exception {
        // Firebase hands a new token to the app's messaging service as this intent.
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-301");
        Robolectric.buildService(MyFirebaseMessagingService.class, newToken).create().startCommand(0, 1);
        // The new token is saved under "fcm.token" and its registration with the push client shows
        // up in the log.
        Waits.idleUntil(() -> "token-301".equals(PrefsStore.getPrefs().getString("fcm.token", null)));
        assertTrue(ShadowLog.getLogsForTag("CleverTap").stream().anyMatch(log -> log.msg.contains("token-301 registered")));

        // After the enable receiver runs, a scheduled payload's alarm must target
        // LocaltimeNotificationBroadcastReceiver and the "pushverify" flag must be set.
        new app.notification.PushEnableReceiver().onReceive(app, new Intent());
        push("message", payload("update", 301, "Later"));
        PendingIntent operation = shadowOf(alarms).getNextScheduledAlarm().operation;
        assertTrue(operation.isImmutable());
        Intent scheduled = shadowOf(operation).getSavedIntent();
        assertEquals(LocaltimeNotificationBroadcastReceiver.class.getName(), scheduled.getComponent().getClassName());
        assertTrue(PrefsStore.getPrefs().getBoolean("pushverify", false));
    }
}
