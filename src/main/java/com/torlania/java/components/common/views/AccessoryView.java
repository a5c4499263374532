package com.torlania.java.components.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A scrolling bar of keys that are hard to reach on a phone keyboard. A tap on a key hands its text
 * to the listener; the tab key hands "TAB".
 */
public class AccessoryView extends HorizontalScrollView {

    /**
     * Told the text of each key tapped.
     */
    public interface AccessoryListener {

        void insertText(String text);
    }

    public static final String[] KEYS = {"TAB", "{", "}", "(", ")", "[", "]", ";", "\"", "'", "=", "<", ">", "+", "-",
            "*", "/", "%", "&", "|", "!", ":", ",", ".", "#"};

    public AccessoryListener listener;

    public AccessoryView(@NonNull Context context) {
        this(context, null);
    }

    public AccessoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#37474F"));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (String key : KEYS) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.insertText(key);
                }
            });
            row.addView(button);
        }
        addView(row);
    }

    public void setInterface(AccessoryListener listener) {
        this.listener = listener;
    }
}
