package app.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Timer;

/**
 * Pager adapter whose pages are views that instantiateItem adds to the container. When autoScroll
 * is set, the host pages through scrollTimer, and a tap on a page may cancel it.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public boolean autoScroll;
    public Timer scrollTimer = new Timer(true);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
