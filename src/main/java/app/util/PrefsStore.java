/*
 * Reads and writes the app's settings in one private SharedPreferences file, through static
 * getters and setters keyed by the constants below. Every call fetches the file again through
 * getPrefs, which reads PhApplication.instance, so none of these methods can run before the
 * application's onCreate has set that field. Setters use apply, which updates the in-memory values
 * at once and writes to disk in the background, so a getter called right after a setter already
 * sees the new value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.torlania.java.PhApplication;

import java.util.Locale;

/**
 * The application's shared preferences, with typed getters and setters for the settings the
 * screens read and write.
 */
public final class PrefsStore {

    /**
     * These strings are the names stored on disk; changing one makes values saved under the old
     * name unreachable.
     */
    private static final String KEY_LOGIN_TYPE = "login.type";
    private static final String KEY_AVATAR_URI = "avatar.uri";
    private static final String KEY_USER_NAME = "user.name";
    private static final String KEY_CURRENT_COUNTRY = "current.country";
    private static final String KEY_COUNT = "count";
    private static final String KEY_NOTIFICATION_ID = "notificationId";
    private static final String KEY_NOTIFICATION_ENABLED = "is.notification.enabled";
    private static final String KEY_ONETIME_PURCHASED = "is.onetime.purchased";
    private static final String KEY_PROMO_USER = "is.promo.user";
    private static final String KEY_SUBSCRIPTION_EXPIRY = "subscription.expiry";
    private static final String KEY_PROMO_CODE = "promo.code";
    private static final String KEY_OFFER_ENABLED = "is.offer.enabled";
    private static final String KEY_TRIAL_ENABLED = "is.trial.enabled";
    private static final String KEY_RATED = "is.rated";
    private static final String KEY_SOUND_ENABLED = "is.sound.enabled";
    private static final String KEY_DAY_NIGHT_MODE = "day.night.mode";
    private static final String KEY_SYNC_UPDATED_TIME = "sync.updated.time";

    private PrefsStore() {
    }

    /**
     * The file name, package name plus "_preferences", is the name the platform gives an app's
     * default preferences file.
     */
    public static SharedPreferences getPrefs() {
        PhApplication app = PhApplication.instance;
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void setLoginType(String loginType) {
        getPrefs().edit().putString(KEY_LOGIN_TYPE, loginType).apply();
    }

    public static String getLoginType() {
        // Returns an empty string, not null, when no login type has been stored.
        return getPrefs().getString(KEY_LOGIN_TYPE, "");
    }

    public static void setAvatarUri(Uri uri) {
        // A null uri stores null, which SharedPreferences treats as removing the key.
        getPrefs().edit().putString(KEY_AVATAR_URI, uri != null ? uri.toString() : null).apply();
    }

    /**
     * The name to print on certificates; empty until the user has given one.
     */
    public static String getUserName() {
        return getPrefs().getString(KEY_USER_NAME, "");
    }

    public static void setUserName(String name) {
        getPrefs().edit().putString(KEY_USER_NAME, name).apply();
    }

    /**
     * The stored country, or the device's country when none is stored.
     */
    public static String getCurrentCountry() {
        // The fallback is worked out on each call from the current locale, e.g. "US" for en_US,
        // and is empty for a locale with no country.
        return getPrefs().getString(KEY_CURRENT_COUNTRY, Locale.getDefault().getCountry());
    }

    /**
     * How many retention notifications are left.
     */
    public static int getCount() {
        // Returns 0 when nothing has been stored yet.
        return getPrefs().getInt(KEY_COUNT, 0);
    }

    public static void setNotificationId(int id) {
        getPrefs().edit().putInt(KEY_NOTIFICATION_ID, id).apply();
    }

    public static boolean isNotificationEnabled() {
        // Defaults to true, so notifications count as on until false is stored.
        return getPrefs().getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    /**
     * True when the user bought the course or the server reports a pro (promo) status.
     */
    public static boolean hasPaidAccess() {
        SharedPreferences prefs = getPrefs();
        // Either flag is enough: promo true with purchased false still gives true, so clearing one
        // flag does not end access while the other is set.
        return prefs.getBoolean(KEY_ONETIME_PURCHASED, false) || prefs.getBoolean(KEY_PROMO_USER, false);
    }

    public static void setOnetimePurchased(boolean purchased) {
        getPrefs().edit().putBoolean(KEY_ONETIME_PURCHASED, purchased).apply();
    }

    public static void setPromoUser(boolean promoUser) {
        getPrefs().edit().putBoolean(KEY_PROMO_USER, promoUser).apply();
    }

    public static void setSubscriptionExpiry(String expiry) {
        getPrefs().edit().putString(KEY_SUBSCRIPTION_EXPIRY, expiry).apply();
    }

    /**
     * The promo code of the current offer, or null when there is none.
     */
    public static String getPromoCode() {
        return getPrefs().getString(KEY_PROMO_CODE, null);
    }

    public static void setPromoCode(String promoCode) {
        // Storing null removes the key, so getPromoCode returns null again afterwards.
        getPrefs().edit().putString(KEY_PROMO_CODE, promoCode).apply();
    }

    public static boolean isOfferEnabled() {
        // Defaults to false; this class has no setter for the key.
        return getPrefs().getBoolean(KEY_OFFER_ENABLED, false);
    }

    public static boolean isTrialPeriodEnabled() {
        // Defaults to false; this class has no setter for the key.
        return getPrefs().getBoolean(KEY_TRIAL_ENABLED, false);
    }

    public static boolean isRated() {
        return getPrefs().getBoolean(KEY_RATED, false);
    }

    public static void setRated(boolean rated) {
        getPrefs().edit().putBoolean(KEY_RATED, rated).apply();
    }

    /**
     * Whether lessons are read aloud: the sound setting, on unless the user turned it off.
     */
    public static boolean isTtsEnabled() {
        return getPrefs().getBoolean(KEY_SOUND_ENABLED, true);
    }

    public static void setTtsEnabled(boolean enabled) {
        getPrefs().edit().putBoolean(KEY_SOUND_ENABLED, enabled).apply();
    }

    /**
     * "day" or "night".
     */
    public static String getDayNightMode() {
        // Falls back to "day" when no mode has been stored.
        return getPrefs().getString(KEY_DAY_NIGHT_MODE, "day");
    }

    public static void setSyncUpdatedTime(String updatedTime) {
        // Stored exactly as given; the format is not checked here.
        getPrefs().edit().putString(KEY_SYNC_UPDATED_TIME, updatedTime).apply();
    }
}
