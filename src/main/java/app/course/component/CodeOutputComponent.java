/*
 * Shows a code snippet with optional explanatory text and reveals its output on demand. initViews
 * inflates the layout and routes both buttons to onClick. showOutput stores the language and data,
 * checks them, and fills the text view and the highlighting code editor, then hides the bottom bar
 * if requested. The result button reveals the output and the continue button and hides itself. The
 * continue button then reports completion to the info event listener.
 */
package app.course.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;
import com.torlania.java.models.course.InfoContentData;

import cpp.programming.R;

import app.info.model.InfoComponent;

public class CodeOutputComponent extends InfoComponent<InfoContentData> {

    public CodeHighlighterEditText codeEditor;
    public TextView contentText;
    public OutputView outputView;
    public Button continueButton;
    public Button resultButton;

    public CodeOutputComponent(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_code_output, this);
        codeEditor = findViewById(R.id.text_code);
        contentText = findViewById(R.id.text_output);
        outputView = findViewById(R.id.output_view);
        continueButton = findViewById(R.id.button_continue);
        resultButton = findViewById(R.id.button_result);
        continueButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
    }

    public void showOutput(@NonNull String language, @NonNull InfoContentData data) {
        setLanguage(language);
        setData(data);
        // The checks run after the setters, so they test the stored values rather than the raw
        // arguments.
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        // Zero children means initViews did not inflate the layout, so the view fields below would
        // be null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        if (getData() == null) {
            throw new NullPointerException("ComponentData data not provided, can not all view");
        }
        // Empty or null content leaves the text view at whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(getData().getContent())) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(getData().getContent());
        }
        // A null code leaves the editor with its layout's default text and no language set.
        if (getData().getCode() != null) {
            codeEditor.setText(getData().getCode());
            codeEditor.setLanguage(getLanguage());
        }
        FrameLayout bottom = findViewById(R.id.view_bottom);
        if (isBottomHidden()) {
            bottom.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == continueButton) {
            if (getInfoEventListener() != null) {
                getInfoEventListener().onFinished();
            }
        } else if (view == resultButton) {
            // getData() is not re-checked here, so this path relies on showOutput having stored
            // data first.
            outputView.setVisibility(VISIBLE);
            outputView.showOutput(getData().getOutput());
            continueButton.setVisibility(VISIBLE);
            resultButton.setVisibility(GONE);
        }
    }
}
