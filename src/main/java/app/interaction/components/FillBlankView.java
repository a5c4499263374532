/*
 * Plain fill-in-the-blank question: the learner types into the blanks, and the result button
 * validates them and reports the correct or incorrect explanation to the listener. The blanks
 * view's validation callback switches the button on and off, and with the bottom hidden the blanks
 * are read-only and the button is removed.
 */
package app.interaction.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torlania.java.components.interaction.common.views.BlanksView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;

import cpp.programming.R;

import app.interaction.components.common.AnswerResult;
import app.interaction.components.common.BaseInteractionView;

public class FillBlankView extends BaseInteractionView<InteractionContentData> {
  public QuestionView questionView;
  public BlanksView blanksView;
  public Button resultButton;

  public FillBlankView(Context context) {
    super(context);
  }

  @Override
  public void initViews() {
    removeAllViews();
    LayoutInflater.from(getContext()).inflate(R.layout.comp_view_fill_in_blank, this);
    questionView = findViewById(R.id.view_question);
    blanksView = findViewById(R.id.view_blanks);
    resultButton = findViewById(R.id.button_result);
    resultButton.setOnClickListener(this);
  }

  /**
   * initViews must have run, or the child-count check throws; language and data are stored before
   * they are checked.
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
    // Blanks stay editable only while the bottom area, and with it the result button, is shown.
    blanksView.setEditable(!bottomHidden);
    blanksView.setBlanks(this.data.getContent(), this.data.getTapOption(), this.data.getAnswerList(), getLanguage());
    blanksView.setValidationListener(this::setInteractionEnabled);
    if (bottomHidden) {
      resultButton.setVisibility(GONE);
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.button_result) {
      AnswerResult answerResult = blanksView.validate();
      // A NOT_VALID result reports nothing; any other result that is not CORRECT is reported as
      // wrong.
      if (answerResult != AnswerResult.NOT_VALID) {
        if (answerResult == AnswerResult.CORRECT) {
          // The listener is optional; with none set, a result is computed but goes nowhere.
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

  @Override
  public void setInteractionEnabled(boolean enable) {
    resultButton.setEnabled(enable);
  }
}
