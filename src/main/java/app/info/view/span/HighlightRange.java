/*
 * Holds highlight data with the start and end text offsets it covers; no bounds or order are
 * checked.
 */
package app.info.view.span;

import com.torlania.java.models.course.HighlightData;

public class HighlightRange {
  public int start;
  public int end;
  public HighlightData highlight;

  public HighlightRange(HighlightData highlight, int start, int end) {
    this.highlight = highlight;
    this.start = start;
    this.end = end;
  }
}
