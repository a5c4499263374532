/*
 * Immutable pairing of a regex with the capture group index and color int to apply to that group's
 * matches.
 */
package app.editor.highlight;

import java.util.regex.Pattern;

public class SyntaxRule {
    public final Pattern pattern;
    public final int group, color;

    public SyntaxRule(Pattern pattern, int group, int color) {
        this.pattern = pattern;
        this.group = group;
        this.color = color;
    }
}
