/*
 * TextWatcher for CodeHighlighterEditText that records the changed range in onTextChanged.
 * afterTextChanged then gives every tab in that range a TabWidthSpan. When highlightOnChange is
 * set, it also marks the editor modified and reschedules its updateRunnable after updateDelay. The
 * pending callback is removed first, so a burst of edits runs one update, updateDelay after the
 * last edit.
 */
package app.editor.highlight;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;

import com.torlania.java.components.common.views.codehighlighter.CodeHighlighterEditText;

public class HighlightWatcher implements TextWatcher {
    public final CodeHighlighterEditText editText;
    /**
     * Offset and length of the text inserted by the latest change; onTextChanged writes them and
     * afterTextChanged reads them.
     */
    public int start;
    public int count;

    public HighlightWatcher(CodeHighlighterEditText editText) {
        this.editText = editText;

        start = 0;
        count = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The pending update is cancelled even when highlighting is off, so no stale update runs
        // after this edit.
        editText.updateHandler.removeCallbacks(editText.updateRunnable);
        int start = this.start;
        int count = this.count;
        // Give every tab character in the changed range a tab-width span
        if (editText.tabWidth >= 1 && editable.length() >= 1) {
            String text = editable.toString();
            // Pasting "a\tb" at offset 5 gives start 5, count 3 and end 8. The tab at 6 gets a
            // span, the search resumes at 7, and the next indexOf returns -1 or a value of at
            // least 8, which ends the loop.
            int end = count + start;
            while (true) {
                int index = text.indexOf("\t", start);
                if (index <= -1 || index >= end) {
                    break;
                }
                // Text typed at either edge does not join the tab's span.
                editable.setSpan(editText.new TabWidthSpan(), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Moving one past each found tab keeps indexOf from finding the same tab forever.
                start = index + 1;
            }
        }
        if (!editText.highlightOnChange) {
            return;
        }
        editText.modified = true;
        editText.updateHandler.postDelayed(editText.updateRunnable, editText.updateDelay);
    }
}
