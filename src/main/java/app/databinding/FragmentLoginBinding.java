/*
 * Binds the sign-in layout's views: email and password inputs with their text-input wrappers, a
 * progress view, a blur view and five clickable controls (back arrow, forgot, start, sign-up and
 * skip). mapBindings fills a twelve-slot array, root at slot 0 and eleven views placed by
 * viewIdMap, and the private constructor casts each slot to its field type. One click listener is
 * shared; setListener flags it and requests a rebind, and executeBindings assigns it to the five
 * clickable controls only, leaving the inputs, progress view and blur view untouched.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import eightbitlab.com.blurview.BlurView;

import cpp.programming.R;

public class FragmentLoginBinding extends ViewDataBinding {

    /**
     * Slot numbers must match the casts in the private constructor: slot 3 is read as EditText and
     * slot 11 as BlurView, so an id here that names a view of another type makes that cast throw
     * ClassCastException.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.img_back_arrow, 1);
        viewIdMap.put(R.id.textInputEmail, 2);
        viewIdMap.put(R.id.edt_email, 3);
        viewIdMap.put(R.id.textInputPassword, 4);
        viewIdMap.put(R.id.edt_password, 5);
        viewIdMap.put(R.id.txt_forgot, 6);
        viewIdMap.put(R.id.btn_start_learning, 7);
        viewIdMap.put(R.id.txt_sign_up, 8);
        viewIdMap.put(R.id.txt_skip, 9);
        viewIdMap.put(R.id.progressBar, 10);
        viewIdMap.put(R.id.blurView, 11);
    }
    /**
     * Bit 0x1 is set by setListener and 0x2 by invalidateAll; -1 covers the time before the
     * constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View imgBackArrow;
    @NonNull
    public final TextInputLayout textInputEmail;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final TextInputLayout textInputPassword;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final View txtForgot;
    @NonNull
    public final View btnStartLearning;
    @NonNull
    public final View txtSignUp;
    @NonNull
    public final View txtSkip;
    @NonNull
    public final View progressBar;
    @NonNull
    public final BlurView blurView;
    @Nullable
    public View.OnClickListener mListener;

    public FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.imgBackArrow = (View) bindings[1];
        this.textInputEmail = (TextInputLayout) bindings[2];
        this.edtEmail = (EditText) bindings[3];
        this.textInputPassword = (TextInputLayout) bindings[4];
        this.edtPassword = (EditText) bindings[5];
        this.txtForgot = (View) bindings[6];
        this.btnStartLearning = (View) bindings[7];
        this.txtSignUp = (View) bindings[8];
        this.txtSkip = (View) bindings[9];
        this.progressBar = (View) bindings[10];
        this.blurView = (BlurView) bindings[11];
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
        // Variable id 2 is the only one handled here; other ids return false so the caller knows
        // nothing was set.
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
        // Taking the flags and zeroing them in one synchronized block keeps a concurrent
        // setListener from being cleared unseen.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Either bit triggers the same assignments: with flags 0x2 after construction, 0x2 & 0x3
        // is 2, so each of the five controls gets mListener, even while it is still null.
        if ((flags & 0x3L) != 0) {
            imgBackArrow.setOnClickListener(mListener);
            txtForgot.setOnClickListener(mListener);
            btnStartLearning.setOnClickListener(mListener);
            txtSignUp.setOnClickListener(mListener);
            txtSkip.setOnClickListener(mListener);
        }
    }
}
