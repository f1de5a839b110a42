package com.raldeza.suite.play.mediators;

import com.raldeza.suite.audio.player.AudioFocusHandler;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.PlayingStateDispatcher;
import com.raldeza.suite.tools.AnalyticsTracker;

/**
 * Logs the tap, then toggles playback. Starting playback needs audio focus.
 */
final class PlayPauseMediatorListener implements com.raldeza.suite.play.views.PlayPauseActionListener {
  final PlayPauseMediator mediator;

  PlayPauseMediatorListener(PlayPauseMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void onPlayPauseAction() {
    AnalyticsTracker tracker = mediator.analytics;
    // The label is taken before the toggle, so it reflects the player state at the moment of the
    // tap.
    String label = mediator.audioPlayer.isPlaying() ? "Play" : "Pause";
    tracker.logSelectContent("Play", label);
    tracker.sendEvent("Play", label, null);

    if (mediator.audioPlayer.isPlaying()) {
      mediator.audioPlayer.pause();
    } else {
      AudioPlayer audioPlayer = mediator.audioPlayer;
      AudioFocusHandler focusHandler = audioPlayer.focusHandler;
      boolean focusGranted;
      // Music stream, focus gain; a result of 1 means the request was granted
      if (focusHandler.audioManager.requestAudioFocus(focusHandler.focusChangeListener, 3, 1) != 1) {
        focusGranted = false;
      } else {
        // Focus is marked as held, and the receiver registered, only when the request is granted.
        focusHandler.registered = true;
        focusHandler.context.registerReceiver(focusHandler.becomingNoisyReceiver, focusHandler.intentFilter);
        focusGranted = true;
      }
      // Without focus nothing is started, and the tap has no effect beyond the analytics events.
      if (focusGranted) {
        audioPlayer.playback.play();
        audioPlayer.paused = false;
        // Listeners are notified and "play" is logged only when the playback reports it is playing.
        if (audioPlayer.playback.isPlaying()) {
          audioPlayer.scheduleProgressUpdate();
          com.app.common.stream.Stream.forEachOf(audioPlayer.stateListeners, PlayingStateDispatcher.getInstance());
          audioPlayer.analytics.trackAudio("play");
        }
      }
    }
  }
}
