/*
 * Binds a certificate preview LinearLayout with a close view, header text, the certificate image,
 * a progress view, download and share views, and an included layout under layoutVideo, which has
 * its own LayoutCertiDescBinding. The layout declares no variables. After the constructor marks it
 * dirty, the only rebind work is clearing dirtyFlags in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class FragmentCertificatePreviewBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.textHeader, 2);
        viewIdMap.put(R.id.imageCertificate, 3);
        viewIdMap.put(R.id.progressBar, 4);
        viewIdMap.put(R.id.button_download, 5);
        viewIdMap.put(R.id.button_share, 6);
        viewIdMap.put(R.id.layoutVideo, 7);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View ivClose;
    @NonNull
    public final TextView textHeader;
    @NonNull
    public final ImageView imageCertificate;
    @NonNull
    public final View progressBar;
    @NonNull
    public final View buttonDownload;
    @NonNull
    public final View buttonShare;
    /**
     * A nested binding held by this one; executeBindings here does not call into it.
     */
    @NonNull
    public final LayoutCertiDescBinding layoutVideo;

    public FragmentCertificatePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven mapped ids at 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private FragmentCertificatePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivClose = (View) bindings[1];
        this.textHeader = (TextView) bindings[2];
        this.imageCertificate = (ImageView) bindings[3];
        this.progressBar = (View) bindings[4];
        this.buttonDownload = (View) bindings[5];
        this.buttonShare = (View) bindings[6];
        // The view in slot 7 is found by its id, not passed in as an include, so
        // DataBindingUtil.bind is called on it to get or create the nested binding. The binding's
        // type is inferred from the field.
        this.layoutVideo = DataBindingUtil.bind((View) bindings[7]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and asks for a rebind, so hasPendingBindings is true until the
        // scheduled executeBindings clears it.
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
        // There are no variables, so every id is rejected.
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
