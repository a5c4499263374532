/*
 * Runs the one-time lifetime pro paywall: it checks existing access, Google Play services and
 * connectivity, fetches the offer card from the app's API, and then loads the matching Play
 * Billing products to fill in prices. initViews builds the billing client and calls
 * checkBillingAndFetchOffer. A successful fetch stores billingResponse and calls
 * showLifetimeOffer, which starts the offer countdown and connects the billing client; its setup
 * result reaches onBillingSetup, which fills skuDetailsMap. Tapping subscribe launches the billing
 * flow with an entry from that map, and onPurchasesUpdated sends each purchase to the server, with
 * AddPaymentCallback handling the reply. The progress bar and content layout are swapped between
 * these steps, and hideLoading restores the content.
 */
package app.pro.banner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torlania.java.PhApplication;
import com.torlania.java.models.ModelPaymentDetails;
import com.torlania.java.models.pro.ModelBillingResponse;
import com.torlania.java.models.pro.billing.LifetimeOfferCard;
import com.torlania.java.models.pro.billing.PaymentInfo;
import com.torlania.java.modules.pro.ProActivityV2;
import com.torlania.java.modules.settings.NeedHelpActivity;
import com.torlania.java.modules.signup.SignUpActivity;

import cpp.programming.R;

import app.model.IndexedBundle;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.databinding.FragmentProLifetimeBinding;
import app.analytics.AnalyticsHelper;
import app.auth.signup.SessionManager;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.PrefsStore;
import app.util.SnackbarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

/**
 * Paywall for the lifetime (one-time) pro purchase. initViews sets this fragment as the billing
 * client's listener, and onPurchasesUpdated receives a response code and a list of purchases.
 */
public class ProLifetimeFragment extends BaseFragment implements PurchasesUpdatedListener {

    /**
     * onPause stops it and onResume restarts it, each only when it is non-null; onStop drops the
     * reference.
     */
    public AnimationDrawable animation;
    public FragmentProLifetimeBinding binding;
    public Timer timer;
    /**
     * Stays null until the offer request succeeds; while it is null, updateLifetimeCard uses a
     * default button label and showLifetimeOffer returns at once.
     */
    public ModelBillingResponse billingResponse = null;
    public BillingClient billingClient;
    // 2 = lifetime (one-time) purchase
    public int planType = 2;
    /**
     * Current offer countdown, kept so showLifetimeOffer can cancel an earlier one and onDestroy
     * can stop it.
     */
    public CountDownTimer offerTimer = null;
    /**
     * Keyed by SkuDetails.getSku(). onBillingSetup queries the card's getActualPrice() and getCutPrice()
     * strings and matches results against them, so those card fields act as product ids, not
     * display text. The map stays empty until that query returns 0, and a lookup before then
     * yields null.
     */
    public Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every later method reaches views through binding, so each of them relies on onCreateView
        // having run first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pro_lifetime, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // getDimension returns pixels as a float, which is truncated to an int width before the
        // relayout request.
        binding.cardLifetime.getLayoutParams().width = (int) getResources().getDimension(R.dimen.dimen_250);
        binding.cardLifetime.requestLayout();
        binding.cardLifetime.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        // ORs strike-through into the existing flags instead of replacing them, so the crossed-out
        // price keeps its other paint settings.
        binding.tvCutPrice.setPaintFlags(binding.tvCutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        PrefsStore.isTrialPeriodEnabled();
        binding.layoutLifetime.setOnClickListener(this);
        binding.btnSubscribe.setOnClickListener(this);
        binding.tvFaq.setOnClickListener(this);
        // Runs while billingResponse is still null, so the button shows the default lifetime label
        // until the offer arrives.
        updateLifetimeCard();
        // The listener must be set before build(), so the client is created with this fragment as
        // its listener.
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();

        // Starts the access, services, connectivity and offer-fetch chain; the billing client must
        // already exist because showLifetimeOffer connects it later in that chain.
        checkBillingAndFetchOffer();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Matches view ids directly, so each clickable view registered in initViews needs its own
        // case; any other id does nothing beyond the base class handling.
        switch (v.getId()) {
            case R.id.layoutLifetime:
                planType = 2;
                updateLifetimeCard();
                break;
            case R.id.tvFaq:
                // Posts an IndexedBundle with index 501 on the default EventBus; this fragment
                // takes no further action for the FAQ tap.
                EventBus.getDefault().post(new IndexedBundle(501));
                break;
            case R.id.btnSubscribe:
                // Only a logged-in user reaches billing; everyone else is sent to sign-up with
                // skip.status false and source "Certificate".
                if (SessionManager.getInstance().isLoggedIn()) {

                    // A tap before the offer has loaded launches no flow and logs no event.
                    if (billingResponse != null
                            && billingResponse.getModelPremiumCards() != null) {

                        // Read before planType is checked; the same value is the skuDetailsMap key
                        // and the orderId field of the logged event.
                        String lifetime =
                                billingResponse.getModelPremiumCards().getLifetimeCard().getActualPrice();
                        if (planType == 2) {
                            //One Time

                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetailsMap.get(lifetime)).build();
                            billingClient.launchBillingFlow(activity, billingFlowParams);
                            // This logs "Purchase"/"Success" when the flow is started, before any
                            // result. The outcome is logged separately as "Purchased" from
                            // onPurchasesUpdated.
                            logPurchaseEvent("Success", lifetime, null);
                        } else {
                            //Subscription
                            int response = billingClient.isFeatureSupported("subscriptions");
                            if (response == 0 || billingClient.isFeatureSupported("subscriptionsUpdate") == 0) {
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setSkuDetails(skuDetailsMap.get(lifetime)).build();
                                billingClient.launchBillingFlow(activity, billingFlowParams);
                                logPurchaseEvent("Success", lifetime, null);
                            } else {
                                logPurchaseEvent("Error", lifetime,
                                        CommonUtils.newStringBuilder("Feature type not supported - responseCode = ")
                                                .append(billingClient.isFeatureSupported("subscriptions")).toString());
                            }
                        }
                    }
                } else {
                    Intent signUpIntent = new Intent(activity, SignUpActivity.class);
                    signUpIntent.putExtra("skip.status", false);
                    signUpIntent.putExtra("source", "Certificate");
                    startActivity(signUpIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and starting again in onResume keeps the animation from running while the
        // fragment is paused.
        if (animation != null) {
            if (animation.isRunning()) {
                animation.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animation != null) {
            if (!animation.isRunning()) {
                animation.start();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With the reference gone, onResume will not restart the animation after the fragment
        // returns from stopped.
        animation = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // animationView is cancelled on every stop, separately from the animation field.
        binding.animationView.cancelAnimation();
    }

    /**
     * Resets the card to its plain state and then applies offer data if it is present. The timer
     * layout is hidden first and shown again only while SnackbarUtils.currentTimeSeconds() is
     * below the card's offer end, so an end time already passed leaves it hidden.
     */
    public final void updateLifetimeCard() {
        int cardElevationUnSelected = getResources().getDimensionPixelSize(R.dimen.dimen_02);
        int cardElevationSelected = getResources().getDimensionPixelSize(R.dimen.dimen_03);
        binding.layoutOfferTimer.setVisibility(View.GONE);

        binding.layoutSecondary.setVisibility(View.GONE);
        // Elevation takes the smaller dimen and translationZ the larger, so the card's drawn z is
        // their sum.
        binding.cardLifetime.setCardElevation(cardElevationUnSelected);
        binding.cardLifetime.setTranslationZ(cardElevationSelected);
        if (billingResponse == null) {
            binding.btnSubscribe.setText(R.string.get_lifetime_pro);
        } else {
            // Once billingResponse is set, this line reads the premium cards and the lifetime card
            // without null checks, so both must be present.
            binding.btnSubscribe.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getButtonText());
            if (SnackbarUtils.currentTimeSeconds() < billingResponse.getModelPremiumCards().getLifetimeCard().getOfferTimer()) {
                binding.layoutOfferTimer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Casts the host to ProActivityV2, so any other host throws ClassCastException on the first
     * logging call; both log methods read source, campaign, sku and promo code from the result.
     */
    public final PurchaseInfo getTrackingInfo() {
        return ((ProActivityV2) activity).purchaseInfo;
    }

    /**
     * Runs after a successful offer fetch and again from the no-network retry and from a -1
     * product-query result, so every rerun redraws the offer, restarts the countdown and calls
     * startConnection again.
     */
    public final void showLifetimeOffer() {
        if (billingResponse == null) {
            return;
        }
        if (billingResponse != null
                && billingResponse.getModelPremiumCards() != null) {
            if (billingResponse.getModelPremiumCards().getLifetimeCard() != null) {
                binding.tvBestValueBadge.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getBestValueBadgeText());
            }
        }


        if (SnackbarUtils.currentTimeSeconds() < billingResponse.getModelPremiumCards().getLifetimeCard().getOfferTimer()) {

            // Example: an offer end of 1000 and a current time of 400 give 600 seconds, started
            // below as a 600,000 ms countdown that ticks every 1,000 ms.
            long offerTimerSeconds =
                    billingResponse.getModelPremiumCards().getLifetimeCard().getOfferTimer() - SnackbarUtils.currentTimeSeconds();

            binding.layoutOfferTimer.setVisibility(View.VISIBLE);
            // A rerun replaces the countdown, so the one before is stopped first.
            if (offerTimer != null) {
                offerTimer.cancel();
            }
            offerTimer = new LifetimeOfferTimer(this, offerTimerSeconds * 1000, 1000);
            offerTimer.start();
        } else {
            binding.layoutOfferTimer.setVisibility(View.GONE);
        }

        binding.btnSubscribe.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getButtonText());
        binding.tvOfferText.setText(billingResponse.getModelPremiumCards().getLifetimeCard().getOffferText());

        // The device counts as connected if any network reports isConnected; the same scan is
        // repeated in onBillingSetupFinished and in checkBillingAndFetchOffer.
        boolean connected = false;
        Context context = activity;
        if (context != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                        break;
                    }
                }
            }
        }

        if (connected) {
            // startConnection is asynchronous; the setup code arrives later in
            // onBillingSetupFinished and is handed to onBillingSetup.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(final int responseCode) {
                    // Connectivity is checked again because it can drop before this callback runs;
                    // the retry reuses the original responseCode instead of reconnecting.
                    boolean connected = false;
                    Context context = activity;
                    if (context != null) {
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager != null) {
                            Network[] networks = connectivityManager.getAllNetworks();
                            for (Network network : networks) {
                                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                                if (networkInfo != null && networkInfo.isConnected()) {
                                    connected = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (connected) {
                        onBillingSetup(ProLifetimeFragment.this, responseCode);
                    } else {
                        SnackbarUtils.showAlertWithRetry(activity,
                                getString(R.string.connect_to_internet), true, "", view -> onBillingSetup(ProLifetimeFragment.this, responseCode), true);
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        } else {
            // With no network, the retry reruns this whole method, including the timer restart and
            // a new startConnection.
            SnackbarUtils.showAlertWithRetry(activity,
                    getString(R.string.connect_to_internet), true, "", view -> showLifetimeOffer(), true);
        }
    }

    @Override
    public void setupToolbar() {
    }


    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Code 0 means OK; each non-null purchase is activated on the server separately, each with
        // its own AddPaymentCallback.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase != null) {
                    // The success event and the promo property are skipped when PrefsStore already
                    // reports paid access; the server call below runs either way.
                    if (!PrefsStore.hasPaidAccess()) {
                        logPurchasedEvent("Success", purchase.getSku(), null);
                        String promoCode = PrefsStore.getPromoCode();
                        if (promoCode != null) {
                            JSONObject userProperties = new JSONObject();
                            try {
                                userProperties.put("PromoCode", promoCode);
                                AnalyticsHelper.setUserProperties(activity, userProperties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Shows loading for the activation request; AddPaymentCallback calls
                    // hideLoading on every outcome.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.layoutContent.setVisibility(View.INVISIBLE);


                    // The payload carries the package name, the product id and the purchase token,
                    // platform "android", the user id or an empty string when there is none, and
                    // the value 4.
                    PhApplication.instance.getApi()
                            .individualCourseActivate(new ModelPaymentDetails(
                                    new ArrayList<>(Arrays.asList(new PaymentInfo("cpp.programming",
                                            purchase.getSku(), purchase.getPurchaseToken()))),
                                    "android",
                                    CommonUtils.isUserIdEmpty() ? "" : CommonUtils.getUserId(),
                                    4)).enqueue(new AddPaymentCallback(this));

                }
            }
            // ProUser is set once per update, before any activation reply has arrived.
            JSONObject userProperties = new JSONObject();
            try {
                userProperties.put("ProUser", "TRUE");
                AnalyticsHelper.setUserProperties(activity, userProperties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (responseCode == 1) {
            if (purchases != null) {
                logPurchasedEvent("Cancelled", null, null);
            }
        } else {
            // Any other code, and also code 0 with a null list, is treated as an error and opens
            // help.
            logPurchasedEvent("Error", null, "Purchase Error responseCode = " + responseCode);
            openHelpScreen();
        }
    }

    /**
     * Static and given the fragment, so the billing callbacks can call it with
     * ProLifetimeFragment.this. With setup code 0 it queries the card's two ids as in-app
     * products. It reads billingResponse without a null check, so it must run only after the offer
     * fetch has set it.
     */
    public static void onBillingSetup(ProLifetimeFragment fragment, final int responseCode) {
        fragment.hideLoading();
        if (responseCode == 0) {

            if (fragment.billingResponse.getModelPremiumCards() != null) {
                ArrayList<String> skuList = new ArrayList<>();
                LifetimeOfferCard lifetimeOfferCard = fragment.billingResponse.getModelPremiumCards().getLifetimeCard();
                if (lifetimeOfferCard != null) {
                    // Both ids go into a single query; a null card sends an empty list.
                    skuList.add(lifetimeOfferCard.getActualPrice());
                    skuList.add(lifetimeOfferCard.getCutPrice());

                    String discountPercent = lifetimeOfferCard.getDiscountText();
                    fragment.binding.tvDiscount.setText(discountPercent);
                }

                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(skuList).setType("inapp").build();

                // Results arrive later in this callback; the map only gains or overwrites entries
                // and is never cleared, so a repeated query keeps the products found earlier.
                fragment.billingClient.querySkuDetailsAsync(params, (skuResponseCode, skuDetailsList) -> {

                    if (skuResponseCode == 0) {

                        // Each returned product's price text fills whichever price view its id
                        // matches; ids that match neither are still stored in the map.
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            String sku = skuDetailsList.get(i).getSku();
                            fragment.skuDetailsMap.put(skuDetailsList.get(i).getSku(), skuDetailsList.get(i));
                            if (lifetimeOfferCard != null) {
                                if (sku.equals(lifetimeOfferCard.getActualPrice())) {
                                    fragment.binding.tvActualPrice.setText(skuDetailsList.get(i).getPrice());
                                } else if (sku.equals(lifetimeOfferCard.getCutPrice())) {
                                    fragment.binding.tvCutPrice.setText(skuDetailsList.get(i).getPrice());
                                }
                            }
                        }
                    } else {
                        // One time items
                        fragment.logPurchasedEvent("Error", null, "In App responseCode = " + skuResponseCode);
                        // -1 is the billing library's service-disconnected code; only that code
                        // retries, by rerunning showLifetimeOffer, which reconnects the client and
                        // also restarts the countdown.
                        if (skuResponseCode == -1) {
                            fragment.showLifetimeOffer();
                        }
                    }
                });
            }

        } else {
            // A failed setup logs its code and sets no prices; loading was already hidden at the
            // top of this method.
            fragment.logPurchasedEvent("Error", null, "BillingSetup Error responseCode = " + responseCode);
        }
    }

    /**
     * Finishes at once when the user already has paid access and is logged in; otherwise it shows
     * loading and checks connectivity, then Play services, then sends the offer request.
     */
    public final void checkBillingAndFetchOffer() {
        if (PrefsStore.hasPaidAccess() && SessionManager.getInstance().isLoggedIn()) {
            activity.onPurchaseFlowCompleted("ProLifeTime", null, "Normal", null);
            activity.finish();
        } else {
            // Loading stays visible until hideLoading runs in onBillingSetup, when the offer
            // request fails or is refused, or after activation.
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.layoutContent.setVisibility(View.INVISIBLE);


            boolean connected = false;
            Context context = activity;
            if (context != null) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    Network[] networks = connectivityManager.getAllNetworks();
                    for (Network network : networks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            connected = true;
                            break;
                        }
                    }
                }
            }

            if (connected) {
                Activity hostActivity = activity;
                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                // Checks against the Play services version the app was built with, not merely
                // whether some version is installed.
                int status = apiAvailability.isGooglePlayServicesAvailable(hostActivity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                boolean googleApiAvailable = (status == ConnectionResult.SUCCESS);
                // A non-zero status means unavailable. The dialog (request code 9000) appears only
                // when the error is user-recoverable and the activity is alive. The activity is finished in
                // either case.
                if (status != ConnectionResult.SUCCESS) {
                    if (apiAvailability.isUserResolvableError(status) && hostActivity != null && !hostActivity.isFinishing()) {
                        Dialog dialog = apiAvailability.getErrorDialog(hostActivity, status, 9000);
                        dialog.show();
                    }
                }

                if (googleApiAvailable) {
                    // The course-name preference defaults to an empty string when unset; the trial
                    // flag is passed as the second argument.
                    PhApplication.instance.getApi().fetchBillingLifetimeOfferIndiApp(
                            PrefsStore.getPrefs().getString("get.individual.app.course.name", ""),
                            PrefsStore.isTrialPeriodEnabled()).enqueue(new retrofit2.Callback<ModelBillingResponse>() {
                        @Override
                        public void onResponse(@NonNull retrofit2.Call<ModelBillingResponse> call, @NonNull retrofit2.Response<ModelBillingResponse> response) {
                            if (response.isSuccessful()) {
                                // showLifetimeOffer does not hide loading; it stays visible until
                                // onBillingSetup runs after the billing connection.
                                billingResponse = response.body();
                                showLifetimeOffer();
                            } else {
                                // Only the HTTP status code is logged, and the alert is given no
                                // retry action.
                                PhApplication.instance.logger.log(CommonUtils.newStringBuilder("")
                                        .append(response.code())
                                        .toString());
                                hideLoading();
                                SnackbarUtils.showAlertWithRetry(activity, getString(R.string.msg_error), false, "", null, true);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull retrofit2.Call<ModelBillingResponse> call, @NonNull Throwable t) {
                            hideLoading();
                            t.printStackTrace();
                            SnackbarUtils.showAlertWithRetry(activity, getString(R.string.msg_error), false, "", null, true);
                        }
                    });

                } else {
                    BaseActivity baseActivity = activity;
                    String message = getString(R.string.missing_play_services);
                    if (baseActivity != null) {
                        Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
                    }
                    // Without usable Play services the screen closes after the toast.
                    activity.finish();
                }
            } else {
                // The retry reruns this whole method, including the paid-access check.
                SnackbarUtils.showAlertWithRetry(activity,
                        getString(R.string.connect_to_internet), true, "", view -> checkBillingAndFetchOffer(), true);
            }

        }
    }

    /**
     * Logs the outcome under "Purchased"; logPurchaseEvent differs only in logging "Purchase" and
     * is used when the flow is launched. oneTimePurchase is "Yes" only while planType is 2.
     */
    public final void logPurchasedEvent(String status, String orderId, String reason) {
        //-----------------------Analytics Event-----------------------

        String oneTimePurchase = planType == 2 ? "Yes" : "No";
        JSONObject jsonObjectPurchase = AppUtils.buildPurchaseEventJson(getTrackingInfo().source, getTrackingInfo().campaign, status, orderId, reason, getTrackingInfo().sku, oneTimePurchase);
        // The promo code is added only when it is non-empty, so a null or empty code leaves the
        // field out.
        if (!TextUtils.isEmpty(getTrackingInfo().promoCode)) {
            AppUtils.addPromoCode(jsonObjectPurchase, getTrackingInfo().promoCode);
        }
        AnalyticsHelper.logEvent(activity, "Purchased", jsonObjectPurchase);
    }

    public final void logPurchaseEvent(String status, String orderId, String reason) {
        //-----------------------Analytics Event-----------------------

        String oneTimePurchase = planType == 2 ? "Yes" : "No";
        JSONObject jsonObjectPurchase = AppUtils.buildPurchaseEventJson(getTrackingInfo().source, getTrackingInfo().campaign, status, orderId, reason, getTrackingInfo().sku, oneTimePurchase);
        if (!TextUtils.isEmpty(getTrackingInfo().promoCode)) {
            AppUtils.addPromoCode(jsonObjectPurchase, getTrackingInfo().promoCode);
        }
        AnalyticsHelper.logEvent(activity, "Purchase", jsonObjectPurchase);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops ticks from writing to the binding after destruction;
        // analytics are then flushed and the stored promo code is cleared.
        if (offerTimer != null) {
            offerTimer.cancel();
        }
        AnalyticsHelper.flush(activity);
        PrefsStore.setPromoCode(null);
    }

    public final void openHelpScreen() {
        // Opens help only while the fragment is added and visible, so error paths reached after
        // the user has left open nothing.
        if (isAdded() && isVisible()) {
            Intent intent = new Intent(activity, NeedHelpActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reverses the loading state set in checkBillingAndFetchOffer and onPurchasesUpdated; content
     * becomes visible even when no offer has loaded.
     */
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.layoutContent.setVisibility(View.VISIBLE);
    }
}
