package app.info.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.torlania.java.components.info.common.views.multiHighlightText.MultiHighLightTextView;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;

import app.course.component.ContentCallback;
import app.course.component.InfoContentView;
import app.info.model.InfoEventListener;

import java.util.List;

public class MultiHighlightLayout extends LinearLayout {
  public int currentIndex = -1;
  public List<View> highlightViews;
  public HighlightHost adapter;
  public InfoEventListener eventListener;
  public MultiHighLightTextView.MultiHighLightEventListener clickListener;
  public InfoContentData content;
  public List<String> audioTexts;

  public MultiHighlightLayout(@NonNull Context context) {
    super(context);
  }

  public boolean onTouchDown(ListHighlightData listHighlightData, View view, MotionEvent motionEvent) {
    listHighlightData.getAudio();
    return InfoContentView.handleAudioTouch(((ContentCallback) adapter).owner,
        ((ContentCallback) adapter).content.getAudio(), motionEvent);
  }

  public boolean onTouchUp(ListHighlightData listHighlightData, View view, MotionEvent motionEvent) {
    listHighlightData.getAudio();
    return InfoContentView.handleAudioTouch(((ContentCallback) adapter).owner,
        ((ContentCallback) adapter).content.getAudio(), motionEvent);
  }

  /**
   * Reveals the next highlight view and plays its audio. Once the last view is shown, or none
   * remain, it marks the owner's highlight as finished.
   */
  public void showNextHighlight() {

    // Also true for an empty list while currentIndex is -1, so an empty list finishes on the first
    // call.
    if (currentIndex >= highlightViews.size() - 1) {
      if (adapter != null) {
        // adapter is cast to ContentCallback, so any host set here must be one.
        InfoContentView owner = ((ContentCallback) adapter).owner;
        owner.highlightPending = false;
        owner.highlightFinished = true;
        owner.updateState();
      }
    } else {
      // Pre-increment: currentIndex starts at -1, so the first call shows index 0.
      highlightViews.get(++currentIndex).setVisibility(View.VISIBLE);

      if (audioTexts != null && eventListener != null) {
        // getListHighlightData is indexed in step with highlightViews and must have at least as
        // many entries.
        ListHighlightData listHighlightData = content.getListHighlightData().get(currentIndex);
        if (listHighlightData != null)
          eventListener.playAudio(listHighlightData.getAudio());
      }

      // Finish is reported as soon as the last view appears, not on a further call.
      if (currentIndex == highlightViews.size() - 1) {

        if (adapter != null) {
          InfoContentView owner = ((ContentCallback) adapter).owner;
          owner.highlightPending = false;
          owner.highlightFinished = true;
          owner.updateState();
        }
      }
    }
  }

  public void setMultiHighLightEventListener(MultiHighLightTextView.MultiHighLightEventListener clickListener) {
    this.clickListener = clickListener;
  }

  public interface HighlightHost {
  }
}
