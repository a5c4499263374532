/*
 * Gives typed access to a back icon, a container ViewGroup and a PageIndicatorQuizView under a
 * LinearLayout root, each found once by id in the constructor. No variables are declared and
 * executeBindings assigns nothing. Click handling, child views placed in the container and page
 * indicator updates are therefore done by callers through the public fields. dirtyFlags, guarded
 * by the binding's lock, is the only state the binding keeps.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlania.java.custom.view.PageIndicatorQuizView;

import cpp.programming.R;

public class FragmentQuizBinding extends ViewDataBinding {

    /**
     * The root sits in slot 0, so ivBack, container and pageIndicator take 1, 2 and 3.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.container, 2);
        viewIdMap.put(R.id.pageIndicator, 3);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ViewGroup container;
    @NonNull
    public final PageIndicatorQuizView pageIndicator;

    public FragmentQuizBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 = the root plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private FragmentQuizBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivBack = (ImageView) bindings[1];
        // The cast only needs the view with id container to be some ViewGroup.
        this.container = (ViewGroup) bindings[2];
        // Construction throws ClassCastException if the view with id pageIndicator is not a
        // PageIndicatorQuizView.
        this.pageIndicator = (PageIndicatorQuizView) bindings[3];
        // Clears the root's plain tag, then setRootTag links this binding to the root.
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
            // One bit that records only that a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to apply; clearing the flags ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
