/*
 * Runs a multiple-choice question in single-select or multi-select form. bindData adds each
 * question part and sets the instruction text by type. It then wraps every option string in an
 * OptionItem indexed by its position and installs an adapter, using a two-column grid for image
 * options and a list otherwise. Selection changes arrive through onStateChanged, which toggles the
 * check button. The check click grades single-select against answerIndex and other types against
 * multiAnswer, and wrongAttemptCount, kept across clicks, decides when the correct options are
 * revealed.
 */
package app.interaction.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.components.interaction.common.views.MCQAnswerView;
import com.torlania.java.components.interaction.common.views.MCQOptionView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import cpp.programming.R;

import app.interaction.components.common.OptionItem;
import app.interaction.components.common.BaseInteractionView;
import app.interaction.components.common.InteractionType;
import app.interaction.components.common.adapter.McqOptionAdapter;
import app.interaction.components.common.adapter.OptionSelectionHost.OptionSelectionListener;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * This view control all type of MCQ interaction.
 */
public class McqInteractionView extends BaseInteractionView<InteractionContentData> implements OptionSelectionListener {

    public QuestionView questionView;
    public MCQAnswerView answerView;
    public Button checkButton;
    public TextView explanationView;
    /**
     * Counts wrong multi-select submissions over this view's life. bindData does not reset it, and
     * once it passes one the correct options are revealed on each check.
     */
    public int wrongAttemptCount = 0;

    public McqInteractionView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_mcquestoin_answer, this);
        questionView = findViewById(R.id.question_view);
        answerView = findViewById(R.id.mcq_answer_view);
        checkButton = findViewById(R.id.btn_check_result);
        explanationView = findViewById(R.id.text_option_explanation);
        checkButton.setOnClickListener(this);
    }

    public void bindData(@NonNull String language, @NonNull InteractionContentData data) {
        setLanguage(language);
        this.data = data;

        if (TextUtils.isEmpty(getLanguage()))
            throw new IllegalStateException("Missing data, Language is not provided");

        if (getChildCount() == 0)
            throw new NullPointerException("No child view added in view group");

        if (data == null)
            throw new NullPointerException("ComponentData data not provided, can not all view");

        for (int i = 0 ; i < data.getQuestionData().size(); i++)
        {
            QuestionData questionData = data.getQuestionData().get(i);
            // Null question entries are skipped rather than failing the bind.
            if (questionData != null)
                questionView.addQuestion(questionData.getInfoText(), questionData.getQuestionType(), getLanguage());
        }


        if (data != null && data.getType() != null) {
            // Only the single-select type gets the pick-one prompt; any other non-null type gets
            // the one-or-more prompt.
            if (data.getType().equals(InteractionType.TYPE_MCQSS.value))
                explanationView.setText(getContext().getString(R.string.select_correct_Answer));
            else
                explanationView.setText(getContext().getString(R.string.select_one_or_more_Answer));
        }

        // In review mode the adapter receives null instead of this view as its selection listener.
        McqInteractionView selectionListener = bottomHidden ? null : this;
        if (data != null) {
            ArrayList<OptionItem> optionItems = new ArrayList<>();
            int index = 0;
            for (String option : data.getOption()) {
                // The index is the option's position in data.getOption(), the same numbering used
                // by answerIndex and multiAnswer.
                optionItems.add(new OptionItem(option, index, false, true, false));
                index++;
            }
            // Image options are laid out in a two-column grid.
            if (data.getOptionType().equals(MCQOptionView.OptionType.IMAGE.value))
                answerView.setLayoutManager(new GridLayoutManager(answerView.getContext(), 2));
            else
                answerView.setLayoutManager(new LinearLayoutManager(answerView.getContext()));
            // The adapter is kept on answerView as well as installed, because onClick later reads
            // its options and items to reveal answers.
            answerView.setAdapter(answerView.adapter = new McqOptionAdapter(data, optionItems, selectionListener));
            answerView.adapter.notifyDataSetChanged();
        }

        if (bottomHidden)
            checkButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // With nothing selected the click is ignored, so no listener call is made and no attempt
        // is counted.
        if (answerView.getSelectedAnswer().isEmpty())
            return;
        if (data == null || data.getType() == null)
        {
            if (answerView.getSelectedAnswer().get(0).equals(data.getOption().get(data.getAnswerIndex()))) {
                if (listener != null)
                    listener.onCorrectAnswer(data.getCorrectExplanation());
            } else {
                if (listener != null)
                    listener.onWrongAnswer(data.getIncorrectExplanation());
            }
        }
        else if (data.getType().equals(InteractionType.TYPE_MCQSS.value)) {
            // The first selected answer is compared by text with the option at answerIndex, not by
            // its position.
            if (answerView.getSelectedAnswer().get(0).equals(data.getOption().get(data.getAnswerIndex()))) {
                if (listener != null)
                    listener.onCorrectAnswer(data.getCorrectExplanation());
            } else {
                if (listener != null)
                    listener.onWrongAnswer(data.getIncorrectExplanation());
            }
        }
        else {
            // Each multiAnswer index is mapped to its option text; for example, indices [2, 0]
            // with options [a, b, c] give [c, a].
            List<String> answerList = new ArrayList<String>();
            for (Integer optionIndex : data.getMultiAnswer())
                answerList.add(data.getOption().get(optionIndex));

            boolean isEqual = false;
            List<String> selected = new ArrayList<>(answerView.getSelectedAnswer());
            // The lists must match in length and element by element in order. For example,
            // expected [c, a] against selected [a, c] is graded wrong.
            if (answerList.size() == selected.size()) {
                isEqual = true;
                for (int i = 0; i < answerList.size(); i++) {
                    if (!answerList.get(i).equals(selected.get(i))) {
                        isEqual = false;
                        break;
                    }
                }
            }

            if (isEqual) {

                if (listener != null)
                    listener.onCorrectAnswer(data.getCorrectExplanation());

            } else
            {
                wrongAttemptCount++;

                if (listener != null)
                    listener.onWrongAnswer(data.getIncorrectExplanation());
            }
            // From the second wrong multi-select attempt on, each item is flagged correct when its
            // index appears in multiAnswer and is marked revealed. Because the count is never
            // lowered, this also runs after a later correct answer.
            if(wrongAttemptCount>1)
            {
                // Reveal which options belong to the correct answer.
                RealmList<Integer> multiAnswer = data.getMultiAnswer();
                McqOptionAdapter adapter = answerView.adapter;
                for (int i = 0; i < adapter.options.size(); i++) {
                    adapter.items.get(i).correct = multiAnswer.contains(adapter.options.get(i).index);
                    adapter.items.get(i).revealed = true;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStateChanged(OptionItem item) {
        // Check is enabled while at least one option is selected.
        setInteractionEnabled(!answerView.getSelectedAnswer().isEmpty());
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
    }
}
