/*
 * Gives typed access to an inflated layout's root LinearLayout, avatar image, name text, progress
 * bar and two RecyclerViews. The static map assigns each view id a slot from 1 to 5 in the array
 * that mapBindings fills, and the private constructor casts each slot into its field. Because no
 * variables are declared, every rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cpp.programming.R;

public class ActivityProfileV2Binding extends ViewDataBinding {

    /**
     * Slot numbers must match the indices read in the private constructor. Index 0 is absent
     * because the root is located through its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.imgAvatar, 1);
        viewIdMap.put(R.id.textName, 2);
        viewIdMap.put(R.id.progressBar, 3);
        viewIdMap.put(R.id.rvCertificates, 4);
        viewIdMap.put(R.id.rvCourses, 5);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final TextView textName;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvCertificates;
    @NonNull
    public final RecyclerView rvCourses;

    public ActivityProfileV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 equals the root plus five mapped views, giving indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ActivityProfileV2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.imgAvatar = (ImageView) bindings[1];
        this.textName = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        // Slots 4 and 5 are both RecyclerViews, so swapping their map entries would still compile
        // and silently swap the two lists.
        this.rvCertificates = (RecyclerView) bindings[4];
        this.rvCourses = (RecyclerView) bindings[5];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which here only resets the flag.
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
