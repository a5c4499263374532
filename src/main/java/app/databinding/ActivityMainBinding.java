/*
 * Gives typed access to a frame-layout screen's root, a shimmer loading view, an error view and a
 * search view, found by one four-slot mapBindings pass. The private constructor casts each slot
 * into its final field in the order fixed by viewIdMap. No variables are bound, so the binding
 * only tracks a pending flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import cpp.programming.R;

public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.loadingView, 1);
        viewIdMap.put(R.id.errorView, 2);
        viewIdMap.put(R.id.searchView, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final ShimmerFrameLayout loadingView;
    /**
     * Typed as plain View, so any view class used for this id passes the cast; callers must cast
     * further for anything more specific.
     */
    @NonNull
    public final View errorView;
    @NonNull
    public final View searchView;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // This binding names its root layoutRoot; it still comes from slot 0, like the root in
        // every other binding here.
        this.layoutRoot = (FrameLayout) bindings[0];
        this.loadingView = (ShimmerFrameLayout) bindings[1];
        this.errorView = (View) bindings[2];
        this.searchView = (View) bindings[3];
        this.layoutRoot.setTag(null);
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
        // Returns false for any id, because no variables exist for this binding.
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
