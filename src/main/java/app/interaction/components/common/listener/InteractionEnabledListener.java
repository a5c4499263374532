package app.interaction.components.common.listener;

/**
 * Told when the answer becomes checkable or stops being checkable.
 */
public interface InteractionEnabledListener {

    void setInteractionEnabled(boolean enabled);
}
