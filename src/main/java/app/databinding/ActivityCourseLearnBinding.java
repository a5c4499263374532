/*
 * Holds typed references to a frame-layout screen's progress text, progress bar and blur view,
 * located by one mapBindings pass into a four-slot array. The private constructor fills the final
 * fields from that array in slot order, so the slot numbers in viewIdMap and the casts must stay
 * in step. With no bound variables, the only state is dirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

import cpp.programming.R;

public class ActivityCourseLearnBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.tvProgress, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.blurView, 3);
    }
    /**
     * All bits are set at the start, so the binding reports pending work until executeBindings
     * first runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final BlurView blurView;

    public ActivityCourseLearnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityCourseLearnBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; a layout whose root is not a FrameLayout would fail this cast with a
        // ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.tvProgress = (TextView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.blurView = (BlurView) bindings[3];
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
        // Returns false for every id, because this binding declares no variables.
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
