/*
 * Operations a waveform display offers to its callers: zoom, selection, edit menu, time labels,
 * cursor, gesture tips and scrolling, with listeners set through ListenerSetter. NONE holds one
 * shared NoOpWaveView instance.
 */
package com.raldeza.suite.wave.views;

import com.raldeza.suite.callbacks.ListenerSetter;
import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;

public interface WaveView extends ListenerSetter<ExtendedWaveListener>{

  WaveView NONE = new NoOpWaveView();

  void hideSelection();
  void setZoom(float zoom);

  void zoomAt(float zoom, int sample);

  void setAudioLength(int length);

  void showSelection(int start, int end);

  int getWaveWidth();

  boolean post(Runnable action);

  void showMenu();

  void setCurrentTime(float time);

  void setCursorPosition(int sample);

  void zoomToRange(int start, int end);

  void hideMenu();

  void setTotalTime(float time);

  void showGestureTip(int tip);

  void hideGestureTip();

  void setPosition(int position);
}
