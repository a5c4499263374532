/*
 * Binds a quiz completion LinearLayout with a back image, a result image and text, a score
 * container and text, a next container and title, and a start view typed as TextView. The layout
 * declares no variables. The constructor's invalidateAll sets dirtyFlags to 0x1 and schedules a
 * rebind. That rebind's executeBindings only resets the mask to 0, which is the value
 * hasPendingBindings reads.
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

import cpp.programming.R;

public class FragmentCoursePsQuizCompletionBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Resource ids with underscores become camelCase fields: toolbar_menu_back feeds
        // toolbarMenuBack from slot 1, and button_start feeds buttonStart from slot 8.
        viewIdMap.put(R.id.toolbar_menu_back, 1);
        viewIdMap.put(R.id.imageResult, 2);
        viewIdMap.put(R.id.textResult, 3);
        viewIdMap.put(R.id.layoutScore, 4);
        viewIdMap.put(R.id.textScore, 5);
        viewIdMap.put(R.id.layoutNext, 6);
        viewIdMap.put(R.id.textNextTitle, 7);
        viewIdMap.put(R.id.button_start, 8);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView toolbarMenuBack;
    @NonNull
    public final ImageView imageResult;
    @NonNull
    public final TextView textResult;
    @NonNull
    public final View layoutScore;
    @NonNull
    public final TextView textScore;
    @NonNull
    public final View layoutNext;
    @NonNull
    public final TextView textNextTitle;
    @NonNull
    public final TextView buttonStart;

    public FragmentCoursePsQuizCompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private FragmentCoursePsQuizCompletionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.toolbarMenuBack = (ImageView) bindings[1];
        this.imageResult = (ImageView) bindings[2];
        this.textResult = (TextView) bindings[3];
        this.layoutScore = (View) bindings[4];
        this.textScore = (TextView) bindings[5];
        this.layoutNext = (View) bindings[6];
        this.textNextTitle = (TextView) bindings[7];
        // The button_start view is read as a TextView, so a Button, which is a TextView subclass,
        // also passes the cast.
        this.buttonStart = (TextView) bindings[8];
        // Clearing the root tag and then calling setRootTag leaves this binding as the root view's
        // tag.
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
        // No variable ids are handled, so every call returns false.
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
