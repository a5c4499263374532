package app.interaction.components.common;

/**
 * Outcome of checking an answer. NOT_VALID means the answer is incomplete and is not graded.
 */
public enum AnswerResult {
    CORRECT,
    WRONG,
    NOT_VALID
}
