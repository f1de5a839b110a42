/*
 * Supplies FxParameterModel instances by calling the static DaggerModule.provideFxParameterModel
 * on every get.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.fx.models.FxParameterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FxParameterModelFactory implements Factory<FxParameterModel> {
  private final DaggerModule module;

  private FxParameterModelFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FxParameterModel get() {
    // Each call yields a new model; a single model shared across injection points relies on the
    // component honouring the provider's @Singleton mark.
    return Preconditions.checkNotNull(
        DaggerModule.provideFxParameterModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FxParameterModel> create(DaggerModule module) {
    return new FxParameterModelFactory(module);
  }
}
