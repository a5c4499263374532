/*
 * Enumerates the kinds of content an info page can hold, each tied to a label string that
 * fromLabel maps back to a constant and toString returns.
 */
package app.info.model;

/**
 * App info page component type enums
 */

public enum InfoContentType {
  TYPE_HTEXTHEADER("HTEXTHEADER"),
  TYPE_GIF("GIF"),
  TYPE_IMG("IMG"),
  TYPE_CODE("CODE"),
  TYPE_OUTPUT("OUTPUT"),
  TYPE_MULTIHIGHLIGHTTEXT("MULTIHIGHLIGHTTEXT"),
  TYPE_TXTPBULLETS("TXTPBULLETS"),
  TYPE_TXTPNUMBER("TXTPNUMBER"),
  TYPE_CODEOUTPUT("CODEOUTPUT"),
  TYPE_CODEINCR("CODEINCR"),
  TYPE_NONE("NONE");

  public final String label;
  InfoContentType(String label){
    this.label = label;
  }

  /**
   * Exact, case-sensitive match on label; an unknown or null label, such as "img", yields
   * TYPE_NONE rather than an exception.
   */
  public static InfoContentType fromLabel(String label){
    for(InfoContentType infoContentType : InfoContentType.values()){
      if(infoContentType.label.equals(label)){
        return infoContentType;
      }
    }
    return TYPE_NONE;
  }

  @Override
  public String toString() {
    return label;
  }
}
