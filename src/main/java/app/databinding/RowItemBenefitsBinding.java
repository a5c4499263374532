/*
 * Abstract holder for a benefits row's image, main layout, description and title, all handed in by
 * a subclass constructor rather than found by walking the root.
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

/**
 * The views of row_item_benefits, which ListItemBinding binds.
 */
public abstract class RowItemBenefitsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field
     * tracking from it; the four views are stored as given, without checks.
     */
    protected RowItemBenefitsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
            ImageView ivImage, LinearLayout layoutMain, TextView tvDescription, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.layoutMain = layoutMain;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
