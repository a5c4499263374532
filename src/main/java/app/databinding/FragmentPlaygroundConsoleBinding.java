/*
 * Binds a layout holding a container, a run button, an editor of type CodeHighlighterEditText and
 * an accessory view under a FrameLayout root. mapBindings fills five slots, the root at 0 and four
 * views placed by viewIdMap, and the private constructor casts each slot to its field type. Only
 * the run button is bound: setListener stores the listener, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then hands it to buttonRun. The editor, container and accessory view
 * are exposed as fields and receive nothing from the bind pass.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.components.common.views.AccessoryView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import cpp.programming.R;

public class FragmentPlaygroundConsoleBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 3 is read as CodeHighlighterEditText and slot 4 as AccessoryView, so these ids must
        // belong to views of those types.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.button_run, 2);
        viewIdMap.put(R.id.editor, 3);
        viewIdMap.put(R.id.accessoryView, 4);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final View buttonRun;
    @NonNull
    public final CodeHighlighterEditText editor;
    @NonNull
    public final AccessoryView accessoryView;
    @Nullable
    public View.OnClickListener mListener;

    public FragmentPlaygroundConsoleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FragmentPlaygroundConsoleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.container = (ViewGroup) bindings[1];
        this.buttonRun = (View) bindings[2];
        this.editor = (CodeHighlighterEditText) bindings[3];
        this.accessoryView = (AccessoryView) bindings[4];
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
        // 0x2 marks a full rebind and is distinct from the listener bit 0x1, though
        // executeBindings treats both alike.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: invalidateAll gives 0x2 and a later setListener makes it 0x3; either way the
        // mask is non-zero and buttonRun gets the current listener, null included.
        if ((flags & 0x3L) != 0) {
            buttonRun.setOnClickListener(mListener);
        }
    }
}
