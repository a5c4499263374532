/*
 * Gives typed access to a FrameLayout root and four child views, one of them the ImageView
 * imageIcon, with no variables or expressions. The public constructor has mapBindings fill five
 * slots from viewIdMap, and the private constructor casts each slot into its final field.
 * dirtyFlags is set by invalidateAll and cleared by executeBindings, which applies nothing to the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class LayoutCourseIconImageBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The four IDs take slots 1 to 4 in this order; slot 0 is the root.
        viewIdMap.put(R.id.viewSelection, 1);
        viewIdMap.put(R.id.viewLoading, 2);
        viewIdMap.put(R.id.imageIcon, 3);
        viewIdMap.put(R.id.imageCompleted, 4);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View viewSelection;
    @NonNull
    public final View viewLoading;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final View imageCompleted;

    public LayoutCourseIconImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped IDs, matching indexes 0 to 4 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LayoutCourseIconImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.viewSelection = (View) bindings[1];
        this.viewLoading = (View) bindings[2];
        // imageIcon must be an ImageView in the layout, while the other children are typed as View
        // and accept any view type.
        this.imageIcon = (ImageView) bindings[3];
        this.imageCompleted = (View) bindings[4];
        // Clears the root tag already read by mapping and stores this binding on the root view
        // before scheduling the first pass.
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
            // Bit 0 alone marks a pending pass.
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
        // Clearing the flags is the whole pass, as nothing is bound to data.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
