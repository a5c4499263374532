package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens inside a BaseActivity. Once the view exists, setupToolbar and then
 * initViews run; they run again whenever the view is created again. activity is the host while the
 * fragment is attached, and null otherwise.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public BaseActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        initViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public abstract void setupToolbar();

    public abstract void initViews();

    @Override
    public void onClick(View v) {
    }
}
