/*
 * Supplies AudioModel instances, constructing a new one from the DaggerModule context each time
 * get is called.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.audio.AudioModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioModelFactory implements Factory<AudioModel> {
  private final DaggerModule module;

  private AudioModelFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AudioModel get() {
    // checkNotNull cannot throw here, since a constructor call never yields null, so the new model
    // is always returned.
    return Preconditions.checkNotNull(
        new AudioModel(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioModel> create(DaggerModule module) {
    return new AudioModelFactory(module);
  }
}
