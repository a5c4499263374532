package app.interaction.components.common;

/**
 * Host of the interaction views, told when an answer is checked.
 */
public interface InteractionListener {

    void onCorrectAnswer(String explanation);

    void onWrongAnswer(String explanation);

    default void onContinue() {
    }

    default void onCheckAnswer() {
    }
}
