/*
 * Holds typed references to the sign-up form's views and keeps one click listener attached to the
 * back arrow and the start view. The public constructor has mapBindings fill an 11-slot array
 * using viewIdMap, and the private constructor casts each slot into a final field. setListener and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and, when bit 0 or bit 1 is set, installs mListener on
 * both views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import cpp.programming.R;

public class FragmentSignUpEmailBinding extends ViewDataBinding {

    /**
     * Maps each layout view ID to its slot in the bindings array; slot 0 is the root, so the ten
     * IDs fill slots 1 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.img_back_arrow, 1);
        viewIdMap.put(R.id.imgProfile, 2);
        viewIdMap.put(R.id.tilName, 3);
        viewIdMap.put(R.id.edt_name, 4);
        viewIdMap.put(R.id.tilEmail, 5);
        viewIdMap.put(R.id.edt_email, 6);
        viewIdMap.put(R.id.tilPassword, 7);
        viewIdMap.put(R.id.edt_password, 8);
        viewIdMap.put(R.id.btn_start_learning, 9);
        viewIdMap.put(R.id.progressBar, 10);
    }
    /**
     * Bit 0 marks a listener change and bit 1 a full refresh; the constructor's invalidateAll call
     * replaces this starting value before any pass runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View imgBackArrow;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    public final EditText edtName;
    @NonNull
    public final TextInputLayout tilEmail;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final TextInputLayout tilPassword;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final View btnStartLearning;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public View.OnClickListener mListener;

    public FragmentSignUpEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one root slot plus the ten IDs in viewIdMap, matching the slots 0 to 10 the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentSignUpEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells the base class no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction ends in a
        // ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.imgBackArrow = (View) bindings[1];
        this.imgProfile = (ImageView) bindings[2];
        this.tilName = (TextInputLayout) bindings[3];
        this.edtName = (EditText) bindings[4];
        this.tilEmail = (TextInputLayout) bindings[5];
        this.edtEmail = (EditText) bindings[6];
        this.tilPassword = (TextInputLayout) bindings[7];
        this.edtPassword = (EditText) bindings[8];
        this.btnStartLearning = (View) bindings[9];
        this.progressBar = (ProgressBar) bindings[10];
        // Clears the root tag that mapping has already read, stores this binding on the root view,
        // then schedules the first pass so the current listener is applied.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The views see the new listener only after executeBindings runs; a null listener is passed
     * through unchanged on that pass.
     */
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
            // Assigning instead of OR-ing drops a pending bit 0, but bit 1 alone still passes the
            // 0x3 test in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setListener; any other id changes nothing
        // and returns false.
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
        // Copying and clearing under the lock lets a setListener call after this point set its bit
        // again for the next pass.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: flags is 0x2 after construction and 0x1 after a later setListener; both are
        // nonzero when masked with 0x3, so both views get the same mListener.
        if ((flags & 0x3L) != 0) {
            imgBackArrow.setOnClickListener(mListener);
            btnStartLearning.setOnClickListener(mListener);
        }
    }
}
