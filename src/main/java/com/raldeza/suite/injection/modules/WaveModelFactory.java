/*
 * Supplies WaveModel instances through DaggerModule.provideWaveModel, which builds a new model on
 * every get call.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.wave.models.WaveModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaveModelFactory implements Factory<WaveModel> {
  private final DaggerModule module;

  private WaveModelFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WaveModel get() {
    // The null check never fires for the shown provider, since it returns a freshly constructed
    // model.
    return Preconditions.checkNotNull(
        DaggerModule.provideWaveModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaveModel> create(DaggerModule module) {
    return new WaveModelFactory(module);
  }
}
