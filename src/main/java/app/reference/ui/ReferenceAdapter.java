/*
 * Binds a list of ModelReference entries to rows of one inflated layout that holds two alternative
 * row containers, and shows only one of them for each adapter instance. getView reuses row views
 * through a RowHolder stored as each view's tag, so the view lookups run once per inflated row.
 * The isLevel flag, fixed at construction, decides which container and title are filled.
 */
package app.reference.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlania.java.models.course.reference.ModelReference;

import cpp.programming.R;

import java.util.ArrayList;

public class ReferenceAdapter extends BaseAdapter {

    /**
     * Held by reference and not copied, so entries the caller adds to this list are seen by
     * getCount and getView.
     */
    public final ArrayList<ModelReference> references;
    public final boolean isLevel;
    public final LayoutInflater inflater;

    public ReferenceAdapter(Context context, ArrayList<ModelReference> references, boolean isLevel) {
        this.references = references;
        this.isLevel = isLevel;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return references.size();
    }

    @Override
    public Object getItem(int position) {
        return references.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows the slot rather than the entry when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RowHolder holder;
        // A null view means no recycled row is available. Otherwise the holder built when that row
        // was first inflated is read back from its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_row_reference, viewGroup, false);
            holder = new RowHolder(view);
            view.setTag(holder);
        } else {
            holder = (RowHolder) view.getTag();
        }
        ModelReference item = references.get(position);
        // Both containers' visibility is set on every call because a recycled row keeps whatever
        // visibility it last had.
        if (isLevel) {
            holder.rlReference1.setVisibility(View.VISIBLE);
            holder.rlReference2.setVisibility(View.GONE);
            holder.tvReferenceTitle1.setText(item.referenceName);
        } else {
            holder.rlReference1.setVisibility(View.GONE);
            holder.rlReference2.setVisibility(View.VISIBLE);
            holder.tvReferenceTitle2.setText(item.referenceName);
        }
        return view;
    }

    public class RowHolder {
        public final TextView tvReferenceTitle1;
        public final TextView tvReferenceTitle2;
        public final RelativeLayout rlReference1;
        public final LinearLayout rlReference2;

        public RowHolder(View view) {
            rlReference1 = view.findViewById(R.id.rlListRowReference1);
            rlReference2 = view.findViewById(R.id.rlListRowReference2);
            TextView tvReferenceNo = view.findViewById(R.id.tvReferenceNo);
            tvReferenceTitle1 = view.findViewById(R.id.tvReferenceTitle1);
            tvReferenceTitle2 = view.findViewById(R.id.tvReferenceTitle2);
            final ImageView ivMore = view.findViewById(R.id.ivRefMore);
        }
    }
}
