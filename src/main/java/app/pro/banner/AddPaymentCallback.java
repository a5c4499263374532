/*
 * Handles the server's reply to the purchase activation that
 * ProLifetimeFragment.onPurchasesUpdated enqueues for each purchase. Every outcome first calls the
 * fragment's hideLoading, undoing the loading state set before the request. A successful HTTP
 * status stores lifetime access in PrefsStore, sets two analytics user properties, reports
 * completion to the host activity and finishes it. An unsuccessful status or a transport failure
 * logs a "Purchased" error event through the fragment and opens the help screen.
 */
package app.pro.banner;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torlania.java.models.course.coursepricing.ModelSingleCoursePriceResponse;

import cpp.programming.R;

import app.base.BaseActivity;
import app.util.CommonUtils;
import app.util.PrefsStore;
import app.analytics.AnalyticsHelper;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class AddPaymentCallback implements Callback<ModelSingleCoursePriceResponse> {

    /**
     * Fragment that enqueued the request; the callback has no state of its own and reaches
     * strings, logging and the activity through it.
     */
    public final ProLifetimeFragment fragment;

    public AddPaymentCallback(ProLifetimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<ModelSingleCoursePriceResponse> call, @NonNull Response<ModelSingleCoursePriceResponse> response) {
        fragment.hideLoading();
        // isSuccessful covers HTTP 2xx only, and the body is never read, so an empty 2xx reply
        // still counts as activated.
        if (response.isSuccessful()) {
            PrefsStore.setSubscriptionExpiry(fragment.getString(R.string.lifetime));
            PrefsStore.setOnetimePurchased(true);
            JSONObject productObject = new JSONObject();
            // Each property sits in its own try, so an exception while setting the first does not
            // skip the second or the finish below.
            try {
                productObject.put("SubscribedProduct", "Lifetime");
                AnalyticsHelper.setUserProperties(fragment.activity, productObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject statusObject = new JSONObject();
            try {
                statusObject.put("ProStatus", "Lifetime Purchased");
                AnalyticsHelper.setUserProperties(fragment.activity, statusObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            fragment.activity.onPurchaseFlowCompleted("ProLifeTime", null, "Normal", null);
            fragment.activity.finish();
        } else {
            BaseActivity activity = fragment.activity;
            String msg = fragment.getString(R.string.unable_to_verify_sub);
            if (activity != null) {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
            fragment.logPurchasedEvent("Error", null, CommonUtils.newStringBuilder("Error in addPaymentDetails API : ").append(response.errorBody()).toString());
            fragment.openHelpScreen();
        }
    }

    @Override
    public void onFailure(@NonNull Call<ModelSingleCoursePriceResponse> call, @NonNull Throwable t) {
        fragment.hideLoading();
        String errMsg = "Failure";
        // Uses the cause's message, not t's own; with no cause, or a cause without a message, the
        // log reads "Failure".
        if (t.getCause() != null && t.getCause().getMessage() != null) {
            errMsg = t.getCause().getMessage();
        }
        fragment.logPurchasedEvent("Error", null, "Error in addPaymentDetails API : " + errMsg);
        fragment.openHelpScreen();
    }

}
