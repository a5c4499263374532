/*
 * Fill-in-the-blank question whose answer is run rather than graded: the learner types into the
 * blanks, and the run button locks them and shows an output built from the answer text with the
 * first blank's entry put in. The continue button then hands control to the listener. With the
 * bottom hidden the blanks are read-only and the buttons are removed.
 */
package app.interaction.components;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.components.interaction.common.views.BlanksView;
import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.InteractionContentData;

import cpp.programming.R;

import app.interaction.components.common.BaseInteractionView;

import java.util.ArrayList;

public class FillBlankRunView extends BaseInteractionView<InteractionContentData> {
  public QuestionView questionView;
  public BlanksView blanksView;
  public Button runButton, continueButton;
  public OutputView outputView;
  public FrameLayout bottomContainer;

  public FillBlankRunView(Context context) {
    super(context);
  }

  @Override
  public void initViews() {
    removeAllViews();
    LayoutInflater.from(getContext()).inflate(R.layout.comp_view_fill_in_blank_run, this);
    questionView = findViewById(R.id.view_question);
    blanksView = findViewById(R.id.view_blanks);
    outputView = findViewById(R.id.view_output);
    bottomContainer = findViewById(R.id.view_bottom);
    runButton = findViewById(R.id.button_run);
    runButton.setOnClickListener(this);
    continueButton = findViewById(R.id.button_continue);
    continueButton.setOnClickListener(this);
  }

  /**
   * initViews must run first, or the child-count check throws; language and data are stored before
   * being checked.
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
    blanksView.setEditable(!bottomHidden);
    blanksView.setBlanks(this.data.getContent(), this.data.getTapOption(), this.data.getAnswerList(), getLanguage());
    // Validation results switch the run button on or off.
    blanksView.setValidationListener(this::setInteractionEnabled);
    if (bottomHidden) {
      bottomContainer.setVisibility(GONE);
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.button_run) {
      ArrayList<EditText> listText = blanksView.getEdtAnswerList();
      // Removing key listeners and focus freezes every blank, so the shown output matches what was
      // run.
      for (EditText item : listText) {
        item.setOnKeyListener(null);
        item.setFocusable(false);
      }
      // Run is swapped for continue, so the output is produced only once.
      runButton.setVisibility(GONE);
      continueButton.setVisibility(VISIBLE);
      outputView.setVisibility(VISIBLE);
      // Every "%s" in the answer text becomes the first blank's text, so "Hello %s" with "World"
      // gives "Hello World"; the cast needs that field to be a CodeHighlighterEditText and the
      // list to be non-empty.
      String answer = data.getAnswerText().replace("%s", ((CodeHighlighterEditText) listText.get(0)).getText().toString());
      outputView.showOutput(answer);
    } else if (view.getId() == R.id.button_continue) {
      if (listener != null) {
        listener.onContinue();
      }
    }
  }

  @Override
  public void setInteractionEnabled(boolean enable) {
    runButton.setEnabled(enable);
  }
}
