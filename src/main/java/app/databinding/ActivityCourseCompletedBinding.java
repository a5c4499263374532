/*
 * Exposes a screen's close image, congratulations text, shimmer loader and two recycler lists, and
 * wires one click listener onto the close image. setListener stores the listener, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the lock, then applies the listener if either bit was set. setVariable is the
 * generic entry that routes variable id 2 to setListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import cpp.programming.R;

public class ActivityCourseCompletedBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.image_close, 1);
        viewIdMap.put(R.id.congratsText, 2);
        viewIdMap.put(R.id.loader, 3);
        viewIdMap.put(R.id.similarLanguages, 4);
        viewIdMap.put(R.id.topLanguages, 5);
    }
    /**
     * Bit 0x1 means the listener changed and bit 0x2 means everything must be refreshed; -1 sets
     * both, so the first executeBindings applies the listener even if none was set.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final TextView congratsText;
    @NonNull
    public final ShimmerFrameLayout loader;
    @NonNull
    public final RecyclerView similarLanguages;
    @NonNull
    public final RecyclerView topLanguages;
    /**
     * A null listener is allowed; once bound, it clears any click listener on the close image.
     */
    @Nullable
    public View.OnClickListener mListener;

    public ActivityCourseCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityCourseCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.imageClose = (ImageView) bindings[1];
        this.congratsText = (TextView) bindings[2];
        this.loader = (ShimmerFrameLayout) bindings[3];
        this.similarLanguages = (RecyclerView) bindings[4];
        this.topLanguages = (RecyclerView) bindings[5];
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
        // Any other id leaves the state untouched and returns false, so the caller knows this
        // binding does not handle that variable.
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
            // Reading and clearing under the lock means a setListener that runs after the snapshot
            // leaves its bit set for the next pass, instead of having it wiped.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: invalidateAll then setListener leaves 0x3; 0x3 & 0x3 is non-zero, so the
        // listener is set and the flags end at 0.
        if ((flags & 0x3L) != 0) {
            imageClose.setOnClickListener(mListener);
        }
    }
}
