/*
 * Shows a code listing one part at a time and then its run output. showCode splits the code into
 * one CodeRow per line, marks the lines named by the first code part as visible and highlighted,
 * and installs an adapter. Each press of the result button advances currentPart through
 * CodeIncrementView.showCodePart. When the last part is reached, the button's label becomes the
 * run action. Pressing it then reveals the output and the continue button, which reports
 * completion to the info event listener. initViews, called from the ComponentView constructor,
 * must have inflated the layout before showCode runs.
 */
package app.course.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlania.java.components.common.views.OutputView;
import com.torlania.java.components.info.common.views.codeIncrement.CodeIncrementView;
import com.torlania.java.models.course.InfoContentData;

import cpp.programming.R;

import app.info.model.InfoComponent;
import app.info.view.list.CodeIncrementAdapter;
import app.info.view.list.CodeRow;
import app.info.view.list.CodeRowListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CodeIncrementComponent extends InfoComponent<InfoContentData> {

    public OutputView outputView;
    public CodeRowListener codeIncrement;
    public CodeIncrementView codeIncrementView;

    /**
     * Index into getCodeParts() of the part shown last; it starts at 0 because showCode reveals
     * part 0 itself.
     */
    public int currentPart = 0;
    public Button resultButton;
    public Button continueButton;
    public ScrollView scrollContainer;

    public CodeIncrementComponent(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Clearing first keeps repeated calls from stacking a second inflated layout on the first.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.comp_view_code_increment, this);
        codeIncrementView = findViewById(R.id.code_increment);
        outputView = findViewById(R.id.output_view);
        scrollContainer = findViewById(R.id.scroll_container);
        continueButton = findViewById(R.id.button_continue);
        resultButton = findViewById(R.id.button_next);
        continueButton.setOnClickListener(this);
        resultButton.setOnClickListener(this);
    }

    public void showCode(@NonNull String language, @NonNull InfoContentData data) {
        setLanguage(language);
        setData(data);
        if (TextUtils.isEmpty(getLanguage())) {
            throw new IllegalStateException("Missing data, Language is not provided");
        }
        // Zero children means the layout was never inflated, so every view field from initViews
        // would be null.
        if (getChildCount() == 0) {
            throw new NullPointerException("No child view added in view group");
        }
        if (getData() == null) {
            throw new NullPointerException("ComponentData data not provided, can not all view");
        }
        if (getData().getCode() != null) {
            codeIncrement = codeIncrementView;
            codeIncrementView.setLanguage(getLanguage());
            InfoContentData codeData = getData();
            if (codeData != null) {
                codeIncrementView.data = codeData;
                // String.split drops trailing empty strings, so "a\nb\n" gives two rows, not
                // three.
                List<String> lines = new ArrayList<>(Arrays.asList(codeData.getCode().split("\n")));
                codeIncrementView.setLayoutManager(new LinearLayoutManager(codeIncrementView.getContext()));
                codeIncrementView.codeRows = new ArrayList<>();
                for (int i = 0; i < lines.size(); i++) {
                    codeIncrementView.codeRows.add(new CodeRow(lines.get(i), false, false));
                }
                // The first code part lists the line indexes that are shown from the start
                if (codeData.getCodeParts() != null && codeData.getCodeParts().size() > 0) {
                    // A first part of "0,2" makes rows 0 and 2 visible and highlighted. parseInt
                    // does not trim, so " 2" throws NumberFormatException, and an index past the
                    // last line throws IndexOutOfBoundsException.
                    String firstPart = codeData.getCodeParts().get(0);
                    if (firstPart != null) {
                        for (String lineIndex : firstPart.split(",")) {
                            codeIncrementView.codeRows.get(Integer.parseInt(lineIndex)).visible = true;
                            codeIncrementView.codeRows.get(Integer.parseInt(lineIndex)).highlighted = true;
                        }
                    }
                }
                codeData.getCodeParts();
                // The adapter is built only after the rows are filled, so it starts out showing
                // just the first part's lines.
                codeIncrementView.setAdapter(codeIncrementView.adapter = new CodeIncrementAdapter(codeIncrementView.codeRows, codeIncrementView.getLanguage()));
            }
        }
        FrameLayout bottom = findViewById(R.id.view_bottom);
        // With the bottom bar hidden there is no button to press, so the next part is shown at
        // once. With three parts and currentPart 0, part 1 is shown and the label stays unchanged.
        if (isBottomHidden()) {
            bottom.setVisibility(GONE);
            // Requiring size - 1 > currentPart keeps the pre-incremented index inside the parts
            // list.
            if (getData().getCodeParts() != null && getData().getCodeParts().size() - 1 > currentPart) {
                ((CodeIncrementView) codeIncrement).showCodePart(++currentPart);
                if (getData().getCodeParts().size() - 1 == currentPart) {
                    resultButton.setText(R.string.action_run);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // super.onClick only updates the click timestamp; its one-second check returns from the
        // superclass method alone, so this method still handles every click.
        super.onClick(view);
        if (view == continueButton) {
            // Disabling the button means repeated taps cannot call onFinished a second time.
            continueButton.setEnabled(false);
            if (getInfoEventListener() != null) {
                getInfoEventListener().onFinished();
            }
        } else if (view == resultButton) {
            if (getData() == null) {
                return;
            }
            // The button's current label selects the mode: only the run label shows the output,
            // and any other label advances to the next part.
            if (resultButton.getText().toString().equals(getResources().getString(R.string.action_run))) {
                outputView.setVisibility(VISIBLE);
                outputView.showOutput(getData().getOutput());
                continueButton.setVisibility(VISIBLE);
                resultButton.setVisibility(GONE);
                // Clearing the label means a later comparison no longer matches the run string.
                resultButton.setText("");
                // Posting defers the scroll until after the next layout pass, so the bottom
                // includes the output that was just made visible.
                scrollContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollContainer.smoothScrollTo(0, scrollContainer.getBottom());
                    }
                });
            } else {
                // With three parts, the first press shows part 1, the second shows part 2 and sets
                // the run label, and the third press runs.
                if (getData().getCodeParts() != null && getData().getCodeParts().size() - 1 > currentPart) {
                    ((CodeIncrementView) codeIncrement).showCodePart(++currentPart);
                    if (getData().getCodeParts().size() - 1 == currentPart) {
                        resultButton.setText(R.string.action_run);
                    }
                }
            }
        }
    }
}
