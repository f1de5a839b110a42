/*
 * Forwards a button click to the button's listener field, read at click time so later setListener
 * calls take effect.
 */
package com.raldeza.suite.play.views;

import android.view.View;

final class PlayPauseButtonClickListener implements View.OnClickListener {
  private final PlayPauseButton button;

  private PlayPauseButtonClickListener(PlayPauseButton button) {  
    this.button = button;
  }

  @Override
  public final void onClick(View view) {  
    button.listener.onPlayPauseAction();
  }

  public static View.OnClickListener create(PlayPauseButton button) {  
    return new PlayPauseButtonClickListener(button);
  }
}
