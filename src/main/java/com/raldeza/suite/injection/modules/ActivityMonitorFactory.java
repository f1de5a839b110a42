/*
 * Supplies ActivityMonitor instances, building a new monitor from the wrapped DaggerModule's
 * context each time get is called.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.tools.ActivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityMonitorFactory implements Factory<ActivityMonitor> {
  private final DaggerModule module;

  private ActivityMonitorFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityMonitor get() {
    // The context is read when get runs, not when create runs, so a reassigned module.context
    // reaches later monitors.
    return Preconditions.checkNotNull(
        new ActivityMonitor(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityMonitor> create(DaggerModule module) {
    return new ActivityMonitorFactory(module);
  }
}
