/*
 * Gives typed access to a layout holding a default view and a WebView under a FrameLayout root.
 * mapBindings fills three slots, root at 0, layoutDefault at 1 and webView at 2 placed by
 * viewIdMap, and the private constructor casts them. No variables are bound, so nothing here
 * chooses which of the two views is shown or what the WebView loads; the bind pass only clears
 * dirty bit 0x1.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class FragmentPlaygroundWebOutputBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutDefault, 1);
        // Slot 2 is cast to WebView, so this id must name a WebView in the layout or construction
        // throws ClassCastException.
        viewIdMap.put(R.id.webView, 2);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View layoutDefault;
    @NonNull
    public final WebView webView;

    public FragmentPlaygroundWebOutputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FragmentPlaygroundWebOutputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutDefault = (View) bindings[1];
        this.webView = (WebView) bindings[2];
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
        // Zeroing the flags is all this pass does; no view state changes here.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
