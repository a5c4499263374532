/*
 * Binds a layout with a FrameLayout root and five child views found by resource id, one of them a
 * ProgressBar and the rest typed as plain View. viewIdMap fixes each id's slot, mapBindings fills
 * a six-slot array, and the private constructor casts slots 1 to 5 into their fields. Nothing is
 * bound from data, so a rebind just clears dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class BsDownloadingBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indexes read in the constructor; for example,
        // R.id.progressDownload maps to 2 and is then read from bindings[2] as a ProgressBar.
        viewIdMap.put(R.id.layoutDownloading, 1);
        viewIdMap.put(R.id.progressDownload, 2);
        viewIdMap.put(R.id.layoutError, 3);
        viewIdMap.put(R.id.btnRetry, 4);
        viewIdMap.put(R.id.btnClose, 5);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View layoutDownloading;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final View layoutError;
    @NonNull
    public final View btnRetry;
    @NonNull
    public final View btnClose;

    public BsDownloadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is slot 0 for the root plus five id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private BsDownloadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutDownloading = (View) bindings[1];
        this.progressDownload = (ProgressBar) bindings[2];
        this.layoutError = (View) bindings[3];
        this.btnRetry = (View) bindings[4];
        this.btnClose = (View) bindings[5];
        // Only the root's tag is cleared; the five children were located by id, so their tags are
        // left alone.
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
