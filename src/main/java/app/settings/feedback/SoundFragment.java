/*
 * Settings screen with one switch that turns sound on or off. initViews shows the stored setting,
 * and each later toggle stores the new state. Unlike the notification screen, it logs no analytics
 * event.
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

import app.databinding.FragmentSoundBinding;
import app.util.PrefsStore;
import app.util.CommonUtils;
import app.base.BaseFragment;

public class SoundFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    public FragmentSoundBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sound, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupToolbar() {

    }

    @Override
    public void initViews() {
        // A missing value reads as true, so sound starts enabled until the user turns it off. The
        // listener is attached afterwards, so restoring the state writes nothing back.
        binding.switchSound.setChecked(PrefsStore.getPrefs().getBoolean("is.sound.enabled", true));
        binding.switchSound.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == binding.switchSound) {
            // Stored through CommonUtils.putBoolean under the same key that initViews reads.
            CommonUtils.putBoolean("is.sound.enabled", isChecked);
        }
    }
}
