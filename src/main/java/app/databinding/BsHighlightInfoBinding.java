/*
 * Binds a layout with a CoordinatorLayout root and five child views looked up by resource id: an
 * ImageView, two TextViews and two plain Views. viewIdMap assigns slots 1 to 5, mapBindings fills
 * a six-slot array, and the private constructor casts each slot back into its field. With no
 * variables or observed fields, each rebind only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class BsHighlightInfoBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Each id's value is the array slot it fills; for instance, R.id.imageHighlight maps to 3
        // and is read back as bindings[3].
        viewIdMap.put(R.id.layoutSheet, 1);
        viewIdMap.put(R.id.buttonClose, 2);
        viewIdMap.put(R.id.imageHighlight, 3);
        viewIdMap.put(R.id.textTitle, 4);
        viewIdMap.put(R.id.textDescription, 5);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final View layoutSheet;
    @NonNull
    public final View buttonClose;
    @NonNull
    public final ImageView imageHighlight;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textDescription;

    public BsHighlightInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root and 1 to 5 for the mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private BsHighlightInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.layoutSheet = (View) bindings[1];
        this.buttonClose = (View) bindings[2];
        this.imageHighlight = (ImageView) bindings[3];
        this.textTitle = (TextView) bindings[4];
        this.textDescription = (TextView) bindings[5];
        // Only the root's tag is reset; the children were matched by id.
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
