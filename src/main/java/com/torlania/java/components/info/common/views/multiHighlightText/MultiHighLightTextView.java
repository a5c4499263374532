/*
 * Builds a spannable copy of the text and lays one clickable span over the first occurrence of
 * each highlight's key title, then shows the copy with a HighlightClickHandler as its movement
 * method. Whether a span is a link is settled when the span is built, while the listener field is
 * read only at tap time.
 */
package com.torlania.java.components.info.common.views.multiHighlightText;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.torlania.java.models.course.HighlightData;

import java.util.List;

import app.info.view.span.HighlightClickHandler;
import app.info.view.span.HighlightSpan;

/**
 * Lesson text whose key terms are tappable: each highlight's keyTitle, where it occurs in the
 * text, opens the highlight, or its link when the highlight's data is a web address.
 */
public class MultiHighLightTextView extends AppCompatTextView {

    public OnMultiHighLightEventListener listener;

    public MultiHighLightTextView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMultiHighLightEventListener(OnMultiHighLightEventListener listener) {
        this.listener = listener;
    }

    public void setHighlightText(String text, List<HighlightData> highlights) {
        // Null text becomes an empty string, so every non-empty key title is simply not found and
        // skipped.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (highlights != null) {
            for (HighlightData highlight : highlights) {
                if (highlight == null || highlight.getKeyTitle() == null || highlight.getKeyTitle().isEmpty()) {
                    continue;
                }
                // indexOf finds only the first occurrence: in "int a; int b" only the "int" at 0
                // becomes tappable. A title can also match inside a longer word, e.g. "in" inside
                // "int".
                int start = spannable.toString().indexOf(highlight.getKeyTitle());
                if (start < 0) {
                    continue;
                }
                boolean link = URLUtil.isNetworkUrl(highlight.getData());
                spannable.setSpan(new HighlightSpan(0xFF1565C0, 0xFF0D47A1, link) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Taps are ignored while no listener is set, and a listener set after
                        // setHighlightText still receives them.
                        if (listener == null) {
                            return;
                        }
                        if (link) {
                            listener.onLinkClick(highlight.getData());
                        } else {
                            listener.onHighlightClick(highlight);
                        }
                    }
                }, start, start + highlight.getKeyTitle().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(new HighlightClickHandler());
    }

    /**
     * Told when a key term or a link in the text is tapped.
     */
    public interface OnMultiHighLightEventListener {

        void onHighlightClick(HighlightData highlight);

        void onLinkClick(String url);
    }
}
