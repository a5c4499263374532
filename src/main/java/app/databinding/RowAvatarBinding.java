/*
 * Holds typed references to the views of an avatar row: the public constructor walks the root view
 * once with the id table, and the private one casts each filled slot into its field. No variables
 * are bound, so the only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears under the instance lock.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class RowAvatarBinding extends ViewDataBinding {

    /**
     * Gives each view id its slot in the array mapBindings fills; slot 0 holds the root, so
     * R.id.txtAvatar maps to 3 and ends up in txtAvatar.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutAvatar, 1);
        viewIdMap.put(R.id.imgAvatar, 2);
        viewIdMap.put(R.id.txtAvatar, 3);
        viewIdMap.put(R.id.imgSelected, 4);
    }
    /**
     * Starts at all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 1; executeBindings drops it to 0.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout layoutAvatar;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final TextView txtAvatar;
    @NonNull
    public final View imgSelected;

    public RowAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private RowAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutAvatar = (LinearLayout) bindings[1];
        this.imgAvatar = (ImageView) bindings[2];
        this.txtAvatar = (TextView) bindings[3];
        this.imgSelected = (View) bindings[4];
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
