package app.interaction.components.common;

/**
 * Interaction screen types. The hosts switch on the ordinals, so the order matters.
 */
public enum InteractionType {
    TYPE_QUESTIONINTRO("QUESTIONINTRO"),
    TYPE_FIB("FIB"),
    TYPE_FIBRUN("FIBRUN"),
    TYPE_TRUEFALSE("TRUEFALSE"),
    TYPE_MATCH("MATCH"),
    TYPE_MCQSS("MCQSS"),
    TYPE_MCQMS("MCQMS"),
    TYPE_REARRANGE("REARRANGE"),
    TYPE_CODEOUTPUT("CODEOUTPUT"),
    TYPE_NONE("NONE");

    public final String value;

    InteractionType(String value) {
        this.value = value;
    }

    /**
     * Unknown values and null map to TYPE_NONE.
     */
    public static InteractionType fromType(String value) {
        for (InteractionType interactionType : InteractionType.values()) {
            if (interactionType.value.equals(value)) {
                return interactionType;
            }
        }
        return TYPE_NONE;
    }

    @Override
    public String toString() {
        return value;
    }
}
