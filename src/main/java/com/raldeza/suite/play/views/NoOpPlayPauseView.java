/*
 * Null-object view that ignores listeners and state, backing PlayPauseView.NONE.
 */
package com.raldeza.suite.play.views;

final class NoOpPlayPauseView implements PlayPauseView {
  @Override public final void setListener(PlayPauseActionListener listener) {
  }

  @Override public final void setState(boolean playing) {
  }
}
