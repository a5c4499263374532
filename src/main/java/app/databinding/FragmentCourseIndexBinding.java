/*
 * Binds a FrameLayout containing a top gradient view, the course index RecyclerView, a bottom
 * view, a current-topic container with its subtopic text, and a BlurView. With no variables, the
 * binding holds only these references and a dirty mask that the constructor sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import eightbitlab.com.blurview.BlurView;

import cpp.programming.R;

public class FragmentCourseIndexBinding extends ViewDataBinding {

    /**
     * Six ids map to slots 1 to 6, and the root keeps slot 0.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.viewTopGradient, 1);
        viewIdMap.put(R.id.rvCourseIndex, 2);
        viewIdMap.put(R.id.viewBottom, 3);
        viewIdMap.put(R.id.layoutCurrentTopic, 4);
        viewIdMap.put(R.id.tvSubtopicName, 5);
        viewIdMap.put(R.id.blurView, 6);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View viewTopGradient;
    @NonNull
    public final RecyclerView rvCourseIndex;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View layoutCurrentTopic;
    @NonNull
    public final TextView tvSubtopicName;
    @NonNull
    public final BlurView blurView;

    public FragmentCourseIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentCourseIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.viewTopGradient = (View) bindings[1];
        // The RecyclerView is exposed without an adapter or layout manager; this class sets
        // neither.
        this.rvCourseIndex = (RecyclerView) bindings[2];
        this.viewBottom = (View) bindings[3];
        this.layoutCurrentTopic = (View) bindings[4];
        this.tvSubtopicName = (TextView) bindings[5];
        // The BlurView comes from the eightbitlab blurview library, and its blur source is not set
        // up here.
        this.blurView = (BlurView) bindings[6];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Always false, because the layout has no variables.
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
