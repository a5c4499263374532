/*
 * Supplies pager pages, one per BenefitItem. Each page is inflated from a row layout, gets the
 * item's title and description, and has the item's image loaded into it by Glide. The isRtl flag
 * switches the alignment of both texts from centered to left.
 */
package app.benefits;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cpp.programming.R;

import app.base.BasePagerAdapter;

import java.util.ArrayList;

public class BenefitsPagerAdapter extends BasePagerAdapter {

    public final Context context;
    public final ArrayList<BenefitItem> items;
    /**
     * Read only while a page is built, so changing it affects only pages created afterwards.
     */
    public boolean isRtl;

    public BenefitsPagerAdapter(Context context, ArrayList<BenefitItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @SuppressLint("RtlHardcoded")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching it and added to the container explicitly below,
        // so the same view can be returned as the page's key object.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.row_item_benefits, container, false);
        ImageView imageView = view.findViewById(R.id.ivImage);
        TextView textView = view.findViewById(R.id.tvTitle);
        TextView tvDescription = view.findViewById(R.id.tvDescription);
        textView.setText(items.get(position).title);
        // Gravity.LEFT is used rather than START when isRtl is true, which is why the RTL lint
        // check is suppressed; otherwise the text is centered.
        textView.setGravity(isRtl ? Gravity.LEFT : Gravity.CENTER);
        tvDescription.setText(items.get(position).description);
        tvDescription.setGravity(isRtl ? Gravity.LEFT : Gravity.CENTER);
        app.common.GlideApp.with(context).load(items.get(position).imageUrl).into(imageView);
        container.addView(view);
        return view;
    }
}
