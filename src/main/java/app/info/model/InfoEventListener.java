/*
 * Callbacks for finishing, playing audio for an utterance, showing text and reporting a highlight.
 */
package app.info.model;

import com.torlania.java.models.course.HighlightData;

public interface InfoEventListener {
  void onFinished();

  void playAudio(String utterance);

  void showText(String text);

  void onHighlight(HighlightData highlightData);
}
