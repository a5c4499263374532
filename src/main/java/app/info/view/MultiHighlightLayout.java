/*
 * Layout that reveals a list of item views one at a time and, once the last is shown, tells the
 * owning InfoContentView to leave bullet mode and render its next content. Each showNext call
 * makes the next item visible and, when item texts and an event listener are both set, plays the
 * audio of the matching highlight entry. The host must be a ContentCallback, because both touch
 * handling and the hand-off reach its owner through a cast.
 */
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
  /**
   * Index of the last item made visible; -1 means none yet, so the first showNext reveals index 0.
   */
  public int currentIndex = -1;
  public List<View> itemViews;
  public HighlightHost host;
  public InfoEventListener eventListener;
  public MultiHighLightTextView.OnMultiHighLightEventListener highlightListener;
  public InfoContentData content;
  public List<String> itemTexts;

  public MultiHighlightLayout(@NonNull Context context) {
    super(context);
  }

  /**
   * Passes touches to the owner's audio touch handling with the item's audio and returns its
   * result.
   */
  public boolean onItemTouch(ListHighlightData listHighlightData, View view, MotionEvent motionEvent) {
    return ((ContentCallback) host).owner.onAudioTouch(
        listHighlightData.getAudio(), motionEvent);
  }

  public void showNext() {

    if (currentIndex >= itemViews.size() - 1) {
      if (host != null) {
        // host is cast to ContentCallback, so any host set here must be one.
        InfoContentView owner = ((ContentCallback) host).owner;
        owner.bulletsActive = false;
        owner.skipRender = true;
        owner.renderNextContent();
      }
    } else {
      itemViews.get(++currentIndex).setVisibility(View.VISIBLE);

      if (itemTexts != null && eventListener != null) {
        // getListHighlightData is indexed in step with itemViews and must have at least as
        // many entries.
        ListHighlightData listHighlightData = content.getListHighlightData().get(currentIndex);
        if (listHighlightData != null)
          eventListener.playAudio(listHighlightData.getAudio());
      }

      // Checked right after showing, so the hand-off happens on the call that reveals the last
      // item rather than on one more showNext.
      if (currentIndex == itemViews.size() - 1) {

        if (host != null) {
          InfoContentView owner = ((ContentCallback) host).owner;
          owner.bulletsActive = false;
          owner.skipRender = true;
          owner.renderNextContent();
        }
      }
    }
  }

  public void setMultiHighLightEventListener(MultiHighLightTextView.OnMultiHighLightEventListener clickListener) {
    this.highlightListener = clickListener;
  }

  public interface HighlightHost {
  }
}
