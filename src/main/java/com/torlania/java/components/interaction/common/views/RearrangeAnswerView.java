/*
 * Shows a rearrange question's options as a vertical list that the user reorders by dragging.
 * setData wraps each option in an ArrangeItem and installs a new RearrangeAdapter, and it attaches
 * drag handling only when given a listener. Each drag step goes through moveItem, which swaps two
 * entries of the adapter's list, and getReArrangedAnswer returns that list. setData must run
 * before either method, since adapter is null until then.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlania.java.models.course.InteractionContentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.interaction.components.common.ArrangeItem;
import app.interaction.components.common.adapter.RearrangeAdapter;
import app.interaction.components.common.listener.InteractionEnabledListener;

/**
 * The options of a rearrange question, dragged up and down into order. The first move makes the
 * answer checkable. Without a listener the list is read-only.
 */
public class RearrangeAnswerView extends RecyclerView {

    public RearrangeAdapter adapter;
    public InteractionEnabledListener listener;

    public RearrangeAnswerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setData(InteractionContentData data, InteractionEnabledListener listener) {
        this.listener = listener;
        List<ArrangeItem> options = new ArrayList<>();
        for (String option : data.getOption()) {
            options.add(new ArrangeItem(option));
        }
        setAdapter(adapter = new RearrangeAdapter(options));
        if (listener != null) {
            listener.setInteractionEnabled(false);
            // Drag works only up or down. The swipe directions are 0, so onSwiped never fires and
            // can stay empty.
            new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder from, @NonNull ViewHolder to) {
                    moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                    // Returning true tells ItemTouchHelper that the move was applied.
                    return true;
                }

                @Override
                public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
                }
            }).attachToRecyclerView(this);
        }
    }

    public void moveItem(int from, int to) {
        // This is a swap, not a shift: moveItem(0, 2) on [A, B, C] gives [C, B, A].
        Collections.swap(adapter.items, from, to);
        adapter.notifyItemMoved(from, to);
        // Needs a non-null listener. In this class it is called only from the drag callback, which
        // is attached only when a listener was given.
        listener.setInteractionEnabled(true);
    }

    public List<ArrangeItem> getReArrangedAnswer() {
        // Returns the adapter's own list rather than a new one, so later moves keep changing what
        // the caller holds.
        return adapter.items;
    }
}
