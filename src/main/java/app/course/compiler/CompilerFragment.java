/*
 * Hosts a two-page pager for a course playground: a ConsoleFragment code page that gets the
 * language and program id from this fragment's arguments, and an output page that is a
 * WebOutputFragment for the names in htmlLanguages and a CompileOutputFragment for anything else.
 * A global-layout listener on the root view estimates the soft keyboard's height on each layout
 * pass and calls updateBannerVisibility, which shows or hides the hide view and sets the host
 * activity's banner, so the host must be a CourseLearnActivity. initViews adds the listener at
 * most once per view, and onDestroyView removes it.
 */
package app.course.compiler;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.torlania.java.modules.course.CourseLearnActivity;

import cpp.programming.R;

import app.base.BaseFragment;
import app.databinding.FragmentCompilerBinding;
import app.util.SnackbarUtils;

import java.util.Arrays;
import java.util.Objects;

public class CompilerFragment extends BaseFragment {

    /**
     * Matched case-sensitively by List.contains, so "html" or "Css" would get the compile output
     * page.
     */
    public final String[] htmlLanguages = {"Html", "HTML", "CSS", "JavaScript"};
    public String languageName;
    /**
     * Lets the layout listener restore the banner only once, on the first pass with no keyboard
     * after this was set.
     */
    public boolean keyboardShown = false;
    public boolean listenerRegistered = false;
    public FragmentCompilerBinding binding;
    public PlaygroundPagerAdapter pagerAdapter;
    /**
     * Stays -1 when the arguments lack "program.id", and is handed on to the console page either
     * way.
     */
    public int programId = -1;

    // Shows the hide view while the soft keyboard takes up screen space
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        int navigationBarHeight = 0;
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the system has no such dimension, and then that bar's
        // height stays 0.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        int screenHeight = binding.rootLayout.getRootView().getHeight();

        // Example: a root view of 2000 px, a status bar of 60, a navigation bar of 120 and a
        // visible frame of 1820 give 0, so no keyboard; a frame of 1000 gives 820, which is read
        // as an open keyboard.
        int keypadHeight = screenHeight - (statusBarHeight + navigationBarHeight + r.height());
        // The hide is undone when the keyboard closes, by the hide view or by back, and the flag
        // is then cleared.
        if (keypadHeight <= 0) {
            if (keyboardShown) {
                updateBannerVisibility(false);
                keyboardShown = false;
            }
        } else {
            // Runs on every layout pass while the keyboard takes space, so the hide view comes
            // back if a pass still finds the keyboard open after a tap hid it.
            updateBannerVisibility(true);
            keyboardShown = true;

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_compiler, container, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {

        // Without arguments languageName stays null, which is not in htmlLanguages, so the compile
        // output page is used.
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("language")) {
                languageName = arg.getString("language");
            }

            if (arg.containsKey("program.id")) {
                programId = arg.getInt("program.id", -1);
            }
        }

        activity.setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(activity.getSupportActionBar()).setDisplayShowTitleEnabled(false);

        // The child fragment manager ties the two pages to this fragment rather than to the
        // activity.
        pagerAdapter = new PlaygroundPagerAdapter(getChildFragmentManager());

        Fragment fragment = new ConsoleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("language", languageName);
        bundle.putInt("program.id", programId);
        fragment.setArguments(bundle);
        pagerAdapter.addFragment(0, fragment, getString(R.string.code));
        // HTML, CSS and JavaScript get their own output page
        if (Arrays.asList(htmlLanguages).contains(languageName)) {
            pagerAdapter.addFragment(1, new WebOutputFragment(), getString(R.string.output));
        } else {
            pagerAdapter.addFragment(1, new CompileOutputFragment(), getString(R.string.output));
        }

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Stops the layout listener from being added twice to one view; onDestroyView takes it off.
        if (!listenerRegistered) {
            binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            listenerRegistered = true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view created again registers the listener on its own tree.
        binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listenerRegistered = false;
    }

    @Override
    public void setupToolbar() {
    }

    /**
     * keyboardShown is left true so that the next layout pass with no keyboard takes the restore
     * branch and clears it.
     */
    public void onHideClick(View v) {
        keyboardShown = true;
        binding.hideView.setVisibility(View.INVISIBLE);
        ((CourseLearnActivity) activity).setBannerVisibility(false);
        SnackbarUtils.hideKeyboard(activity);
    }

    /**
     * The hide view's click handler is attached only when it is shown, and the banner always gets
     * the same value as the view.
     */
    public void updateBannerVisibility(boolean visibility) {
        if (visibility) {
            binding.hideView.setVisibility(View.VISIBLE);
            binding.hideView.setOnClickListener(this::onHideClick);

        } else {
            binding.hideView.setVisibility(View.INVISIBLE);
        }
        ((CourseLearnActivity) activity).setBannerVisibility(visibility);
    }


}
