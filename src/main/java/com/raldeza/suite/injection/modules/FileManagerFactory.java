/*
 * Supplies TempFileManager instances, each constructed from the wrapped module's context when get
 * is called.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.files.TempFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileManagerFactory implements Factory<TempFileManager> {
  private final DaggerModule module;

  private FileManagerFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TempFileManager get() {
    // No caching happens here, so each request served directly by this factory gets its own
    // manager.
    return Preconditions.checkNotNull(
        new TempFileManager(module.context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TempFileManager> create(DaggerModule module) {
    return new FileManagerFactory(module);
  }
}
