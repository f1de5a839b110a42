/*
 * Supplies HistoryUtils instances by calling DaggerModule.provideHistoryUtils on each get, which
 * always builds a new object.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.utils.HistoryUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryUtilsFactory implements Factory<HistoryUtils> {
  private final DaggerModule module;

  private HistoryUtilsFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryUtils get() {
    // Throws NullPointerException with this message only on a null result, which the shown
    // provider never returns.
    return Preconditions.checkNotNull(
        DaggerModule.provideHistoryUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryUtils> create(DaggerModule module) {
    return new HistoryUtilsFactory(module);
  }
}
