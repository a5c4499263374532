/*
 * Stand-in for the data binding runtime (androidx.databinding), which no registry serves here.
 * Only the members that the app calls.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout and its inflated root to the binding class of that layout.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /**
     * Other mappers that this one needs, such as those of libraries.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
