/*
 * Supplies InterstitialAdController instances, delegating each get call to
 * DaggerModule.provideInterstitialAdController, which returns a new controller every time.
 */
package com.raldeza.suite.injection.modules;

import com.raldeza.suite.base.InterstitialAdController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialAdControllerFactory implements Factory<InterstitialAdController> {
  private final DaggerModule module;

  private InterstitialAdControllerFactory(DaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InterstitialAdController get() {
    // Without caching in the component, each request receives a separate controller, so state held
    // in one is not visible through another.
    return Preconditions.checkNotNull(
        DaggerModule.provideInterstitialAdController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InterstitialAdController> create(DaggerModule module) {
    return new InterstitialAdControllerFactory(module);
  }
}
