/*
 * Movement method that tracks which HighlightSpan a finger is on, marking it pressed and selecting
 * its text while held. Moving off the span clears both, and on a lift or cancel the span is
 * released and the event passed on to LinkMovementMethod, which runs the span's click on a lift.
 * Every event is consumed.
 */
package app.info.view.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class HighlightClickHandler extends LinkMovementMethod {
  public HighlightSpan activeSpan;

  public final HighlightSpan findSpanAt(TextView textView, Spannable text, MotionEvent event) {
    // Find the offset in characters where the press occured.
    int x = (int) event.getX();
    int y = (int) event.getY();
    // Turns view coordinates into layout coordinates; a touch at x 130 with left padding 20 and
    // scroll 40 maps to x 150.
    x -= textView.getTotalPaddingLeft();
    y -= textView.getTotalPaddingTop();
    x += textView.getScrollX();
    y += textView.getScrollY();

    Layout layout = textView.getLayout();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);

    // Get a HighlightSpan (if any) at that offset.
    HighlightSpan[] spans = text.getSpans(offset, offset, HighlightSpan.class);
    // Only the first span found is used when several cover the offset.
    return spans.length > 0 ? spans[0] : null;
  }

  @Override
  public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
    int action = event.getAction();

    if (action == MotionEvent.ACTION_DOWN) {
      activeSpan = findSpanAt(textView, buffer, event);
      if (activeSpan != null) {
        activeSpan.pressed = true;
        Selection.setSelection(buffer, buffer.getSpanStart(activeSpan), buffer.getSpanEnd(activeSpan));
      }

    } else if (action == MotionEvent.ACTION_MOVE) {
      // When dragging, unpress if we move off the pressed span.
      HighlightSpan span = findSpanAt(textView, buffer, event);
      if (activeSpan != null && span != activeSpan) {
        activeSpan.pressed = false;
        activeSpan = null;
        Selection.removeSelection(buffer);
      }
    } else {
      // On a cancel or up event, call the span.
      if (activeSpan != null) {
        activeSpan.pressed = false;
        super.onTouchEvent(textView, buffer, event);
      }

      activeSpan = null;
      Selection.removeSelection(buffer);
    }

    // Returning true for all events keeps the whole gesture coming to this handler.
    return true;
  }
}
