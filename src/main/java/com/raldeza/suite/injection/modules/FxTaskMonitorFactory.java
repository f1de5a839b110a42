/*
 * Supplies FxTaskMonitor instances through the static DaggerModule.provideFxTaskMonitor, called
 * once per get.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.task.FxTaskMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FxTaskMonitorFactory implements Factory<FxTaskMonitor> {
  private final DaggerModule module;

  /**
   * Private constructor: create is the only entry point, and its module argument is checked only
   * when assertions are enabled.
   */
  private FxTaskMonitorFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FxTaskMonitor get() {
    return Preconditions.checkNotNull(
        DaggerModule.provideFxTaskMonitor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FxTaskMonitor> create(DaggerModule module) {
    return new FxTaskMonitorFactory(module);
  }
}
