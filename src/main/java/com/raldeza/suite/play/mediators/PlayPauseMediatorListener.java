/*
 * Handles a play/pause press for the mediator's AudioPlayer: it logs the action, then pauses when
 * playing or, when not, asks the system for audio focus before starting playback. Playback starts
 * only if focus is granted, and in that case the focus handler's noisy-audio receiver is
 * registered as well.
 */
package com.raldeza.suite.play.mediators;

import android.media.AudioManager;

import com.app.common.stream.Stream;
import com.raldeza.suite.audio.player.AudioFocusHandler;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.PlayingStateDispatcher;
import com.raldeza.suite.play.views.PlayPauseActionListener;
import com.raldeza.suite.tools.AnalyticsTracker;

final class PlayPauseMediatorListener implements PlayPauseActionListener {
  final PlayPauseMediator mediator;

  PlayPauseMediatorListener(PlayPauseMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void onPlayPauseAction() {
    AnalyticsTracker tracker = mediator.analytics;
    // The label is taken before the toggle, so it reflects the state the press acted on.
    String label = mediator.audioPlayer.isPlaying() ? "Play" : "Pause";
    tracker.logSelectContent("Play", label);
    tracker.sendEvent("Play", label, null);

    if (mediator.audioPlayer.isPlaying()) {
      mediator.audioPlayer.pause();
    } else {
      AudioPlayer audioPlayer = mediator.audioPlayer;
      AudioFocusHandler focusHandler = audioPlayer.focusHandler;
      boolean focusGranted;
      // AUDIOFOCUS_GAIN asks for lasting focus on the music stream; any result other than GRANTED
      // leaves the player untouched.
      if (focusHandler.audioManager.requestAudioFocus(focusHandler.focusChangeListener, AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        focusGranted = false;
      } else {
        // Sets registered together with the receiver registration so the handler's flag matches
        // it.
        focusHandler.registered = true;
        focusHandler.context.registerReceiver(focusHandler.becomingNoisyReceiver, focusHandler.intentFilter);
        focusGranted = true;
      }
      if (focusGranted) {
        audioPlayer.playback.play();
        audioPlayer.paused = false;
        // Listeners are notified and "play" is logged only when the playback reports it is playing.
        if (audioPlayer.playback.isPlaying()) {
          audioPlayer.scheduleProgressUpdate();
          Stream.forEachOf(audioPlayer.stateListeners, PlayingStateDispatcher.getInstance());
          audioPlayer.analytics.trackAudio("play");
        }
      }
    }
  }
}
