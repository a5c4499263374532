/*
 * Shows course languages as rows, each with its name, a Glide-loaded icon and a gradient
 * background. A shimmer placeholder covers each icon while it loads, and ShimmerImageListener
 * takes it away when the load finishes, whether it succeeds or fails. Rows at 100% progress are
 * drawn faded. A row tap goes to CourseViewHolder, which reads the tapped language and casts the
 * listener to ProfileActivity.
 */
package profile.certificates;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlania.java.models.language.ModelLanguage;
import com.torlania.java.modules.settings.profile.ProfileActivity;

import cpp.programming.R;

import app.common.GlideApp;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.DrawableUtils;
import app.databinding.RowCoursesProfileBinding;

import java.util.List;

public class CourseLanguageAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ModelLanguage> languages;
    public final OnCourseClickListener listener;

    public CourseLanguageAdapter(Context context, List<ModelLanguage> languages, OnCourseClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        ModelLanguage language = languages.get(position);
        holder.binding.textLanguageName.setText(language.getName());
        loadImage(language.getIcon(), holder.binding.imageIcon, holder.binding.shimmerLayout);

        // Only exactly 100 counts as complete and fades the row to 40% opacity. Any other value is
        // shown fully opaque. Both branches set alpha because row views are recycled.
        if (language.getProgress() == 100) {
            holder.binding.layoutCourse.setAlpha(0.4f);
        } else {
            holder.binding.layoutCourse.setAlpha(1f);
        }

        // A gradient object takes priority. Otherwise the flat topcolor and bottomcolor fields are
        // used when topcolor is non-empty. With neither present, no background is set here.
        if (language.getBackgroundGradient()!=null){
            holder.binding.viewBackground.setBackground(DrawableUtils.createGradient(
                    language.getBackgroundGradient().getTopcolor(),
                    language.getBackgroundGradient().getBottomcolor()));
        }else if (!TextUtils.isEmpty(language.getTopcolor())){
            holder.binding.viewBackground.setBackground(DrawableUtils.createGradient(
                    language.getTopcolor(),
                    language.getBottomcolor()));
        }

        holder.binding.layoutCourse.setOnClickListener(view ->  holder.onCourseClick(view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        RowCoursesProfileBinding courseRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_courses_profile, viewGroup, false);
        return new CourseViewHolder(courseRowBinding);
    }

    private void loadImage(String url, ImageView imageView, ShimmerFrameLayout shimmerLayout) {
        // An empty or null URL, or a null context, skips the request and leaves the image view and
        // shimmer as they are.
        if (!TextUtils.isEmpty(url) && context != null) {
            ShimmerImageListener listener = new ShimmerImageListener(this, imageView, shimmerLayout);
            // The icon is decoded as a bitmap with the launcher icon as placeholder. AUTOMATIC
            // lets Glide choose which form of the image to keep in its disk cache, and the
            // listener handles the shimmer when the request ends.
            GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .placeholder(R.mipmap.ic_launcher)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(listener)
                    .into(imageView);
        }
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public final RowCoursesProfileBinding binding;

        public CourseViewHolder(@NonNull RowCoursesProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onCourseClick(View view) {
            if (listener != null) {
                // The position is read at tap time rather than reused from bind time.
                ModelLanguage language = languages.get(getAdapterPosition());
                ProfileActivity activity = (ProfileActivity) listener;
            }
        }
    }

    public interface OnCourseClickListener {
    }
}
