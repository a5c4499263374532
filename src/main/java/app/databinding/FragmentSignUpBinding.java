/*
 * Binds a sign-up screen under a LinearLayout root: a login link, email, Facebook and Google rows,
 * a skip link and a ProgressBar. The constructor maps the six views by id and marks the binding
 * dirty. setListener, or setVariable with the accepted id, stores one click listener and sets a
 * dirty bit. executeBindings assigns that listener to the five clickable views but not to the
 * ProgressBar, whose visibility callers handle through the field. dirtyFlags is guarded by
 * synchronizing on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class FragmentSignUpBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, so the six ids take slots 1 to 6, matching the constructor's indices.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.txt_login, 1);
        viewIdMap.put(R.id.linear_sign_up_email, 2);
        viewIdMap.put(R.id.linear_sign_up_facebook, 3);
        viewIdMap.put(R.id.linear_sign_up_google, 4);
        viewIdMap.put(R.id.txt_skip, 5);
        viewIdMap.put(R.id.progressBar, 6);
    }
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation; starts all set until the
     * constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView txtLogin;
    @NonNull
    public final LinearLayout linearSignUpEmail;
    @NonNull
    public final LinearLayout linearSignUpFacebook;
    @NonNull
    public final LinearLayout linearSignUpGoogle;
    @NonNull
    public final TextView txtSkip;
    @NonNull
    public final ProgressBar progressBar;
    @Nullable
    public View.OnClickListener mListener;

    public FragmentSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 = the root plus six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private FragmentSignUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.txtLogin = (TextView) bindings[1];
        // The three sign-up rows must be LinearLayouts in the layout, or these casts throw.
        this.linearSignUpEmail = (LinearLayout) bindings[2];
        this.linearSignUpFacebook = (LinearLayout) bindings[3];
        this.linearSignUpGoogle = (LinearLayout) bindings[4];
        this.txtSkip = (TextView) bindings[5];
        // The view with id progressBar must be a ProgressBar.
        this.progressBar = (ProgressBar) bindings[6];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set so the first pass finds all five clickable views.
        invalidateAll();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 invalidation rather than replacing it.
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
        // Only variable id 2 is accepted; other ids return false, and the value must be an
        // OnClickListener or null or the cast throws.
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
            // Read and clear under the lock so a listener set after this snapshot raises its bit
            // again instead of being dropped.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: a new binding has flags 0x2, which gives a non-zero result with 0x3, so all
        // five views receive the current listener, null if none was set; the ProgressBar is never
        // touched.
        if ((flags & 0x3L) != 0) {
            // All five views share one listener, which must tell them apart by the view it is
            // passed.
            txtLogin.setOnClickListener(mListener);
            linearSignUpEmail.setOnClickListener(mListener);
            linearSignUpFacebook.setOnClickListener(mListener);
            linearSignUpGoogle.setOnClickListener(mListener);
            txtSkip.setOnClickListener(mListener);
        }
    }
}
