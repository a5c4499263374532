package com.torlania.java.components.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The console box under a piece of code: shows a program's output in light monospace text on a
 * dark ground.
 */
public class OutputView extends AppCompatTextView {

    public OutputView(@NonNull Context context) {
        this(context, null);
    }

    public OutputView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
        setBackgroundColor(0xFF263238);
        setTextColor(0xFFECEFF1);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
    }

    public void showOutput(String output) {
        setText(output);
    }
}
