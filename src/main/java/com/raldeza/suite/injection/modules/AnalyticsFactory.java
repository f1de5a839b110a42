/*
 * Builds a new AnalyticsTracker from the wrapped module's context on every get call; create is the
 * only way to obtain the factory.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<AnalyticsTracker> {
  private final DaggerModule module;

  private AnalyticsFactory(DaggerModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails with a
    // NullPointerException at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        new AnalyticsTracker(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(DaggerModule module) {
    return new AnalyticsFactory(module);
  }
}
