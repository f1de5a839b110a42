/*
 * Supplies AudioTools by delegating each get call to the static DaggerModule.provideAudioTools,
 * which returns a new object every time.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.audio.AudioTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioToolsFactory implements Factory<AudioTools> {
  private final DaggerModule module;

  private AudioToolsFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AudioTools get() {
    // The provider returns a new AudioTools, so checkNotNull never throws for the shown provider.
    return Preconditions.checkNotNull(
        DaggerModule.provideAudioTools(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioTools> create(DaggerModule module) {
    return new AudioToolsFactory(module);
  }
}
