package app.enums;

/**
 * Who may open a subtopic, as its unlock type names it.
 */
public enum AccessLevel {
    PREMIUM("premium");

    public final String value;

    AccessLevel(String value) {
        this.value = value;
    }
}
