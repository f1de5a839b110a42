/*
 * Fills the two @Inject fields of a PlayPauseMediator from Dagger providers; create builds the
 * injector and injectMembers pulls one value from each provider on every call.
 */
package com.raldeza.suite.play.mediators;

import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayPauseMediator_MembersInjector implements MembersInjector<PlayPauseMediator> {
  private final Provider<AudioPlayer> audioPlayerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  private PlayPauseMediator_MembersInjector(Provider<AudioPlayer> audioPlayerProvider, Provider<AnalyticsTracker> analyticsProvider) {  
    // Java assert, so these null checks only run when assertions are enabled.
    assert audioPlayerProvider != null;
    this.audioPlayerProvider = audioPlayerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final void injectMembers(PlayPauseMediator instance) {  
    // A null target fails fast with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.audioPlayer = audioPlayerProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<PlayPauseMediator> create(Provider<AudioPlayer> audioPlayerProvider, Provider<AnalyticsTracker> analyticsProvider) {  
      return new PlayPauseMediator_MembersInjector(audioPlayerProvider, analyticsProvider);
  }
}
