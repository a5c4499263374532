/*
 * Binds a learning-index row: nested course icon binding, topic name, a completed-count text, a
 * pro marker, an arrow view and a RecyclerView of subtopics. Construction walks the root once,
 * fills seven slots, converts slot 1 into a nested binding and casts the others; with no variables
 * or observed fields, later passes do nothing but clear the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

public class RowCoursesLearnIndexBinding extends ViewDataBinding {

    /**
     * Maps ids to slot indexes 1 to 6, slot 0 being the root; R.id.recyclerSubtopics maps to 6 and
     * is cast to RecyclerView, so the size passed to mapBindings must be at least 7.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutCourseIcon, 1);
        viewIdMap.put(R.id.textTopicName, 2);
        viewIdMap.put(R.id.textCompletedCount, 3);
        viewIdMap.put(R.id.layoutPro, 4);
        viewIdMap.put(R.id.imageArrow, 5);
        viewIdMap.put(R.id.recyclerSubtopics, 6);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LayoutCourseIconImageBinding layoutCourseIcon;
    @NonNull
    public final TextView textTopicName;
    @NonNull
    public final TextView textCompletedCount;
    @NonNull
    public final View layoutPro;
    @NonNull
    public final View imageArrow;
    @NonNull
    public final RecyclerView recyclerSubtopics;

    public RowCoursesLearnIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private RowCoursesLearnIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutCourseIcon = DataBindingUtil.bind((View) bindings[1]);
        this.textTopicName = (TextView) bindings[2];
        this.textCompletedCount = (TextView) bindings[3];
        this.layoutPro = (View) bindings[4];
        this.imageArrow = (View) bindings[5];
        this.recyclerSubtopics = (RecyclerView) bindings[6];
        // Clears the root's ordinary tag; setRootTag then stores this binding on the root under
        // its own key, so later lookups from the view find this object.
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
     * Runs as the pass that requestRebind schedules; resets the flag to 0 so hasPendingBindings
     * turns false, with no view updated.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
