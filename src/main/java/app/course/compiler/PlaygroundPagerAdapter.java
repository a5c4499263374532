/*
 * Holds the playground's pages keyed by position, so that hosts can reach the live fragment at a
 * position through getFragment. Pages must be added before the pager asks for them, and getCount
 * is the number of entries in the array at that moment. instantiateItem and destroyItem keep the
 * array in step with the fragments that FragmentStatePagerAdapter creates, restores or destroys.
 */
package app.course.compiler;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaygroundPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Titles are indexed by the order they were added, while fragments are keyed by position, so
     * addFragment must be called for positions 0, 1, … in order for getPageTitle to match.
     */
    public final List<String> titles = new ArrayList<>();
    public final SparseArray<Fragment> fragments;

    public PlaygroundPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new SparseArray<>();
    }

    public void addFragment(int position, Fragment fragment, String title) {
        titles.add(title);
        fragments.put(position, fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);

        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Once a page is destroyed, getFragment returns null for it until instantiateItem stores
        // it again.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
