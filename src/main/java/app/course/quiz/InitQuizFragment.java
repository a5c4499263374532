/*
 * Shows the quiz intro screen. Once the views are bound, the content layout fades in with an
 * InitQuizAnimatorListener attached. Clicks on the close and start views are posted to the default
 * EventBus as IndexedBundle events, and the reaction is left to subscribers.
 */
package app.course.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cpp.programming.R;

import app.base.BaseFragment;
import app.databinding.FragmentInitQuizBinding;
import app.model.IndexedBundle;

import org.greenrobot.eventbus.EventBus;

public class InitQuizFragment extends BaseFragment implements View.OnClickListener {
    public FragmentInitQuizBinding binding;

    @Override
    public void initViews() {
        // Makes this fragment the binding's click listener, so taps in the layout reach onClick.
        binding.setListener(this);
        // Content fades to full opacity over 600 ms after a 500 ms delay, so it is fully shown 1.1
        // s after initViews.
        binding.layoutContent.animate().alpha(1f)
                .setDuration(600)
                .setStartDelay(500)
                .setInterpolator(new LinearInterpolator())
                .setListener(new InitQuizAnimatorListener(this)).start();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_init_quiz, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // ivClose posts code 52 and btnStart posts code 51; any other view id posts nothing.
        switch (view.getId()) {
            case R.id.ivClose:
                EventBus.getDefault().post(new IndexedBundle(52));
                break;
            case R.id.btnStart:
                EventBus.getDefault().post(new IndexedBundle(51));
                break;
        }
    }

    @Override
    public void setupToolbar() {
    }
}
