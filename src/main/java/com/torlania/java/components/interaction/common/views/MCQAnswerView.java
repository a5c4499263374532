/*
 * Collects the answer from the McqOptionAdapter's items: the text of each item flagged selected,
 * in the adapter's item order.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.interaction.components.common.OptionItem;
import app.interaction.components.common.adapter.McqOptionAdapter;

/**
 * The options of an MCQ; the answer is the text of each selected option, in option order.
 */
public class MCQAnswerView extends RecyclerView {

    public McqOptionAdapter adapter;

    public MCQAnswerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<String> getSelectedAnswer() {
        List<String> selected = new ArrayList<>();
        // Without an adapter the result is an empty list, not null.
        if (adapter != null) {
            for (OptionItem item : adapter.items) {
                if (item.selected) {
                    selected.add(item.text);
                }
            }
        }
        return selected;
    }
}
