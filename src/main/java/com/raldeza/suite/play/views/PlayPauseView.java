/*
 * Play/pause display taking an action listener and a playing flag; NONE does nothing.
 */
package com.raldeza.suite.play.views;

import com.raldeza.suite.callbacks.ListenerSetter;

public interface PlayPauseView extends ListenerSetter<PlayPauseActionListener> {
  PlayPauseView NONE = new NoOpPlayPauseView();

  void setState(boolean playing);
}
