/*
 * Connects one PlayPauseView to the injected AudioPlayer. register gives the view its action
 * listener, shows the player's current state and subscribes to state changes; clear undoes all
 * three and falls back to the NONE view. Presses flow through PlayPauseMediatorListener, which
 * reads audioPlayer and analytics from this mediator.
 */
package com.raldeza.suite.play.mediators;

import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.StateListener;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.play.views.PlayPauseActionListener;
import com.raldeza.suite.play.views.PlayPauseView;
import com.raldeza.suite.tools.AnalyticsTracker;

import javax.inject.Inject;

public class PlayPauseMediator implements ListenerRegistry<PlayPauseView> {
  // State 3 is the playing state
  private final StateListener playerListener = state -> this.view.setState(state == 3);
  private final PlayPauseActionListener listener = new PlayPauseMediatorListener(this);
  private PlayPauseView view = PlayPauseView.NONE;
  @Inject AudioPlayer audioPlayer;
  @Inject AnalyticsTracker analytics;

  public PlayPauseMediator() {
    ComponentHolder.getComponent().inject(this);
  }

  @Override public final void clear() {
    this.audioPlayer.stateListeners.remove(playerListener);
    this.view.setListener(null);
    this.view = PlayPauseView.NONE;
  }

  @Override public final void register(PlayPauseView view) {
    this.view = view;
    this.view.setListener(listener);
    this.view.setState(audioPlayer.isPlaying());
    this.audioPlayer.stateListeners.add(playerListener);
  }
}
