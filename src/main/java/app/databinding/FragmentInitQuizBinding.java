/*
 * Binds one inflated layout with a close control, a content area and a start button, and routes
 * clicks on the close and start views to one listener. The public constructor lets mapBindings
 * fill a four-slot array, root at slot 0 and the rest placed by viewIdMap, and the private
 * constructor casts the slots into fields. setListener marks a dirty bit and requests a rebind,
 * and executeBindings then hands the listener to both views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class FragmentInitQuizBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.layoutContent, 2);
        viewIdMap.put(R.id.btnStart, 3);
    }
    /**
     * Bit 0x1 marks a new listener and 0x2 a full rebind; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View ivClose;
    @NonNull
    public final View layoutContent;
    @NonNull
    public final View btnStart;
    @Nullable
    public View.OnClickListener mListener;

    public FragmentInitQuizBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentInitQuizBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.ivClose = (View) bindings[1];
        this.layoutContent = (View) bindings[2];
        this.btnStart = (View) bindings[3];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; a value of any other type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing under one lock means a listener set during the apply step leaves
        // its own bit for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x3L) != 0) {
            ivClose.setOnClickListener(mListener);
            btnStart.setOnClickListener(mListener);
        }
    }
}
