/*
 * Gives typed access to eight views of an inflated form: a close control, a country-code picker
 * with its phone field, email and message fields, a send control and a progress view. The static
 * id map places each view at a fixed slot in the array that mapBindings fills, and the private
 * constructor copies each slot into a final field. The layout binds no variables, so every rebind
 * only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import cpp.programming.R;

public class ActivityNeedHelpBinding extends ViewDataBinding {

    /**
     * Maps each view id to its array slot, from 1 to 7. Slot 0 is kept for the root, which is
     * found by its tag rather than its id.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.phoneInput, 2);
        viewIdMap.put(R.id.phoneEditText, 3);
        viewIdMap.put(R.id.emailInput, 4);
        viewIdMap.put(R.id.messageInput, 5);
        viewIdMap.put(R.id.btnSend, 6);
        viewIdMap.put(R.id.progressView, 7);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View closeButton;
    @NonNull
    public final CountryCodePicker phoneInput;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final View sendButton;
    @NonNull
    public final View progressView;

    public ActivityNeedHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus the seven mapped views, so indices 0 to 7 match the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivityNeedHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // closeButton reads slot 1, which is filled from R.id.ivClose, and sendButton reads slot
        // 6, filled from R.id.btnSend, so these field names differ from their layout ids.
        this.closeButton = (View) bindings[1];
        this.phoneInput = (CountryCodePicker) bindings[2];
        this.phoneEditText = (EditText) bindings[3];
        this.emailInput = (EditText) bindings[4];
        this.messageInput = (EditText) bindings[5];
        this.sendButton = (View) bindings[6];
        this.progressView = (View) bindings[7];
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
