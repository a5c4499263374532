/*
 * Lays out fill-in-the-blank code. setBlanks builds one wrapping row per content line, with a
 * monospace TextView for each stretch of code and a single-line CodeHighlighterEditText for each
 * %s. Blanks are numbered in reading order across all lines and paired with answers by that
 * number. The view watches every blank itself, so each keystroke re-runs isFilled for the
 * validation listener, and validate compares the trimmed text with the answers.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

import java.util.ArrayList;
import java.util.List;

import app.interaction.components.common.AnswerResult;

/**
 * Code with blanks: each %s of the content becomes a field, and the answer of blank i is the tap
 * option at answerList[i]. The validation listener hears whether every blank holds something.
 */
public class BlanksView extends LinearLayout implements TextWatcher {

    public final ArrayList<EditText> edtAnswerList = new ArrayList<>();
    public final List<String> answers = new ArrayList<>();
    public boolean editable = true;
    public boolean exactWidth = false;
    public ValidationListener validationListener;

    public BlanksView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExactWidth(boolean exactWidth) {
        this.exactWidth = exactWidth;
    }

    /**
     * editable and exactWidth are read only here, so they must be set before this call; blanks
     * built earlier keep their old settings. All previous views and answers are cleared first, so
     * the method can be called again.
     */
    public void setBlanks(String content, List<String> tapOptions, List<Integer> answerList, String language) {
        removeAllViews();
        edtAnswerList.clear();
        answers.clear();
        if (answerList != null) {
            for (Integer index : answerList) {
                // With tapOptions ["int","x","5"] and answerList [0,2], answers becomes
                // ["int","5"]. An index outside tapOptions throws.
                answers.add(tapOptions.get(index));
            }
        }
        for (String line : content.split("\n")) {
            FlexboxLayout row = new FlexboxLayout(getContext());
            row.setFlexWrap(FlexWrap.WRAP);
            // The limit -1 keeps trailing empty parts, so "x = %s" gives ["x = ", ""] and the
            // blank at the end of the line is still made. Each line gets one blank fewer than it
            // has parts.
            String[] parts = line.split("%s", -1);
            for (int i = 0; i < parts.length; i++) {
                if (!parts[i].isEmpty()) {
                    TextView code = new TextView(getContext());
                    code.setTypeface(Typeface.MONOSPACE);
                    code.setText(parts[i]);
                    row.addView(code);
                }
                if (i < parts.length - 1) {
                    CodeHighlighterEditText blank = new CodeHighlighterEditText(getContext());
                    blank.setLanguage(language);
                    blank.setSingleLine(true);
                    blank.setFocusable(editable);
                    blank.setFocusableInTouchMode(editable);
                    // The new blank's number is the current size of edtAnswerList. When there is
                    // no answer at that number, a length of 4 is used.
                    int answerLength = edtAnswerList.size() < answers.size() ? answers.get(edtAnswerList.size()).length() : 4;
                    // For the answer "5", exactWidth gives 1 em and otherwise max(1,3)+1 = 4 ems.
                    // For "count" the width is 6 ems either way.
                    blank.setMinEms(exactWidth ? answerLength : Math.max(answerLength, 3) + 1);
                    blank.addTextChangedListener(this);
                    edtAnswerList.add(blank);
                    row.addView(blank);
                }
            }
            addView(row);
        }
    }

    public void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
        // Reports the current state at once, so the listener starts with the right value.
        validationListener.onValidationChanged(isFilled());
    }

    public ArrayList<EditText> getEdtAnswerList() {
        return edtAnswerList;
    }

    /**
     * Gives true when there are no blanks at all; a blank holding only spaces counts as empty.
     */
    public boolean isFilled() {
        for (EditText blank : edtAnswerList) {
            if (blank.getText().toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * NOT_VALID while a blank is empty; otherwise CORRECT when every blank holds its answer,
     * ignoring surrounding spaces.
     */
    public AnswerResult validate() {
        if (!isFilled()) {
            return AnswerResult.NOT_VALID;
        }
        for (int i = 0; i < edtAnswerList.size(); i++) {
            // A blank with no matching answer counts as wrong. Both sides are trimmed, so " int "
            // matches "int".
            if (i >= answers.size() || !edtAnswerList.get(i).getText().toString().trim().equals(answers.get(i).trim())) {
                return AnswerResult.WRONG;
            }
        }
        return AnswerResult.CORRECT;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An edit in any one blank rechecks all of them.
        if (validationListener != null) {
            validationListener.onValidationChanged(isFilled());
        }
    }

    /**
     * Told whether the blanks can be checked.
     */
    public interface ValidationListener {

        void onValidationChanged(boolean valid);
    }
}
