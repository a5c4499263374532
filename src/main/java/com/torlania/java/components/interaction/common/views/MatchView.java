/*
 * A two-column matching exercise, with the left and right containers given equal width.
 * lhsClickListener and rhsClickListener expect the tapped view's tag to be its Integer index. A
 * left tap selects that index, and a right tap then pairs it and drops any earlier pair that used
 * the same right option, so pairs stay one-to-one. refresh recolours both columns from matches and
 * informs the validation listener. lhsViews and rhsViews must be filled before any tap or refresh.
 */
package com.torlania.java.components.interaction.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

/**
 * Two columns of options, matched by tapping a left option and then a right one. Matched pairs
 * share a colour; the validation listener hears whether every left option is matched.
 */
public class MatchView extends LinearLayout {

    public static final int[] PAIR_COLORS = {0xFFBBDEFB, 0xFFC8E6C9, 0xFFFFE0B2, 0xFFE1BEE7, 0xFFFFF9C4, 0xFFB2EBF2};

    public RealmList<String> lhsOptions;
    public RealmList<String> rhsOptions;
    public final List<Pair<Integer, Integer>> answerPairs = new ArrayList<>();
    public ArrayList<View> lhsViews;
    public ArrayList<View> rhsViews;
    public final LinearLayout lhsContainer;
    public final LinearLayout rhsContainer;
    public final LayoutParams optionLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    /**
     * Left index to right index of each match made.
     */
    public final SparseIntArray matches = new SparseIntArray();
    /**
     * -1 means no left option is selected.
     */
    public int selectedLhs = -1;
    public boolean interactionEnabled = true;
    public BlanksView.ValidationListener validationListener;
    public final View.OnClickListener lhsClickListener = view -> {
        if (interactionEnabled) {
            selectedLhs = (Integer) view.getTag();
            refresh();
        }
    };
    public final View.OnClickListener rhsClickListener = view -> {
        if (interactionEnabled && selectedLhs != -1) {
            int rhs = (Integer) view.getTag();
            // Given matches {0→2}, selecting left 1 and tapping right 2 removes 0→2 and puts 1→2.
            // put also replaces the right option the selected left held before.
            int previous = matches.indexOfValue(rhs);
            if (previous >= 0) {
                matches.removeAt(previous);
            }
            matches.put(selectedLhs, rhs);
            selectedLhs = -1;
            refresh();
        }
    };

    public MatchView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        lhsContainer = new LinearLayout(context);
        lhsContainer.setOrientation(VERTICAL);
        rhsContainer = new LinearLayout(context);
        rhsContainer.setOrientation(VERTICAL);
        // These margins are in pixels, not dp.
        optionLayoutParams.setMargins(8, 8, 8, 8);
        addView(lhsContainer, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(rhsContainer, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setValidationListener(BlanksView.ValidationListener validationListener) {
        // The listener hears nothing until the next refresh.
        this.validationListener = validationListener;
    }

    public void setInteractionEnabled(boolean enabled) {
        // The colours are not redrawn, and any current selection is kept.
        interactionEnabled = enabled;
    }

    /**
     * Whether every answer pair has been matched, and nothing else.
     */
    public boolean isCorrect() {
        // Checking sizes first makes any extra match fail the check.
        if (matches.size() != answerPairs.size()) {
            return false;
        }
        for (Pair<Integer, Integer> pair : answerPairs) {
            // An unmatched left gives -1, which never equals a valid right index.
            if (matches.get(pair.first, -1) != pair.second) {
                return false;
            }
        }
        return true;
    }

    public final void refresh() {
        for (int i = 0; i < lhsViews.size(); i++) {
            int match = matches.indexOfKey(i);
            // A left option is coloured by its own index modulo 6, so lefts 1 and 7 share a
            // colour. A match takes precedence over the selection colour.
            lhsViews.get(i).setBackgroundColor(match >= 0 ? PAIR_COLORS[i % PAIR_COLORS.length]
                    : i == selectedLhs ? 0xFF90CAF9 : 0xFFFFFFFF);
        }
        for (int i = 0; i < rhsViews.size(); i++) {
            int match = matches.indexOfValue(i);
            // A right option takes the colour of the left it is paired with, so both ends of a
            // pair show the same colour.
            rhsViews.get(i).setBackgroundColor(match >= 0 ? PAIR_COLORS[matches.keyAt(match) % PAIR_COLORS.length] : 0xFFFFFFFF);
        }
        if (validationListener != null) {
            // Valid means at least one left option exists and every left option is matched;
            // whether the matches are correct is not checked here.
            validationListener.onValidationChanged(lhsViews.size() > 0 && matches.size() == lhsViews.size());
        }
    }
}
