/*
 * Binds a layout's root LinearLayout together with seven child views located by resource id, four
 * of them typed as TextView and three as plain View. The static viewIdMap tells mapBindings which
 * array slot each id fills, and the private constructor reads those slots back in the same order.
 * No variables or observed fields exist, so rebinding sets no view content and only clears
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class ActivitySpecialDiscountBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Values are slot indexes in the bindings array: R.id.textSeconds maps to 7, so that view
        // lands in bindings[7] and becomes textSeconds.
        viewIdMap.put(R.id.layoutTimer, 1);
        viewIdMap.put(R.id.textDays, 2);
        viewIdMap.put(R.id.textDaysLabel, 3);
        viewIdMap.put(R.id.viewDaysSeparator, 4);
        viewIdMap.put(R.id.textHours, 5);
        viewIdMap.put(R.id.textMinutes, 6);
        viewIdMap.put(R.id.textSeconds, 7);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View layoutTimer;
    @NonNull
    public final TextView textDays;
    @NonNull
    public final View textDaysLabel;
    @NonNull
    public final View viewDaysSeparator;
    @NonNull
    public final TextView textHours;
    @NonNull
    public final TextView textMinutes;
    @NonNull
    public final TextView textSeconds;

    public ActivitySpecialDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slot 0 for the root plus slots 1 to 7 from viewIdMap; mapping a view
        // to slot 8 would need 9 here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ActivitySpecialDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each cast must agree with the slot number used in viewIdMap; a mismatched view class
        // throws ClassCastException here.
        this.layoutTimer = (View) bindings[1];
        this.textDays = (TextView) bindings[2];
        this.textDaysLabel = (View) bindings[3];
        this.viewDaysSeparator = (View) bindings[4];
        this.textHours = (TextView) bindings[5];
        this.textMinutes = (TextView) bindings[6];
        this.textSeconds = (TextView) bindings[7];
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
