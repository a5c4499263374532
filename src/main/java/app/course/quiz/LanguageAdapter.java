/*
 * RecyclerView adapter that shows a list of ModelLanguage entries as course cards and routes taps
 * on them. onBindViewHolder fills each row through LanguageViewHolder.setItemContent and attaches
 * a click handler. onItemClick either opens the store page or reports the choice to
 * LanguageItemClickHandler and then to the optional CategorySelectListener. Icons load through
 * loadImage inherited from BaseImageAdapter. Card colours come from the language's gradient object
 * or else from its flat top and bottom colours.
 */
package app.course.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.language.ModelLanguage;

import cpp.programming.R;

import app.base.BaseImageAdapter;
import app.common.CategorySelectListener;
import app.util.DrawableUtils;
import app.databinding.RowCoursesBinding;

import java.util.List;

public class LanguageAdapter extends BaseImageAdapter {
    /**
     * Assigned from outside after construction. While it is null, taps still reach
     * selectionManager, but no position is reported.
     */
    public CategorySelectListener itemClickListener;
    /**
     * When true, every tap is ignored, so neither the store link nor any selection runs.
     */
    public final boolean locked;
    public final List<ModelLanguage> languages;
    public final LanguageItemClickHandler selectionManager;

    /**
     * The list is stored as given, not copied, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    public LanguageAdapter(Context context, List<ModelLanguage> languages, boolean locked, String source) {
        super(context);
        this.languages = languages;
        this.locked = locked;
        this.selectionManager = new LanguageItemClickHandler(context, source);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.row_courses, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        ModelLanguage language = this.languages.get(position);
        viewHolder.setItemContent(language);
        // The listener is reattached on every bind, so a recycled row always acts on the language
        // now bound to it.
        viewHolder.itemView.setOnClickListener(view -> viewHolder.onItemClick(language, view));
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final RowCoursesBinding binding;

        public LanguageViewHolder(RowCoursesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onItemClick(ModelLanguage language, View view) {
            if (!locked) {
                if (selectionManager != null) {
                    // Any tapped language other than 4 opens the store page and returns, skipping
                    // both selection and the listener.
                    if (4 != language.getLanguageId()) {
                        Context context = LanguageAdapter.this.context;
                        // FLAG_ACTIVITY_NEW_TASK is added because the adapter's context need not
                        // be an activity.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_play_store_ph) + "&launch=true")).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    }
                    selectionManager.onLanguageSelected(language.getLanguageId());
                }
                // Reached only for language id 4. getAdapterPosition can return -1
                // (RecyclerView.NO_POSITION) while the row is being removed.
                if (itemClickListener != null) {
                    itemClickListener.onCategorySelected(getAdapterPosition());
                }
            }
        }

        public void setItemContent(ModelLanguage language) {
            String newTag;
            // TextUtils.isEmpty treats null and "" alike, so both hide the tag label.
            if (TextUtils.isEmpty(language.getTag())) {
                this.binding.textTag.setVisibility(View.GONE);
            } else {
                this.binding.textTag.setVisibility(View.VISIBLE);
                TextView textView = this.binding.textTag;
                // The comparison ignores case, so "comming soon" also shows as "Coming Soon". Any
                // other tag is shown unchanged.
                if (language.getTag().equalsIgnoreCase("Comming Soon")) {
                    newTag = "Coming Soon";
                } else {
                    newTag = language.getTag();
                }
                textView.setText(newTag);
            }
            // Marking the name view selected lets it scroll its text if the layout gives it
            // marquee ellipsizing.
            this.binding.textName.setSelected(true);
            // A null or empty name is written as "", which clears any text left from a previously
            // bound language.
            this.binding.textName.setText(!TextUtils.isEmpty(language.getName()) ? language.getName() : "");
            loadImage(language.getIcon(), this.binding.layoutIcon.imageIcon, this.binding.layoutIcon.viewLoading);
            // Only languages being learned show progress. The others use INVISIBLE rather than
            // GONE, so the block keeps its layout space.
            if (language.isLearning()) {
                this.binding.layoutProgress.setVisibility(View.VISIBLE);
                int progress = language.getProgress();
                // Exactly 100 shows "Completed". Any other value fills the label_completed format;
                // for example, 45 is passed in as 45.
                this.binding.textProgress.setText(progress == 100 ? "Completed" : String.format(context.getString(R.string.label_completed), progress));
                this.binding.progressBar.setProgress(progress);
            } else {
                this.binding.layoutProgress.setVisibility(View.INVISIBLE);
            }
            // The gradient object takes priority over the flat colours, and its top colour also
            // tints the progress strip.
            if (language.getBackgroundGradient() != null) {
                // Color.parseColor expects a colour string such as #RRGGBB and throws
                // IllegalArgumentException for anything it cannot parse.
                this.binding.layoutProgress.setBackgroundColor(Color.parseColor(language.getBackgroundGradient().getTopcolor()));
                this.binding.layoutBackground.setBackground(DrawableUtils.createGradient(language.getBackgroundGradient().getTopcolor(), language.getBackgroundGradient().getBottomcolor()));
            } else if (!TextUtils.isEmpty(language.getTopcolor())) {
                this.binding.layoutProgress.setBackgroundColor(Color.parseColor(language.getTopcolor()));
                this.binding.layoutBackground.setBackground(DrawableUtils.createGradient(language.getTopcolor(), language.getBottomcolor()));
            }
        }
    }
}
