/*
 * Binds a layout with a LinearLayout root plus an EditText, a ProgressBar and a Button located by
 * resource id. mapBindings writes them into a four-slot array using the slots in viewIdMap, and
 * the private constructor casts each slot to its field type. No variables or observed fields
 * exist, so executeBindings only resets dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class BsGetFeedbackBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 follow the constructor's order (edtFeedback, progressBar, btnSubmit), and
        // slot 0 stays for the root.
        viewIdMap.put(R.id.edtFeedback, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.btnSubmit, 3);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText edtFeedback;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button btnSubmit;

    public BsGetFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 must exceed the largest slot in viewIdMap, here 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private BsGetFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.edtFeedback = (EditText) bindings[1];
        // A view with id progressBar that is not a ProgressBar throws ClassCastException during
        // construction.
        this.progressBar = (ProgressBar) bindings[2];
        this.btnSubmit = (Button) bindings[3];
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
            // Setting 1 marks the binding dirty, so hasPendingBindings returns true until
            // executeBindings runs.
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
