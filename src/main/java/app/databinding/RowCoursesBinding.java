/*
 * Binds a course card row whose icon area is itself a data-binding layout: the root is walked
 * once, most slots are cast to views, and the icon slot is turned into a nested
 * LayoutCourseIconImageBinding. The outer binding carries no variables, so its passes only clear
 * its own dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class RowCoursesBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutBackground, 1);
        viewIdMap.put(R.id.textTag, 2);
        viewIdMap.put(R.id.layoutIcon, 3);
        viewIdMap.put(R.id.textName, 4);
        viewIdMap.put(R.id.layoutProgress, 5);
        viewIdMap.put(R.id.textProgress, 6);
        viewIdMap.put(R.id.progressBar, 7);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View layoutBackground;
    @NonNull
    public final TextView textTag;
    /**
     * A nested binding, not a view; the icon's own views are reached through this object.
     */
    @NonNull
    public final LayoutCourseIconImageBinding layoutIcon;
    @NonNull
    public final TextView textName;
    @NonNull
    public final View layoutProgress;
    @NonNull
    public final TextView textProgress;
    @NonNull
    public final ProgressBar progressBar;

    public RowCoursesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private RowCoursesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutBackground = (View) bindings[1];
        this.textTag = (TextView) bindings[2];
        // DataBindingUtil.bind returns the binding attached to that subtree, creating it if there
        // is none yet, so the icon layout keeps its own dirty state and binding passes separate
        // from this row.
        this.layoutIcon = DataBindingUtil.bind((View) bindings[3]);
        this.textName = (TextView) bindings[4];
        this.layoutProgress = (View) bindings[5];
        this.textProgress = (TextView) bindings[6];
        this.progressBar = (ProgressBar) bindings[7];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and changes no view, nested icon binding included, so this pass never
     * overwrites values set through the public fields.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
