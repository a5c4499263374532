package app.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.auth.signup.SessionManager;
import com.torlania.java.models.signup.LoginData;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Small helpers shared by many screens.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * A query over the objects of clazz in realm, checked against the query's own realm.
     */
    public static <E extends RealmModel> RealmQuery<E> newQuery(Realm validRealm, Realm realm, Class<E> clazz) {
        validRealm.checkIfValid();
        return new RealmQuery<>(realm, clazz);
    }

    /**
     * A builder that starts with text.
     */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * The parts joined in order, with nothing between them.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * A bundle holding one string.
     */
    public static Bundle newBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Stores a flag in the app's preferences.
     */
    public static void putBoolean(String key, boolean value) {
        PrefsStore.getPrefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Stores a string in the app's preferences.
     */
    public static void putString(String key, String value) {
        PrefsStore.getPrefs().edit().putString(key, value).apply();
    }

    /**
     * Gives a snackbar's text the colour textColor and its view the background colour colorRes.
     */
    public static void applySnackbarStyle(TextView text, int textColor, Context context, int colorRes, View snackbarView) {
        text.setTextColor(textColor);
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * True when no user is logged in or the logged-in user has no name.
     */
    public static boolean isUserNameEmpty() {
        LoginData loginData = SessionManager.getInstance().getLoginData();
        return loginData == null || TextUtils.isEmpty(loginData.getName());
    }

    /**
     * The logged-in user's name; check isUserNameEmpty() first.
     */
    public static String getUserName() {
        return SessionManager.getInstance().getLoginData().getName();
    }

    /**
     * True when no user is logged in or the logged-in user has no id.
     */
    public static boolean isUserIdEmpty() {
        LoginData loginData = SessionManager.getInstance().getLoginData();
        return loginData == null || TextUtils.isEmpty(loginData.getUserid());
    }

    /**
     * The logged-in user's id; check isUserIdEmpty() first.
     */
    public static String getUserId() {
        return SessionManager.getInstance().getLoginData().getUserid();
    }
}
