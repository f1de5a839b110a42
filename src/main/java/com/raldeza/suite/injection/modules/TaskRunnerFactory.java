/*
 * Supplies BackgroundTask objects by calling DaggerModule.provideTaskRunner on every get, so each
 * call returns a new task object.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.task.BackgroundTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRunnerFactory implements Factory<BackgroundTask> {
  private final DaggerModule module;

  private TaskRunnerFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BackgroundTask get() {
    // Sharing one BackgroundTask across requests relies on the component applying the provider's
    // @Singleton scope.
    return Preconditions.checkNotNull(
        DaggerModule.provideTaskRunner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundTask> create(DaggerModule module) {
    return new TaskRunnerFactory(module);
  }
}
