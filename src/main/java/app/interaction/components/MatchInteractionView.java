/*
 * Runs a match-the-following question. initViews inflates the layout and wires the check button.
 * bindData then fills the question, gives the match view both option lists and the parsed answer
 * pairs, and inflates one tagged, clickable row per option into each column. The match view
 * reports validity through its validation listener, and the check click asks it whether the
 * pairing is correct.
 */
package app.interaction.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.components.interaction.common.views.MatchView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;

import cpp.programming.R;

import app.interaction.components.common.BaseInteractionView;

import io.realm.RealmList;

import java.util.ArrayList;

/**
 * This view control interaction with match the options.
 */
public class MatchInteractionView extends BaseInteractionView<InteractionContentData> {
    public QuestionView questionView;
    public MatchView matchView;
    public Button checkButton;

    public MatchInteractionView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Clearing the children first lets initViews run again without stacking a second copy of
        // the layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_match_the_following, this);
        questionView = findViewById(R.id.view_question);
        matchView = findViewById(R.id.view_match_options);
        // The match view drives the check button's enabled state through setInteractionEnabled, so
        // the button follows whatever selection state the match view reports.
        matchView.setValidationListener(this::setInteractionEnabled);
        checkButton = findViewById(R.id.button_result);
        checkButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String language, @NonNull InteractionContentData data) {
        setLanguage(language);
        this.data = data;

        if (TextUtils.isEmpty(getLanguage()))
            throw new IllegalStateException("Missing data, Language is not provided");

        // This guards against binding before initViews has inflated the layout and assigned
        // questionView and matchView.
        if (getChildCount() == 0)
            throw new NullPointerException("No child view added in view group");

        if (data == null)
            throw new NullPointerException("ComponentData data not provided, can not all view");

        questionView.addQuestion(data.getQuestionText(), data.getType(), getLanguage());
        RealmList<String> lhs = data.getLhs();
        RealmList<String> rhs = data.getRhs();
        RealmList<String> answerPairs = data.getAnswerPairs();
        matchView.lhsOptions = lhs;
        matchView.rhsOptions = rhs;
        // Each answer pair is stored as "lhsIndex,rhsIndex".
        for (String answerPair : answerPairs) {
            // For example, "0,2" yields the pair (0, 2). Entries without a comma are skipped, and
            // a non-numeric part throws NumberFormatException.
            String[] indices = answerPair.split(",");
            if (indices.length > 1)
                matchView.answerPairs.add(new Pair<>(Integer.parseInt(indices[0]), Integer.parseInt(indices[1])));
        }
        matchView.lhsViews = new ArrayList<>();
        for (int i = 0; i < lhs.size(); i++) {
            View optionView = LayoutInflater.from(matchView.getContext()).inflate(R.layout.comp_child_text_option, matchView.lhsContainer, false);
            ((TextView) optionView.findViewById(R.id.text_option)).setText(lhs.get(i));
            // The tag carries the row's position within its column, the same numbering the parsed
            // answer pairs use.
            optionView.setTag(i);
            optionView.setOnClickListener(matchView.lhsClickListener);
            matchView.lhsContainer.addView(optionView, matchView.optionLayoutParams);
            matchView.lhsViews.add(optionView);
        }
        matchView.rhsViews = new ArrayList<>();
        for (int i = 0; i < rhs.size(); i++) {
            View optionView = LayoutInflater.from(matchView.getContext()).inflate(R.layout.comp_child_text_option, matchView.rhsContainer, false);
            ((TextView) optionView.findViewById(R.id.text_option)).setText(rhs.get(i));
            optionView.setTag(i);
            optionView.setOnClickListener(matchView.rhsClickListener);
            matchView.rhsContainer.addView(optionView, matchView.optionLayoutParams);
            matchView.rhsViews.add(optionView);
        }


        // In review mode the check button is removed and matching is disabled, so the view becomes
        // a read-only display.
        if (bottomHidden) {
            checkButton.setVisibility(View.GONE);
            matchView.setInteractionEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Grading happens only for the check button, and only while a listener is attached; other
        // clicks reach only the base handler.
        if (v.getId() == R.id.button_result && listener != null) {
            if (matchView.isCorrect())
                listener.onCorrectAnswer(data.getCorrectExplanation());
            else
                listener.onWrongAnswer(data.getIncorrectExplanation());
        }

    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
    }
}
