/*
 * Collects the subtopic's screens that have content into pages and shows them one at a time in
 * layoutPageContainer. The button moves to the next page through an exit animation whose listener
 * carries on; after the last page it switches to the unlock page, and once that page is shown it
 * opens the pro screen. The animating and isAnimating flags block taps during a change, and
 * isLastPageShown decides what a tap means; this class only reads those three flags and never sets
 * them.
 */
package com.torlania.java.modules.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.course.component.CodeIncrementComponent;
import app.course.component.CodeOutputComponent;
import app.course.component.InfoContentView;
import app.course.quiz.CoursePreviewAnimationListener;
import app.course.quiz.PreviewAnimationListener;
import app.data.realm.CourseRepository;
import app.databinding.ActivityCoursePreviewLearnBinding;
import app.info.model.InfoContentType;
import cpp.programming.R;
import io.realm.Realm;

/**
 * Lets a learner without pro look through the lesson screens of a locked subtopic (extras
 * language, title and key), each shown whole and read-only. After the last one a page offers to
 * unlock everything, which opens the pro screen.
 */
public class CoursePreviewActivity extends BaseActivity {

    public ActivityCoursePreviewLearnBinding binding;
    public String language;
    public final List<ModelScreensContent> pages = new ArrayList<>();
    /**
     * Index into pages of the page on screen; onClick only moves it forward.
     */
    public int currentIndex = 0;
    public boolean animating = false;
    public boolean entering = false;
    public boolean isAnimating = false;
    public boolean isPageChanging = false;
    public boolean isLastPageShown = false;

    public static Intent getStartIntent(Context context, String language, String title, String key) {
        return new Intent(context, CoursePreviewActivity.class)
                .putExtra("language", language).putExtra("title", title).putExtra("key", key);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_course_preview_learn);
        language = getIntent().getStringExtra("language");
        ((TextView) findViewById(R.id.textPreviewTitle)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.buttonPreviewNext).setOnClickListener(this);
        ModelSubtopic subtopic = new CourseRepository(Realm.getDefaultConfiguration())
                .findSubtopic(getIntent().getStringExtra("key"));
        // Only screens with at least one info item are kept, which lets showCurrentContent read
        // item 0 without a check.
        if (subtopic != null && subtopic.getModelScreensContent() != null) {
            for (ModelScreensContent screen : subtopic.getModelScreensContent()) {
                if (screen.getInfoContentData() != null && !screen.getInfoContentData().isEmpty()) {
                    pages.add(screen);
                }
            }
        }
        // A subtopic with no usable screens goes straight to the unlock page.
        if (pages.isEmpty()) {
            showLastPage();
        } else {
            showCurrentContent();
        }
    }

    /**
     * Picks the page's component by its first info type, as the player does: code with output,
     * incremental code, or InfoContentView for the others.
     */
    public void showCurrentContent() {
        // Cleared first so the container holds just one page, which is child 0, the view the exit
        // animations act on.
        binding.layoutPageContainer.removeAllViews();
        InfoContentData first = pages.get(currentIndex).getInfoContentData().get(0);
        // Only the first item decides the component; the code components get just that item, while
        // InfoContentView gets the whole screen.
        switch (InfoContentType.fromLabel(first.getType())) {
            case TYPE_CODEOUTPUT:
                CodeOutputComponent output = new CodeOutputComponent(this);
                output.showOutput(language, first);
                binding.layoutPageContainer.addView(output);
                break;
            case TYPE_CODEINCR:
                CodeIncrementComponent code = new CodeIncrementComponent(this);
                code.showCode(language, first);
                binding.layoutPageContainer.addView(code);
                break;
            default:
                InfoContentView page = new InfoContentView(this);
                page.bottomHidden = true;
                page.bindData(language, pages.get(currentIndex));
                binding.layoutPageContainer.addView(page);
                break;
        }
    }

    public final void showLastPage() {
        ((Button) findViewById(R.id.buttonPreviewNext)).setText(R.string.unlock_everything);
        // Nothing is on screen to animate out, as when there were no pages, so the listener's end
        // step runs at once with a null animation.
        if (binding.layoutPageContainer.getChildCount() == 0) {
            new PreviewAnimationListener(this).onAnimationEnd(null);
            return;
        }
        // Marks that a page change is running before the exit animation starts.
        isPageChanging = true;
        Animation exit = AnimationUtils.loadAnimation(this, R.anim.exit);
        exit.setAnimationListener(new PreviewAnimationListener(this));
        binding.layoutPageContainer.getChildAt(0).startAnimation(exit);
    }

    @Override
    public void onClick(View v) {
        // After the unlock page, a tap opens the pro screen, tagged with this screen and the
        // language, and leaves the preview.
        if (isLastPageShown) {
            openProScreen("CoursePreview", language);
            finish();
        } else if (!animating && !isAnimating) {
            // With three pages, taps at index 0 and 1 move to 1 and 2, and a tap at 2 shows the
            // unlock page; the index moves before the old page's exit animation starts.
            if (currentIndex < pages.size() - 1) {
                currentIndex++;
                Animation exit = AnimationUtils.loadAnimation(this, R.anim.exit);
                exit.setAnimationListener(new CoursePreviewAnimationListener(this));
                binding.layoutPageContainer.getChildAt(0).startAnimation(exit);
            } else {
                showLastPage();
            }
        }
    }

    @Override
    public void releaseResources() {
    }
}
