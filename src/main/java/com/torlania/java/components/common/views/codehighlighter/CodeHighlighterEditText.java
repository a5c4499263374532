/*
 * An EditText that colours code by running four regex rules over its whole text and laying colour
 * spans on what they match. The constructor attaches a HighlightWatcher given this view. highlight
 * clears the old colours and applies RULES in list order. setLanguage stores the language and
 * recolours at once. updateRunnable simply calls highlight, so posting it on updateHandler
 * recolours on the main thread.
 */
package com.torlania.java.components.common.views.codehighlighter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.editor.highlight.HighlightWatcher;
import app.editor.highlight.SyntaxRule;

/**
 * A monospace code field that colours keywords, strings, numbers and comments of the language it
 * is given. Edits are coloured again after updateDelay ms, and tabs take tabWidth spaces.
 */
public class CodeHighlighterEditText extends AppCompatEditText {

    /**
     * Told the whole text after each edit.
     */
    public interface OnTextChangedListener {

        void onTextChanged(String text);
    }

    /**
     * The rule order is keyword, number, string, comment. In print("if 1") // 2, "if" and 1 are
     * first coloured as keyword and number, and then the string and comment spans are laid over
     * the same characters. The comment patterns run to the end of the line because . does not
     * match a newline.
     */
    public static final List<SyntaxRule> RULES = Arrays.asList(
            new SyntaxRule(Pattern.compile("\\b(abstract|boolean|break|case|catch|char|class|const|continue|def|default|do|double|elif|else|extends|final|finally|float|for|fun|function|if|implements|import|in|int|interface|let|long|new|null|package|private|protected|public|return|static|String|super|switch|this|throw|try|val|var|void|while)\\b"), 1, 0xFF0033B3),
            new SyntaxRule(Pattern.compile("\\b(\\d+(\\.\\d+)?)\\b"), 1, 0xFF1750EB),
            new SyntaxRule(Pattern.compile("(\"[^\"\\n]*\"|'[^'\\n]*')"), 1, 0xFF067D17),
            new SyntaxRule(Pattern.compile("(//.*|#.*)"), 1, 0xFF8C8C8C));

    /**
     * Bound to the main looper, so anything posted here, such as updateRunnable, runs on the UI
     * thread.
     */
    public final Handler updateHandler = new Handler(Looper.getMainLooper());
    public final Runnable updateRunnable = this::highlight;
    public int tabWidth = 4;
    public boolean highlightOnChange = true;
    public boolean modified = false;
    public int updateDelay = 300;
    public String language;

    public CodeHighlighterEditText(@NonNull Context context) {
        this(context, null);
    }

    public CodeHighlighterEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
        setHorizontallyScrolling(false);
        // Added in the constructor so the watcher sees every edit from the first one on.
        addTextChangedListener(new HighlightWatcher(this));
    }

    /**
     * The listener hears of every edit made from now on, setText included.
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        // Each call adds another watcher, and listeners added earlier keep being called. The
        // listener must be non-null, because afterTextChanged calls it without a check.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                listener.onTextChanged(editable.toString());
            }
        });
    }

    public void setLanguage(String language) {
        this.language = language;
        // RULES never read language, so the colours come out the same whatever language holds.
        highlight();
    }

    /**
     * Colours the whole text with the rules; a later match in the list wins over an earlier one.
     */
    public final void highlight() {
        // modified is reset before the null check, so it is cleared even when there is no text.
        modified = false;
        Editable text = getText();
        if (text == null) {
            return;
        }
        // Every ForegroundColorSpan is removed, including any added by other code; spans of other
        // types stay.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            text.removeSpan(span);
        }
        for (SyntaxRule rule : RULES) {
            Matcher matcher = rule.pattern.matcher(text);
            while (matcher.find()) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed at a span's edge out of that span until the
                // next highlight.
                text.setSpan(new ForegroundColorSpan(rule.color), matcher.start(rule.group), matcher.end(rule.group),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Draws a tab as tabWidth spaces.
     */
    public class TabWidthSpan extends ReplacementSpan {

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // A space 9 px wide with tabWidth 4 gives 36 px. tabWidth is read on each measure, so
            // a change shows at the next layout.
            return (int) (paint.measureText(" ") * tabWidth);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, @NonNull Paint paint) {
        }
    }
}
