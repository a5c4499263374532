/*
 * Binds a course completion LinearLayout: a close image, the current title, a next-section
 * container with its title, and an action button. There are no variables, so the dirty mask is the
 * only state. invalidateAll sets it in the constructor, executeBindings clears it and
 * hasPendingBindings reads it, each under the same lock.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cpp.programming.R;

public class FragmentCourseCompletionBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ivClose, 1);
        viewIdMap.put(R.id.tvCurrentTitle, 2);
        viewIdMap.put(R.id.layoutNext, 3);
        viewIdMap.put(R.id.tvNextTitle, 4);
        viewIdMap.put(R.id.btnAction, 5);
    }
    /**
     * -1 means every bit is set; invalidateAll overwrites it before the constructor returns.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvCurrentTitle;
    @NonNull
    public final View layoutNext;
    @NonNull
    public final TextView tvNextTitle;
    @NonNull
    public final Button btnAction;

    public FragmentCourseCompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids, in viewIdMap order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FragmentCourseCompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivClose = (ImageView) bindings[1];
        this.tvCurrentTitle = (TextView) bindings[2];
        this.layoutNext = (View) bindings[3];
        this.tvNextTitle = (TextView) bindings[4];
        // A ClassCastException here means the view with that id in the layout is not a Button.
        this.btnAction = (Button) bindings[5];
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
        // With no variables, any id returns false and nothing is stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 ends the pending state that the constructor started.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
