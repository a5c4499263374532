/*
 * Settings screen with three switches, for discount, app-update and retention notifications, each
 * backed by a boolean in PrefsStore's shared preferences. initViews restores each switch from
 * storage. Every later toggle logs an analytics event with the new state and writes it back under
 * that switch's key.
 */
package app.settings.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.analytics.AnalyticsHelper;
import app.databinding.FragmentNotificationBinding;
import app.util.PrefsStore;
import app.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    public FragmentNotificationBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initViews() {
        // The stored values are restored before the listener is attached, so restoring them logs
        // no event, as in SoundFragment.
        binding.switchDiscount.setChecked(PrefsStore.isNotificationEnabled());
        binding.switchDiscount.setOnCheckedChangeListener(this);

        // The update and retention keys default to true, so both switches start on for a user who
        // never changed them.
        binding.switchAppUpdate.setChecked(PrefsStore.getPrefs().getBoolean("is.notification.update.enabled", true));
        binding.switchAppUpdate.setOnCheckedChangeListener(this);

        binding.switchRetention.setChecked(PrefsStore.getPrefs().getBoolean("retention", true));
        binding.switchRetention.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // If put throws, the event is still logged, with an empty properties object.
        JSONObject properties = new JSONObject();
        try {
            properties.put("status", isChecked);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Switches are matched by identity against the binding's views. apply saves asynchronously
        // but updates the in-memory preferences at once, so the next read sees the new value.
        if (buttonView == binding.switchDiscount) {
            AnalyticsHelper.logEvent(activity, "DiscountNotification", properties);
            PrefsStore.getPrefs().edit().putBoolean("is.notification.enabled", isChecked).apply();
        } else if (buttonView == binding.switchAppUpdate) {
            AnalyticsHelper.logEvent(activity, "AppUpdateNotification", properties);
            PrefsStore.getPrefs().edit().putBoolean("is.notification.update.enabled", isChecked).apply();
        } else if (buttonView == binding.switchRetention) {
            AnalyticsHelper.logEvent(activity, "RetentionNotification", properties);
            PrefsStore.getPrefs().edit().putBoolean("retention", isChecked).apply();
        }
    }
}
