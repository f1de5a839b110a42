/*
 * Callback for a play/pause press, with a do-nothing NO_OP instance.
 */
package com.raldeza.suite.play.views;

public interface PlayPauseActionListener {
  PlayPauseActionListener NO_OP = new NoOpPlayPauseActionListener();

  void onPlayPauseAction();
}
