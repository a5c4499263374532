/*
 * Binds a course index row: a nested icon binding, the topic name, a premium marker, an arrow and
 * a RecyclerView for subtopics. The root is walked once into a six-slot array, the icon slot is
 * wrapped by DataBindingUtil.bind and the rest are cast; afterwards the binding only tracks
 * whether a pass is pending.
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

public class RowCoursesIndexBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutIcon, 1);
        viewIdMap.put(R.id.tvTopicName, 2);
        viewIdMap.put(R.id.layoutPremium, 3);
        viewIdMap.put(R.id.ivArrow, 4);
        viewIdMap.put(R.id.rvSubtopics, 5);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LayoutCourseIconImageBinding layoutIcon;
    @NonNull
    public final TextView tvTopicName;
    @NonNull
    public final View layoutPremium;
    @NonNull
    public final View ivArrow;
    /**
     * Only the view is captured; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSubtopics;

    public RowCoursesIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private RowCoursesIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 1 comes from R.id.layoutIcon; bind wraps that subtree in its own binding rather
        // than storing the raw view.
        this.layoutIcon = DataBindingUtil.bind((View) bindings[1]);
        this.tvTopicName = (TextView) bindings[2];
        this.layoutPremium = (View) bindings[3];
        this.ivArrow = (View) bindings[4];
        this.rvSubtopics = (RecyclerView) bindings[5];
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

    /**
     * The flag is set first, under the lock, so hasPendingBindings already reports true by the
     * time requestRebind asks for a pass.
     */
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
