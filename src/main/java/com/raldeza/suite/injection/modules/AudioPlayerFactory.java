/*
 * Supplies AudioPlayer instances: every get call constructs a separate player from the module's
 * context, so two calls return two independent players.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.audio.player.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerFactory implements Factory<AudioPlayer> {
  private final DaggerModule module;

  /**
   * The constructor is private, so create is the single entry point.
   */
  private AudioPlayerFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AudioPlayer get() {
    return Preconditions.checkNotNull(
        new AudioPlayer(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioPlayer> create(DaggerModule module) {
    return new AudioPlayerFactory(module);
  }
}
