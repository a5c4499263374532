/*
 * Finishes moving an option chip into its blank: when the animation ends it copies the chip's text
 * into the blank, removes the chip and advances the owner's answerIndex so the next tap targets
 * the next blank. Start, cancel and repeat do nothing, so a cancelled move leaves the blank empty
 * and the index unchanged.
 */
package app.interaction.components;

import android.animation.Animator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class OptionAnimationListener implements Animator.AnimatorListener {

  public final FillBlankOptionsView owner;
  public final TextView sourceView;
  public final EditText answerField;
  public final View optionView;

  public OptionAnimationListener(FillBlankOptionsView owner, TextView sourceView, EditText answerField, View optionView) {
    this.owner = owner;
    this.sourceView = sourceView;
    this.answerField = answerField;
    this.optionView = optionView;
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  @Override
  public void onAnimationEnd(Animator animator) {
    String text = sourceView.getText().toString();
    answerField.setText(text);
    owner.optionsLayout.removeView(optionView);
    owner.answerIndex++;
  }

  @Override
  public void onAnimationCancel(Animator animator) {

  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
