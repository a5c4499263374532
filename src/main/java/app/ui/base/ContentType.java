/*
 * Maps short string codes to content types. fromCode gives TYPE_NONE for any unmatched code, and
 * toString returns the code, so fromCode(t.toString()) gives back t.
 */
package app.ui.base;

public enum ContentType {
    TYPE_A("A"),
    TYPE_C("C"),
    TYPE_D("D"),
    TYPE_NONE("NONE");

    public final String code;

    ContentType(String code) {
        this.code = code;
    }

    /**
     * Matching is case-sensitive, so "a" yields TYPE_NONE, and null also yields TYPE_NONE because
     * equals(null) is false.
     */
    public static ContentType fromCode(String code) {
        for (ContentType contentType : ContentType.values()) {
            if (contentType.code.equals(code)) {
                return contentType;
            }
        }
        return TYPE_NONE;
    }

    @Override
    public String toString() {
        return code;
    }
}
