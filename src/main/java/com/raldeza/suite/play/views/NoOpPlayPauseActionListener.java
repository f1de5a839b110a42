/*
 * Null-object listener whose action does nothing, used as PlayPauseActionListener.NO_OP.
 */
package com.raldeza.suite.play.views;

final class NoOpPlayPauseActionListener implements PlayPauseActionListener {
  @Override public final void onPlayPauseAction() {
  }
}
