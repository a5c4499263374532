/*
 * Named highlight modes, each carrying a label string that toString returns, e.g. TYPE_HTEXTMAIN
 * gives "HTEXTMAIN".
 */
package app.info.view.span;

public enum HighlightMode {
  TYPE_TXTLPOPUP("TXTLPOPUP"),
  TYPE_HTEXTCODE("HTEXTCODE"),
  TYPE_HTEXTMAIN("HTEXTMAIN"),
  TYPE_TXTLBROWSER("TXTLBROWSER");

  public final String label;

  HighlightMode(String label){
    this.label = label;
  }

  @Override
  public String toString() {
    return label;
  }
}
