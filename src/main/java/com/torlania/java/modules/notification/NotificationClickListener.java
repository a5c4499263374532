package com.torlania.java.modules.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.course.CourseLearnActivity;
import com.torlania.java.modules.home.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsHelper;
import app.data.realm.LanguageRepository;
import app.util.PrefsStore;

import io.realm.Realm;

/**
 * A notification tapped: closes it (its id is its "key") and opens what its type names. An update
 * opens its url; coupons keep their code and open the pro screen, as a sale does; a new course
 * opens that course; resume opens the home, which resumes the course being learned; a failed
 * payment opens the pro screen to pay again.
 */
public class NotificationClickListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getAction();
        int key = intent.getIntExtra("key", 0);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(key);
        JSONObject properties = new JSONObject();
        try {
            properties.put("Type", type);
            properties.put("Key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.logEvent(context, "NotificationClicked", properties);

        Intent open;
        switch (type == null ? "" : type) {
            case "update":
                open = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")));
                break;
            case "coupon_code_v2":
            case "trigger_coupon_code":
                PrefsStore.setPromoCode(intent.getStringExtra("code"));
                open = proScreen(context);
                break;
            case "premium_sale":
            case "payment_fail":
                open = proScreen(context);
                break;
            case "add_course":
                int languageId = intent.getIntExtra("languageId", 0);
                ModelLanguage language = new LanguageRepository(Realm.getDefaultConfiguration()).getLanguage(languageId);
                open = CourseLearnActivity.getStartIntent(context, languageId,
                        language != null ? language.getName() : null, "Notification");
                break;
            case "resume_course":
                open = new Intent(context, MainActivity.class);
                break;
            default:
                return;
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(open);
    }

    private static Intent proScreen(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.torlania.java.modules.pro.ProActivityV2");
        intent.putExtra("source", "Notification");
        return intent;
    }
}
