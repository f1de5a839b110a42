/*
 * Fills the ExceptionHandler and InterstitialAdController fields of a ProgressMediator from Dagger
 * providers; create builds the injector and injectMembers pulls one value from each provider on
 * every call.
 */
package com.raldeza.suite.progress.mediators;

import com.raldeza.suite.base.InterstitialAdController;
import com.raldeza.suite.tools.ExceptionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressMediator_MembersInjector implements MembersInjector<ProgressMediator> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;
  private final Provider<InterstitialAdController> adControllerProvider;

  private ProgressMediator_MembersInjector(Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<InterstitialAdController> adControllerProvider) {
    // Java assert, so these null checks only run when assertions are enabled.
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    assert adControllerProvider != null;
    this.adControllerProvider = adControllerProvider;
  }

  public static MembersInjector<ProgressMediator> create(
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<InterstitialAdController> adControllerProvider) {
    return new ProgressMediator_MembersInjector(exceptionHandlerProvider, adControllerProvider);
  }

  @Override
  public final void injectMembers(ProgressMediator instance) {
    // Injecting into null throws a NullPointerException rather than doing nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.exceptionHandler = exceptionHandlerProvider.get();
    instance.interstitialAdController = adControllerProvider.get();
  }
}
