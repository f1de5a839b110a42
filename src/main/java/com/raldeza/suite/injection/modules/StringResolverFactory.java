/*
 * Supplies StringResolver instances, each built from the wrapped DaggerModule's context when get
 * is called.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.tools.StringResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringResolverFactory implements Factory<StringResolver> {
  private final DaggerModule module;

  /**
   * create is the only way in; a null module is caught here only with assertions enabled,
   * otherwise at the first get.
   */
  private StringResolverFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StringResolver get() {
    return Preconditions.checkNotNull(
        new StringResolver(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringResolver> create(DaggerModule module) {
    return new StringResolverFactory(module);
  }
}
