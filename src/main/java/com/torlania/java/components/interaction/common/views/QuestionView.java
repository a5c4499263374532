/*
 * Builds the question area of an interaction as a vertical stack of blocks. Each addQuestion call
 * turns the block's type label into a QuestionType with fromLabel, creates the view that type
 * needs from the given content, and appends it at full width below the blocks added before. The
 * language argument is used only by code blocks.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import app.common.GlideApp;

/**
 * The question part of an interaction: its blocks one under the other, each shown by its type
 * (text, image, code, output or a hint); an unknown type shows as text.
 */
public class QuestionView extends LinearLayout {

    public QuestionView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical, so each added block goes below the previous one in call order.
        setOrientation(VERTICAL);
    }

    public void addQuestion(String content, String questionType, String language) {
        View block;
        switch (QuestionType.fromLabel(questionType)) {
            case TYPE_IMAGE:
                ImageView image = new ImageView(getContext());
                // Lets the image keep its proportions when it is stretched to the full width set
                // in addView.
                image.setAdjustViewBounds(true);
                GlideApp.with(getContext()).load(content).into(image);
                block = image;
                break;
            case TYPE_CODE:
                CodeHighlighterEditText code = new CodeHighlighterEditText(getContext());
                code.setText(content);
                code.setLanguage(language);
                // Not focusable, so the code view shows the code without taking focus when tapped.
                code.setFocusable(false);
                block = code;
                break;
            case TYPE_OUTPUT:
                OutputView output = new OutputView(getContext());
                output.showOutput(content);
                block = output;
                break;
            default:
                TextView text = new TextView(getContext());
                text.setText(content);
                // Only the exact label INFO gets the smaller size. For example, "INFO" gives 14,
                // while "info", "TEXT" or null give 17. The null check keeps equals from being
                // called on null.
                text.setTextSize(questionType != null && questionType.equals(QuestionType.TYPE_INFO.label) ? 14 : 17);
                text.setTextColor(0xFF212121);
                block = text;
                break;
        }
        addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Kinds of question block. The hosts switch on the ordinals: 1 takes a URL, 4 the info text,
     * the others the data.
     */
    public enum QuestionType {
        TYPE_TEXT("TEXT"),
        TYPE_IMAGE("IMAGE"),
        TYPE_CODE("CODE"),
        TYPE_OUTPUT("OUTPUT"),
        TYPE_INFO("INFO"),
        TYPE_NONE("NONE");

        public final String label;

        QuestionType(String label) {
            this.label = label;
        }

        /**
         * Case-sensitive linear search over the constants. A null or unknown label matches none
         * and gets TYPE_NONE, so callers never receive null and the switch in addQuestion falls to
         * its default branch.
         */
        public static QuestionType fromLabel(String label) {
            for (QuestionType type : values()) {
                if (type.label.equals(label)) {
                    return type;
                }
            }
            return TYPE_NONE;
        }
    }
}
