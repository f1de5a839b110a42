/*
 * Supplies PreferenceStoreFactory objects, building a new one from the wrapped module's context on
 * every get call.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.tools.PreferenceStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersistentStorageBridgeFactory implements Factory<PreferenceStoreFactory> {
  private final DaggerModule module;

  private PersistentStorageBridgeFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferenceStoreFactory get() {
    // A constructor result is never null, so this check always passes and get returns the new
    // object.
    return Preconditions.checkNotNull(
        new PreferenceStoreFactory(module.context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStoreFactory> create(DaggerModule module) {
    return new PersistentStorageBridgeFactory(module);
  }
}
