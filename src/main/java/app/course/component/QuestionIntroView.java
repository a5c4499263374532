/*
 * Shows the questions of an upcoming exercise with a start button that reports completion to the
 * listener. initViews inflates the layout. bindQuestions then stores and checks the language and
 * list and adds each question to the question view, picking which field to show from the position
 * of its type in QuestionView.QuestionType.
 */
package app.course.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.torlania.java.components.interaction.common.views.QuestionView;
import com.torlania.java.models.course.QuestionData;

import cpp.programming.R;

import app.info.model.InfoComponent;

import java.util.List;

public class QuestionIntroView extends InfoComponent<List<QuestionData>> {

    public QuestionView questionView;
    public Button startButton;

    public QuestionIntroView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Clearing first keeps a repeated call from stacking layouts.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_ps_intro, this);
        questionView = findViewById(R.id.view_question);
        startButton = findViewById(R.id.button_start);
        startButton.setOnClickListener(this);
    }

    /**
     * Requires initViews to have run; an empty language or an empty view group throws. An empty
     * list adds nothing.
     */
    public void bindQuestions(@NonNull String language, @NonNull List<QuestionData> questions) {
        setLanguage(language);
        data = questions;
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        if (data == null) {
            throw new NullPointerException("ComponentData data not provided, can not all view");
        }
        if (data.size() > 0) {
            for (QuestionData questionData : data) {
                // Ordinals 0, 2 and 3 pass the data text, 1 the URL and 4 the info text; any other
                // ordinal adds nothing.
                switch (QuestionView.QuestionType.fromLabel(questionData.getQuestionType()).ordinal()) {
                    case 0:
                    case 2:
                    case 3:
                        questionView.addQuestion(questionData.getData(), questionData.getQuestionType(), getLanguage());
                        break;
                    case 1:
                        questionView.addQuestion(questionData.getUrl(), questionData.getQuestionType(), getLanguage());
                        break;
                    case 4:
                        questionView.addQuestion(questionData.getInfoText(), questionData.getQuestionType(), getLanguage());
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the start button reports completion; other clicks just reach the base class.
        if (v == startButton) {
            if (infoEventListener != null) {
                infoEventListener.onFinished();
            }
        }
    }
}
