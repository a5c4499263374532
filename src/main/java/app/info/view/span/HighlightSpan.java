/*
 * Clickable text span whose colour switches between normal and pressed by its pressed flag, with a
 * transparent background and optional underline; subclasses supply the click action.
 */
package app.info.view.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class HighlightSpan extends ClickableSpan {
  public final int normalColor;
  public final int pressedColor;
  public final boolean underlined;
  /**
   * Set by the touch handler; takes effect on the span's next redraw.
   */
  public boolean pressed;

  public HighlightSpan(int normalColor, int pressedColor, boolean underlined) {
    this.normalColor = normalColor;
    this.pressedColor = pressedColor;
    this.underlined = underlined;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(pressed ? pressedColor : normalColor);
    ds.bgColor = Color.TRANSPARENT;
    ds.setUnderlineText(underlined);
  }
}
