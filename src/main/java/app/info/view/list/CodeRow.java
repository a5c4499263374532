/*
 * Mutable record of one code line with its visibility and highlight flags.
 */
package app.info.view.list;

public class CodeRow {
  public String code;
  public boolean visible, highlighted;

  public CodeRow(String code, boolean visible, boolean highlighted) {
    this.code = code;
    this.visible = visible;
    this.highlighted = highlighted;
  }
}
