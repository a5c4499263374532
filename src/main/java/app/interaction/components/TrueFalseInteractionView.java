/*
 * Runs a two-choice question such as true or false. This bindData overload takes no language, so
 * setLanguage must already have been called. It adds the question parts, puts the first two
 * options on the left and right views, and sizes them after layout. Tapping an option stores 0 or
 * 1 in selectedIndex, styles that side filled and the other bordered, and enables the result
 * button. Tapping the result button compares selectedIndex with answerIndex and notifies the
 * listener. In review mode every click past the base handler is ignored.
 */
package app.interaction.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.QuestionData;

import cpp.programming.R;

import app.interaction.components.common.BaseInteractionView;

import io.realm.RealmList;

/**
 * This view control True false interaction.
 */
public class TrueFalseInteractionView extends BaseInteractionView<InteractionContentData> {

    public QuestionView questionView;
    public View optionsContainer;
    public TextView leftOption;
    public TextView rightOption;
    public Button resultButton;

    /**
     * A value of -1 means nothing is chosen; otherwise 0 stands for the left option and 1 for the
     * right, matching positions in the option list.
     */
    public int selectedIndex = -1;

    public TrueFalseInteractionView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_true_false, this);
        questionView = findViewById(R.id.view_question);
        optionsContainer = findViewById(R.id.view_options);
        leftOption = findViewById(R.id.text_option_left);
        rightOption = findViewById(R.id.text_option_right);
        resultButton = findViewById(R.id.button_result);
        leftOption.setOnClickListener(this);
        rightOption.setOnClickListener(this);
        resultButton.setOnClickListener(this);
    }

    public void bindData(@NonNull InteractionContentData data) {
        this.data = data;

        // The language is never set here, so a missing earlier setLanguage call makes this throw.
        if (TextUtils.isEmpty(getLanguage()))
            throw new IllegalStateException("Missing data, Language is not provided");

        if (getChildCount() == 0)
            throw new NullPointerException("No child view added in view group");

        if (data == null)
            throw new NullPointerException("ComponentData data not provided, can not all view");

        // Null or empty question data adds no question text but does not stop the bind.
        if (data.getQuestionData() != null && data.getQuestionData().size() > 0) {
            for (QuestionData questionData : data.getQuestionData()) {
                questionView.addQuestion(questionData.getInfoText(), questionData.getQuestionType(), getLanguage());
            }
        }

        RealmList<String> options = data.getOption();
        // With fewer than two options the container is hidden, so no answer can be chosen.
        if (options == null || options.size() < 2) {
            optionsContainer.setVisibility(View.GONE);
        } else {
            // Only the first two options are shown; any further entries are ignored.
            leftOption.setText(options.get(0));
            leftOption.setTag(0);
            rightOption.setText(options.get(1));
            rightOption.setTag(1);

            // Once measured, size the options relative to their width.
            post(() ->
            {
                // The measured width is zero if layout has not happened yet, and then heights stay
                // as laid out. For example, a width of 240 px gives a height of 200 px for both
                // options.
                int measuredWidth = leftOption.getMeasuredWidth();
                if (measuredWidth != 0) {
                    int height = (int) (measuredWidth / 1.2f);
                    leftOption.setHeight(height);
                    rightOption.setHeight(height);
                }
            });
        }

        if (bottomHidden) {
            resultButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // In review mode the options and the result button do nothing beyond the base click
        // handling.
        if (bottomHidden) {
            return;
        }

        if (v == resultButton) {
            // Pressing the result button before choosing an option does nothing.
            if (selectedIndex != -1) {
                if (selectedIndex == data.getAnswerIndex()) {
                    if (listener != null) {
                        listener.onCorrectAnswer(data.getCorrectExplanation());
                    }
                } else {
                    if (listener != null) {
                        listener.onWrongAnswer(data.getIncorrectExplanation());
                    }
                }
            }
        } else if (v == leftOption) {
            // Each choice restyles both sides so only the picked option appears filled. Repeated
            // taps on the same side just reapply the same state.
            setInteractionEnabled(true);
            selectedIndex = 0;
            leftOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_filled);
            leftOption.setTextColor(Color.WHITE);
            rightOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_border);
            rightOption.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextSelectedDN));
        } else if (v == rightOption) {
            setInteractionEnabled(true);
            selectedIndex = 1;
            rightOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_filled);
            rightOption.setTextColor(Color.WHITE);
            leftOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_border);
            leftOption.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextSelectedDN));
        }
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        resultButton.setEnabled(enabled);
    }
}
