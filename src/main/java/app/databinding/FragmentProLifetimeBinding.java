/*
 * Gives typed access to twenty child views plus a FrameLayout root, covering content, a Lottie
 * animation, a price card, an offer timer and a subscribe button. The views are found once in the
 * constructor through the id-to-slot map and stored in final fields. No variable or observable is
 * bound, so the code setting text, visibility or clicks on these views works on the fields
 * directly. Its only state is dirtyFlags, which invalidateAll raises and executeBindings clears
 * without changing any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cpp.programming.R;

public class FragmentProLifetimeBinding extends ViewDataBinding {

    /**
     * Assigns slots 1 to 20 to the twenty ids in order; slot 0 is the root, so the array size
     * passed to mapBindings must be 21.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutContent, 1);
        viewIdMap.put(R.id.animationView, 2);
        viewIdMap.put(R.id.cardLifetime, 3);
        viewIdMap.put(R.id.layoutLifetime, 4);
        viewIdMap.put(R.id.tvBestValueBadge, 5);
        viewIdMap.put(R.id.tvOfferText, 6);
        viewIdMap.put(R.id.tvActualPrice, 7);
        viewIdMap.put(R.id.tvCutPrice, 8);
        viewIdMap.put(R.id.tvDiscount, 9);
        viewIdMap.put(R.id.layoutOfferTimer, 10);
        viewIdMap.put(R.id.tvDays, 11);
        viewIdMap.put(R.id.tvDaysLabel, 12);
        viewIdMap.put(R.id.tvDaysSeparator, 13);
        viewIdMap.put(R.id.tvHours, 14);
        viewIdMap.put(R.id.tvMinutes, 15);
        viewIdMap.put(R.id.tvSeconds, 16);
        viewIdMap.put(R.id.layoutSecondary, 17);
        viewIdMap.put(R.id.btnSubscribe, 18);
        viewIdMap.put(R.id.tvFaq, 19);
        viewIdMap.put(R.id.progressBar, 20);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View layoutContent;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final CardView cardLifetime;
    @NonNull
    public final View layoutLifetime;
    @NonNull
    public final TextView tvBestValueBadge;
    @NonNull
    public final TextView tvOfferText;
    @NonNull
    public final TextView tvActualPrice;
    @NonNull
    public final TextView tvCutPrice;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final View layoutOfferTimer;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final View tvDaysLabel;
    @NonNull
    public final View tvDaysSeparator;
    @NonNull
    public final TextView tvHours;
    @NonNull
    public final TextView tvMinutes;
    @NonNull
    public final TextView tvSeconds;
    @NonNull
    public final View layoutSecondary;
    @NonNull
    public final TextView btnSubscribe;
    @NonNull
    public final View tvFaq;
    @NonNull
    public final View progressBar;

    public FragmentProLifetimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 = the root in slot 0 plus the twenty mapped ids; a smaller size would leave the
        // higher indices out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    private FragmentProLifetimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the widget type used in the layout for that id; a mismatch throws
        // ClassCastException when the binding is built.
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutContent = (View) bindings[1];
        // Slot 2 holds the view with id animationView, per the static map.
        this.animationView = (LottieAnimationView) bindings[2];
        this.cardLifetime = (CardView) bindings[3];
        this.layoutLifetime = (View) bindings[4];
        this.tvBestValueBadge = (TextView) bindings[5];
        this.tvOfferText = (TextView) bindings[6];
        this.tvActualPrice = (TextView) bindings[7];
        this.tvCutPrice = (TextView) bindings[8];
        this.tvDiscount = (TextView) bindings[9];
        this.layoutOfferTimer = (View) bindings[10];
        // The timer digits are separate TextViews: days in slot 11, hours in 14, minutes in 15 and
        // seconds in 16.
        this.tvDays = (TextView) bindings[11];
        this.tvDaysLabel = (View) bindings[12];
        this.tvDaysSeparator = (View) bindings[13];
        this.tvHours = (TextView) bindings[14];
        this.tvMinutes = (TextView) bindings[15];
        this.tvSeconds = (TextView) bindings[16];
        this.layoutSecondary = (View) bindings[17];
        this.btnSubscribe = (TextView) bindings[18];
        this.tvFaq = (View) bindings[19];
        this.progressBar = (View) bindings[20];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so any rebind it requests runs against fully assigned fields.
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
            // A single bit, meaning only that a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate; the pass only clears the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
