/*
 * Binds a program category tile: a card view, a nested course icon binding and the category label
 * inside a root FrameLayout. Construction walks the root into four slots, wraps slot 2 with
 * DataBindingUtil.bind and casts the rest; with no variables, each later pass only clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class RowProgramCategoryBinding extends ViewDataBinding {

    /**
     * Gives the slot index for each mapped id; R.id.iconLayout maps to 2, the slot the constructor
     * passes to DataBindingUtil.bind.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.card, 1);
        viewIdMap.put(R.id.iconLayout, 2);
        viewIdMap.put(R.id.categoryText, 3);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View card;
    @NonNull
    public final LayoutCourseIconImageBinding iconLayout;
    @NonNull
    public final TextView categoryText;

    public RowProgramCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private RowProgramCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.card = (View) bindings[1];
        // Stores a binding object rather than the view, so callers reach the icon's views through
        // iconLayout and its own rebinding is tracked there.
        this.iconLayout = DataBindingUtil.bind((View) bindings[2]);
        this.categoryText = (TextView) bindings[3];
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
