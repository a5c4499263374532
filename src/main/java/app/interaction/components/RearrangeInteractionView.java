/*
 * Runs a question where options must be put in order. bindData adds each question part and hands
 * the content data to the rearrange view, passing this view as the enablement listener unless in
 * review mode. On the check click, the current order is compared position by position with the
 * option texts that multiAnswer lists, and the listener hears correct or wrong. Every item is then
 * marked and revealed. multiAnswer gives, for each target position, the index of the option that
 * belongs there.
 */
package app.interaction.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.components.interaction.common.views.RearrangeAnswerView;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import cpp.programming.R;

import app.interaction.components.common.BaseInteractionView;
import app.interaction.components.common.ArrangeItem;
import app.interaction.components.common.listener.InteractionEnabledListener;
import app.interaction.components.common.adapter.RearrangeAdapter;

import io.realm.RealmList;

import java.util.List;

/**
 * This view control interaction for rearranging the options
 */

public class RearrangeInteractionView extends BaseInteractionView<InteractionContentData> implements InteractionEnabledListener {

    public QuestionView questionView;

    public Button checkButton;

    public RearrangeAnswerView rearrangeView;

    public RearrangeInteractionView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_mcq_rearrange, this);
        questionView = findViewById(R.id.question_view);
        rearrangeView = findViewById(R.id.rearrange_answer_view);
        checkButton = findViewById(R.id.btn_check_result);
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

        List<QuestionData> questionDataList = data.getQuestionData();
        for (QuestionData questionData : questionDataList) {
            questionView.addQuestion(questionData.getInfoText(), questionData.getQuestionType(), getLanguage());
        }
        // Passing null in review mode withholds this view as the listener that would enable the
        // check button.
        rearrangeView.setData(data, bottomHidden ? null : this);
        if (bottomHidden)
            checkButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        List<ArrangeItem> selectedAnswerList = rearrangeView.getReArrangedAnswer();
        boolean isCorrect = true;

        // Every position is checked without stopping early. For example, options [x, y, z] with
        // multiAnswer [2, 0, 1] expect the order z, x, y.
        for (int i = 0; i < selectedAnswerList.size(); i++) {
            if (!data.getOption().get(data.getMultiAnswer().get(i)).equals(selectedAnswerList.get(i).text))
                isCorrect = false;
        }


        if (isCorrect) {
            if (listener != null)
                listener.onCorrectAnswer(data.getCorrectExplanation());
        } else {
            if (listener != null)
                listener.onWrongAnswer(data.getIncorrectExplanation());
        }

        // Mark each arranged item by whether it sits at its expected position.
        RealmList<Integer> multiAnswer = data.getMultiAnswer();
        RearrangeAdapter adapter = rearrangeView.adapter;
        // Items are revealed after every check, whether the answer was right or wrong.
        for (int i = 0; i < adapter.options.size(); i++) {
            String text = adapter.items.get(i).text;
            int originalIndex = 0;
            // Finds where the displayed item's text sits in adapter.options. With duplicate texts
            // the last match wins, and with no match the position stays 0.
            for (int j = 0; j < adapter.options.size(); j++) {
                if (text.equals(adapter.options.get(j).text))
                    originalIndex = j;
            }
            // Item i is correct when that position equals multiAnswer at i. If adapter.options
            // holds x, y, z, then z shown first is found at 2, multiAnswer[0] is 2, and z is
            // marked correct.
            adapter.items.get(i).correct = originalIndex == multiAnswer.get(i);
            adapter.items.get(i).revealed = true;
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void setInteractionEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
    }
}
