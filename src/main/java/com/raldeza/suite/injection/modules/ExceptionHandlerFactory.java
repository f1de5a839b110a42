/*
 * Supplies ExceptionHandler instances by delegating each get call to
 * DaggerModule.provideExceptionHandler, which builds a new handler every time.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.tools.ExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExceptionHandlerFactory implements Factory<ExceptionHandler> {
  private final DaggerModule module;

  private ExceptionHandlerFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExceptionHandler get() {
    // Throws NullPointerException with this message only if the provider returns null, which the
    // shown provider never does.
    return Preconditions.checkNotNull(
        DaggerModule.provideExceptionHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExceptionHandler> create(DaggerModule module) {
    return new ExceptionHandlerFactory(module);
  }
}
