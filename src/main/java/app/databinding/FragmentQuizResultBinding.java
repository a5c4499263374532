/*
 * Binds a result screen under a FrameLayout root: a Lottie animation, score and percentage texts,
 * passed, failed and retake sections, and two clickable views. The constructor maps ten views by
 * id and marks the binding dirty. setListener, or setVariable with the accepted id, stores one
 * click listener and sets a dirty bit. executeBindings then assigns that listener to flRetake and
 * btnAction together, so one handler serves both. Texts, visibility and the animation are left to
 * callers, and dirtyFlags is guarded by synchronizing on the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cpp.programming.R;

public class FragmentQuizResultBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root, so the ten ids take slots 1 to 10 in order.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutResult, 1);
        viewIdMap.put(R.id.animationView, 2);
        viewIdMap.put(R.id.tvScore, 3);
        viewIdMap.put(R.id.tvPercentage, 4);
        viewIdMap.put(R.id.layoutPassed, 5);
        viewIdMap.put(R.id.tvResultMessage, 6);
        viewIdMap.put(R.id.layoutFailed, 7);
        viewIdMap.put(R.id.layoutRetake, 8);
        viewIdMap.put(R.id.flRetake, 9);
        viewIdMap.put(R.id.btnAction, 10);
    }
    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation; starts with all bits set until
     * the constructor narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View layoutResult;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final View layoutPassed;
    @NonNull
    public final TextView tvResultMessage;
    @NonNull
    public final View layoutFailed;
    @NonNull
    public final View layoutRetake;
    @NonNull
    public final View flRetake;
    @NonNull
    public final TextView btnAction;
    @Nullable
    public View.OnClickListener mListener;

    public FragmentQuizResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 = the root plus ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentQuizResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutResult = (View) bindings[1];
        // The view with id animationView must be a LottieAnimationView, or construction throws.
        this.animationView = (LottieAnimationView) bindings[2];
        this.tvScore = (TextView) bindings[3];
        this.tvPercentage = (TextView) bindings[4];
        this.layoutPassed = (View) bindings[5];
        this.tvResultMessage = (TextView) bindings[6];
        this.layoutFailed = (View) bindings[7];
        this.layoutRetake = (View) bindings[8];
        this.flRetake = (View) bindings[9];
        // btnAction is cast to TextView, so the view with that id must be a TextView or a
        // subclass.
        this.btnAction = (TextView) bindings[10];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after all assignments so the first pass can reach flRetake and btnAction.
        invalidateAll();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 invalidation in place.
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
        // Only variable id 2 is handled; any other id returns false and changes nothing.
        if (2 == variableId) {
            // A value that is not an OnClickListener or null makes this cast throw.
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
            // Snapshot and clear under the lock so a listener set after this point raises its bit
            // again.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: after construction flags are 0x2 and after setListener 0x3; both give a
        // non-zero result with 0x3, so both views receive the listener.
        if ((flags & 0x3L) != 0) {
            // Both views share one listener, so it must tell them apart by the view it is passed.
            flRetake.setOnClickListener(mListener);
            btnAction.setOnClickListener(mListener);
        }
    }
}
