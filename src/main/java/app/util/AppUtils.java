package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import cpp.programming.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics properties, notification bookkeeping, description rows and argument checks.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Properties of the "SignIn" (attempt true) and "SignedIn" (attempt false) events: where the
     * sign-in screen was opened from and the sign-in method.
     */
    public static JSONObject getSignInEventParams(String source, String method, boolean attempt) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Source", source);
            properties.put("Method", method);
            properties.put("Attempt", attempt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Properties of the certificate events: the certificate's type (e.g. "Demo", "Locked") and the
     * course title.
     */
    public static JSONObject createEventData(String type, String title) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Type", type);
            properties.put("Title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Properties of an event about one language.
     */
    public static JSONObject getLanguageParams(String language) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Language", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Properties of the "Purchase" and "Purchased" events. Null values are left out.
     */
    public static JSONObject buildPurchaseEventJson(String source, String campaign, String status, String orderId,
                                                    String reason, String sku, String oneTimePurchase) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Source", source);
            properties.put("Campaign", campaign);
            properties.put("Status", status);
            properties.put("OrderId", orderId);
            properties.put("Reason", reason);
            properties.put("Sku", sku);
            properties.put("OneTimePurchase", oneTimePurchase);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    public static void addPromoCode(JSONObject properties, String promoCode) {
        try {
            properties.put("PromoCode", promoCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs that a pushed notification of the given type and key was shown.
     */
    public static void logNotificationReceived(Context context, String type, int key) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Type", type);
            properties.put("Key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.logEvent(context, "NotificationReceived", properties);
    }

    /**
     * Logs that the resume-course notification was shown for the bundle's "language" and
     * "currTitle".
     */
    public static void logRetentionNotification(Context context, Bundle bundle) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("Language", bundle.getString("language"));
            properties.put("Title", bundle.getString("currTitle"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.logEvent(context, "RetentionNotificationReceived", properties);
    }

    /**
     * Whether the one-time discount notification was already shown.
     */
    public static boolean isDiscountTriggered() {
        return PrefsStore.getPrefs().getBoolean("discount.trigger", false);
    }

    /**
     * Whether the push-enable broadcast has reached the app, so alarms can go to a receiver.
     */
    public static boolean canUseBroadcastReceiver() {
        return PrefsStore.getPrefs().getBoolean("pushenable", false);
    }

    /**
     * Adds a heading row to a description list.
     */
    public static void addTitleView(LinearLayout layout, String title) {
        TextView textView = newRow(layout, title, R.dimen.description_title_text_size, R.color.description_title);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Adds a line of text to a description list.
     */
    public static void addDescriptionView(LinearLayout layout, String description) {
        newRow(layout, description, R.dimen.description_text_size, R.color.description_text);
    }

    /**
     * The languages' learning flags were reset for a login sync: the cached home response, which
     * carries the old flags, is dropped so that the home caches the synced catalogue again.
     */
    public static void refreshLanguageData(Activity activity) {
        PrefsStore.getPrefs().edit().remove("homeData").apply();
    }

    /**
     * The exception that a failed Google sign-in's task holds for its status.
     */
    public static ApiException toApiException(Status status) {
        return new ApiException(status);
    }

    private static TextView newRow(LinearLayout layout, String text, int sizeRes, int colorRes) {
        Context context = layout.getContext();
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(sizeRes));
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.description_row_spacing);
        layout.addView(textView, params);
        return textView;
    }
}
