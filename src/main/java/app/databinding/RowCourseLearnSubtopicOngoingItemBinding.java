/*
 * Binds an in-progress subtopic row: a card, icon, title, duration text, a bottom area and an
 * action button with its label. The public constructor has mapBindings fill an eight-slot array
 * from the id table, the private one casts each slot into a final field, and invalidateAll then
 * schedules a pass that, with no variables, only clears the dirty flag.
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

public class RowCourseLearnSubtopicOngoingItemBinding extends ViewDataBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.layoutCard, 1);
        viewIdMap.put(R.id.imageIcon, 2);
        viewIdMap.put(R.id.textTitle, 3);
        viewIdMap.put(R.id.textDuration, 4);
        viewIdMap.put(R.id.layoutBottom, 5);
        viewIdMap.put(R.id.buttonAction, 6);
        viewIdMap.put(R.id.textAction, 7);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View layoutCard;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textDuration;
    @NonNull
    public final View layoutBottom;
    @NonNull
    public final View buttonAction;
    @NonNull
    public final TextView textAction;

    public RowCourseLearnSubtopicOngoingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root at 0 and the seven ids in viewIdMap at 1 to 7; for example
        // R.id.buttonAction maps to 6 and becomes buttonAction.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private RowCourseLearnSubtopicOngoingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutCard = (View) bindings[1];
        this.imageIcon = (ImageView) bindings[2];
        this.textTitle = (TextView) bindings[3];
        this.textDuration = (TextView) bindings[4];
        this.layoutBottom = (View) bindings[5];
        this.buttonAction = (View) bindings[6];
        this.textAction = (TextView) bindings[7];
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

    /**
     * Returns false for every id, since this binding declares no variables for a layout or caller
     * to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Always false: the super call registers zero local fields, so there is no observable whose
     * change could mark this binding dirty.
     */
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
