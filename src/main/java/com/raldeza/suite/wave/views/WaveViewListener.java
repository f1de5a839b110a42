package com.raldeza.suite.wave.views;

import com.raldeza.suite.callbacks.ListenerSetter;
import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;

public interface WaveViewListener extends ListenerSetter<ExtendedWaveListener>{

  /**
   * Shared no-op instance to use in place of null.
   */
  WaveViewListener NONE = new NullWaveViewListener();

  void onScaleStart();
  void onScale(float scaleFactor);

  void onZoomAt(float scaleFactor, int focusX);

  void onTap(int position);

  void onSelect(int selectionMode, int position);

  int getWaveWidth();

  /**
   * Returns whether the action was queued; NONE always returns false.
   */
  boolean post(Runnable action);

  void crop();

  void setZoom(float zoom);

  void onLongPress(int xToSample);

  void onSelectRange(int start, int end);

  void deleteSelection();

  void scrollBy(float distanceX);

  void onDoubleTap(int xToSample);

  void zoomToSelection();

  void setPosition(int xToSample);
}
