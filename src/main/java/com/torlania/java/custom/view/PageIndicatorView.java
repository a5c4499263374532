package com.torlania.java.custom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.course.quiz.CourseLearnFragment;
import app.util.PrefsStore;
import cpp.programming.R;

/**
 * The page bar of the subtopic player: one bar per page, dark up to the furthest page reached, and
 * the share and narration (mic) buttons. A tap on a reached page goes back to it; share opens the
 * share sheet for result 201; the mic turns narration on or off.
 */
public class PageIndicatorView extends LinearLayout implements View.OnClickListener {

    public final LinearLayout barsLayout;
    public final ImageView shareButton;
    public final ImageView micButton;
    public OnIndicatorEventListener listener;
    public int pageCount = 0;
    public int currentPage = 0;
    public int maxPage = 0;

    public PageIndicatorView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Pages can be revisited unless the player turns that off, as it does in a quiz.
        setClickable(true);
        barsLayout = new LinearLayout(context);
        addView(barsLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int size = getResources().getDimensionPixelSize(R.dimen.dimen_40);
        shareButton = new ImageView(context);
        shareButton.setImageResource(R.drawable.ic_share);
        shareButton.setContentDescription("Share");
        shareButton.setOnClickListener(this);
        addView(shareButton, new LayoutParams(size, size));
        micButton = new ImageView(context);
        micButton.setContentDescription("Narration");
        micButton.setOnClickListener(this);
        addView(micButton, new LayoutParams(size, size));
    }

    public void setOnIndicatorEventListener(OnIndicatorEventListener listener) {
        this.listener = listener;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        barsLayout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            View bar = new View(getContext());
            bar.setTag(i);
            bar.setOnClickListener(this);
            LayoutParams params = new LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.dimen_06), 1);
            params.setMargins(2, 0, 2, 0);
            barsLayout.addView(bar, params);
        }
        updateBars();
    }

    public void setCurrentPage(int currentPage, int maxPage) {
        this.currentPage = currentPage;
        this.maxPage = maxPage;
        updateBars();
    }

    public void setShareVisibility(int visibility) {
        shareButton.setVisibility(visibility);
    }

    public void setMicEnabled(boolean enabled) {
        micButton.setImageResource(enabled ? R.drawable.ic_mic_on : R.drawable.ic_mic_off);
    }

    public final void updateBars() {
        for (int i = 0; i < barsLayout.getChildCount(); i++) {
            barsLayout.getChildAt(i).setBackgroundResource(i <= maxPage
                    ? R.drawable.drawable_page_indicator_selected : R.drawable.drawable_page_indicator_normal);
        }
    }

    @Override
    public void onClick(View v) {
        if (!(listener instanceof CourseLearnFragment)) {
            return;
        }
        CourseLearnFragment fragment = (CourseLearnFragment) listener;
        if (v == micButton) {
            boolean enabled = !PrefsStore.isTtsEnabled();
            PrefsStore.setTtsEnabled(enabled);
            setMicEnabled(enabled);
        } else if (v == shareButton) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getContext().getString(R.string.app_name) + " "
                    + getContext().getString(R.string.url_play_store_ph));
            fragment.startActivityForResult(Intent.createChooser(intent, null), 201);
        } else if (isClickable() && v.getTag() instanceof Integer) {
            // A page up to the furthest one reached opens again, with the enter animation.
            int page = (Integer) v.getTag();
            if (page <= maxPage && page != currentPage && !fragment.animating) {
                fragment.currentIndex = page - 1;
                fragment.entering = true;
                fragment.startSubtopic();
            }
        }
    }

    /**
     * The screen that the indicator's buttons act on.
     */
    public interface OnIndicatorEventListener {
    }
}
