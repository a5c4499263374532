/*
 * Binds a layout with a LinearLayout root, a RecyclerView and a Button, the latter two found by
 * resource id. viewIdMap assigns their slots, mapBindings fills a three-slot array and the private
 * constructor casts each slot into its field. Rebinding binds no data and only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

public class BsChangeAvatarBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // R.id.rvAvatars goes to slot 1 and R.id.btnSave to slot 2; slot 0 is reserved for the
        // root.
        viewIdMap.put(R.id.rvAvatars, 1);
        viewIdMap.put(R.id.btnSave, 2);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvAvatars;
    @NonNull
    public final Button btnSave;

    public BsChangeAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is one more than the highest slot in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private BsChangeAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rvAvatars = (RecyclerView) bindings[1];
        // Throws ClassCastException here if the view with id btnSave is not a Button.
        this.btnSave = (Button) bindings[2];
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
            // There is nothing to push into views, so only the pending flag is cleared.
            dirtyFlags = 0;
        }
    }
}
