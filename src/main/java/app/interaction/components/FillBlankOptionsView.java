/*
 * Fill-in-the-blank question where the learner taps option chips instead of typing. bindData
 * builds the question, read-only blanks and one chip per tap option; a tap on the chip whose text
 * matches the expected option for the current blank animates it into that blank, and
 * OptionAnimationListener then fills the blank, removes the chip and advances answerIndex. Wrong
 * taps flash a red border. The result button validates the blanks and reports the correct or
 * incorrect explanation to the listener.
 */
package app.interaction.components;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.components.interaction.common.views.BlanksView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;
import com.google.android.flexbox.FlexboxLayout;

import cpp.programming.R;

import app.interaction.components.common.AnswerResult;
import app.interaction.components.common.BaseInteractionView;

import java.util.ArrayList;
import java.util.Arrays;

public class FillBlankOptionsView extends BaseInteractionView<InteractionContentData> {
  /**
   * Blank fields keyed by their position, filled from the blanks view by the task posted in
   * bindData.
   */
  public final SparseArray<EditText> answerFields = new SparseArray<>();
  public QuestionView questionView;
  public BlanksView blanksView;
  public Button resultButton;
  public FlexboxLayout optionsLayout;
  /**
   * Position of the blank to fill next; moved forward by OptionAnimationListener when an option's
   * animation ends.
   */
  public int answerIndex = 0;

  public FillBlankOptionsView(Context context) {
    super(context);
  }

  @Override
  public void initViews() {
    removeAllViews();
    LayoutInflater.from(getContext()).inflate(R.layout.comp_view_fill_in_blank_options, this);
    questionView = findViewById(R.id.view_question);
    blanksView = findViewById(R.id.view_blanks);
    resultButton = findViewById(R.id.button_result);
    optionsLayout = findViewById(R.id.view_options);
    resultButton.setOnClickListener(this);
  }

  public final void moveOptionToAnswer(View option, TextView textView) {
    // The chip stops taking taps at once, so it cannot be sent again while it moves.
    option.setClickable(false);
    option.setFocusable(false);

    int[] startPos = new int[2];
    textView.getLocationOnScreen(startPos);
    Log.w("Current Position", Arrays.toString(startPos));

    // Relies on the posted task in bindData having already filled answerFields for this index.
    EditText editText = answerFields.get(answerIndex);

    int[] endPos = new int[2];
    editText.getLocationOnScreen(endPos);
    Log.w("Move Position", Arrays.toString(endPos));

    // The option moves by the screen offset from option to blank. A start at (100, 800) and a
    // blank at (300, 200) move it by (200, -600).
    textView.animate()
        .translationX(endPos[0] - startPos[0])
        .translationY(endPos[1] - startPos[1])
        .alpha(0.2f)
        .setDuration(500)
        .setListener(new OptionAnimationListener(this, textView, editText, option));
  }

  /**
   * initViews must have run first, or the child-count check throws; language and data are stored
   * before the checks run.
   */
  public void bindData(@NonNull String language, @NonNull InteractionContentData data) {
    setLanguage(language);
    this.data = data;
    if (TextUtils.isEmpty(getLanguage())) {
      throw new IllegalStateException("Missing data, Language is not provided");
    }
    if (getChildCount() == 0) {
      throw new NullPointerException("No child view added in view group");
    }
    if (this.data == null) {
      throw new NullPointerException("ComponentData data not provided, can not all view");
    }
    questionView.addQuestion(this.data.getQuestionText(), this.data.getType(), getLanguage());
    blanksView.setEditable(false);
    blanksView.setExactWidth(true);
    blanksView.setBlanks(this.data.getContent(), this.data.getTapOption(), this.data.getAnswerList(), getLanguage());

    for (String option : this.data.getTapOption()) {
      View optionView = LayoutInflater.from(getContext()).inflate(R.layout.comp_child_text_option, optionsLayout, false);
      TextView textOption = optionView.findViewById(R.id.text_option);
      textOption.setText(option);
      optionView.setOnClickListener(view -> {
        // Taps do nothing while the bottom area is hidden, or once answerIndex reaches the number
        // of answers.
        if (!isBottomHidden()) {
          TextView clickedOption = view.findViewById(R.id.text_option);
          String clickedOptionString = clickedOption.getText().toString();
          if (this.data != null && this.data.getAnswerList() != null && answerIndex < this.data.getAnswerList().size()) {
            // The answer list holds indexes into the tap options: with options [int, char, float]
            // and answers [1, 0], the first blank expects "char"; matching ignores case.
            Integer expectedAnswerIndex = this.data.getAnswerList().get(answerIndex);
            if (clickedOptionString.equalsIgnoreCase(this.data.getTapOption().get(expectedAnswerIndex))) {
              moveOptionToAnswer(optionView, clickedOption);
            } else {
              showWrongAnswer(optionView);
            }
          }
        }
      });
      optionsLayout.addView(optionView);
    }

    // The blanks view's validation result switches the result button on or off.
    blanksView.setValidationListener(this::setInteractionEnabled);

    // Collected in a posted task, so answerFields stays empty until it runs.
    blanksView.post(() -> {
      ArrayList<EditText> hiddenEditTextList = blanksView.getEdtAnswerList();
      for (int index = 0; index < hiddenEditTextList.size(); index++) {
        answerFields.put(index, hiddenEditTextList.get(index));
      }
    });

    if (bottomHidden) {
      resultButton.setVisibility(GONE);
    }
  }

  /**
   * Marks a wrong chip with a red border and restores the normal border 2000 ms later.
   */
  public final void showWrongAnswer(View option) {
    View textOption = option.findViewById(R.id.text_option);
    textOption.setBackgroundResource(R.drawable.drawable_txt_option_bg_red_border);
    new Handler().postDelayed(() -> textOption
        .setBackgroundResource(R.drawable.drawable_txt_option_bg_border), 2000);
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.button_result) {
      AnswerResult answerResult = blanksView.validate();
      // NOT_VALID reports nothing; any other result counts as wrong unless it is CORRECT.
      if (answerResult != AnswerResult.NOT_VALID) {
        if (answerResult == AnswerResult.CORRECT) {
          if (listener != null) {
            listener.onCorrectAnswer(data.getCorrectExplanation());
          }
        } else {
          if (listener != null) {
            listener.onWrongAnswer(data.getIncorrectExplanation());
          }
        }
      }
    }
  }

  /**
   * Only the result button is toggled; option chips stay tappable.
   */
  @Override
  public void setInteractionEnabled(boolean enable) {
    resultButton.setEnabled(enable);
  }


}
