package app.interaction.components.common;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ui.base.ComponentView;

/**
 * Base of the interaction views: holds the bound data, the host listener and the quiz flag.
 */
public abstract class BaseInteractionView<T> extends ComponentView {

    public T data;
    public InteractionListener listener;
    public boolean quiz;

    public BaseInteractionView(@NonNull Context context) {
        super(context);
    }

    public void setInteractionEventListener(InteractionListener listener) {
        this.listener = listener;
    }

    public void setQuiz(boolean quiz) {
        this.quiz = quiz;
    }

    public abstract void setInteractionEnabled(boolean enabled);
}
