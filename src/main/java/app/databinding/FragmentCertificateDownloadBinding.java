/*
 * Binds a FrameLayout screen holding an image, a progress view, an actions container and seven
 * clickable views, and attaches one shared click listener to all seven. setListener, or
 * setVariable with id 2, stores the listener, sets bit 0x1 and calls requestRebind; invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the mask under the lock. If either bit
 * was set, it re-applies mListener to every clickable view. hasPendingBindings reports whether
 * that mask is still nonzero.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class FragmentCertificateDownloadBinding extends ViewDataBinding {

    /**
     * Maps each child view's resource id to its slot in the array that mapBindings fills; slot 0
     * is kept for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ivCertificate, 1);
        viewIdMap.put(R.id.progressBar, 2);
        viewIdMap.put(R.id.layoutActions, 3);
        viewIdMap.put(R.id.tvDownload, 4);
        viewIdMap.put(R.id.btnShareOnLinkedIn, 5);
        viewIdMap.put(R.id.ivFb, 6);
        viewIdMap.put(R.id.ivInsta, 7);
        viewIdMap.put(R.id.ivTwitter, 8);
        viewIdMap.put(R.id.ivShare, 9);
        viewIdMap.put(R.id.tvWhatNext, 10);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView ivCertificate;
    @NonNull
    public final View progressBar;
    @NonNull
    public final View layoutActions;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final Button btnShareOnLinkedIn;
    @NonNull
    public final ImageView ivFb;
    @NonNull
    public final ImageView ivInsta;
    @NonNull
    public final ImageView ivTwitter;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView tvWhatNext;
    /**
     * Reaches the views only when executeBindings runs, not at the moment setListener stores it.
     */
    @Nullable
    public View.OnClickListener mListener;

    public FragmentCertificateDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 plus the ten ids in viewIdMap at 1 through 10. Adding an
        // id means raising this count and reading the new slot in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentCertificateDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.ivCertificate = (ImageView) bindings[1];
        this.progressBar = (View) bindings[2];
        this.layoutActions = (View) bindings[3];
        this.tvDownload = (TextView) bindings[4];
        this.btnShareOnLinkedIn = (Button) bindings[5];
        this.ivFb = (ImageView) bindings[6];
        this.ivInsta = (ImageView) bindings[7];
        this.ivTwitter = (ImageView) bindings[8];
        this.ivShare = (ImageView) bindings[9];
        this.tvWhatNext = (TextView) bindings[10];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setListener(@Nullable View.OnClickListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so a pending full-invalidation bit 0x2 is
            // kept.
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
            // Bit 0x2 marks a full rebind; the 0x3 test in executeBindings covers both this bit
            // and the listener bit 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and its value must be a View.OnClickListener or the cast
        // throws ClassCastException. Any other id returns false and changes nothing.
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
            // Copies and clears the mask in one locked step, so a change that arrives during the
            // view updates sets a fresh bit and is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: after construction flags is 0x2, and 0x2 & 0x3 = 0x2, so the listeners are
        // applied. A later setListener gives 0x1 & 0x3 = 0x1, so they are applied again. A null
        // mListener is passed through unchanged, leaving those views with no click listener.
        if ((flags & 0x3L) != 0) {
            // ivCertificate, progressBar and layoutActions are not given the listener.
            tvDownload.setOnClickListener(mListener);
            btnShareOnLinkedIn.setOnClickListener(mListener);
            ivFb.setOnClickListener(mListener);
            ivInsta.setOnClickListener(mListener);
            ivTwitter.setOnClickListener(mListener);
            ivShare.setOnClickListener(mListener);
            tvWhatNext.setOnClickListener(mListener);
        }
    }
}
