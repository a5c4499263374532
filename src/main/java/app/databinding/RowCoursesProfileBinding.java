/*
 * Binds a course tile: a course container, a background view, an icon, a shimmer wrapper and the
 * language name. The root is walked once into six slots and each is cast to its field; there are
 * no variables, so passes only reset the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import cpp.programming.R;

public class RowCoursesProfileBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutCourse, 1);
        viewIdMap.put(R.id.viewBackground, 2);
        viewIdMap.put(R.id.imageIcon, 3);
        viewIdMap.put(R.id.shimmerLayout, 4);
        viewIdMap.put(R.id.textLanguageName, 5);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final View layoutCourse;
    @NonNull
    public final View viewBackground;
    @NonNull
    public final ImageView imageIcon;
    /**
     * Typed as ShimmerFrameLayout, so the cast in the constructor fails if the view with
     * R.id.shimmerLayout is any other class.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView textLanguageName;

    public RowCoursesProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0 and the five ids fill 1 to 5, giving six; R.id.imageIcon, for
        // instance, maps to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private RowCoursesProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.layoutCourse = (View) bindings[1];
        this.viewBackground = (View) bindings[2];
        this.imageIcon = (ImageView) bindings[3];
        this.shimmerLayout = (ShimmerFrameLayout) bindings[4];
        this.textLanguageName = (TextView) bindings[5];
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

    /**
     * Sets the flag to 1 rather than clearing it, so hasPendingBindings reports true until the
     * pass that requestRebind schedules has run executeBindings.
     */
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
