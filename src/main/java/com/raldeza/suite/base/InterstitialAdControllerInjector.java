/*
 * Dagger members injector that fills the analytics and storage fields of an
 * InterstitialAdController from two providers. create builds it, and every injectMembers call asks
 * each provider for a value again, so whether controllers share objects depends on what the
 * providers return.
 */
package com.raldeza.suite.base;

import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.PreferenceStoreFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialAdControllerInjector implements MembersInjector<InterstitialAdController> {
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<PreferenceStoreFactory> storageProvider;

  private InterstitialAdControllerInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<PreferenceStoreFactory> storageProvider) {  
    // These assertions check only when assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public final void injectMembers(InterstitialAdController instance) {
    // Fails before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
    instance.persistentStorageBridge = storageProvider.get();
  }
  
  public static MembersInjector<InterstitialAdController> create(Provider<AnalyticsTracker> analyticsProvider, Provider<PreferenceStoreFactory> storageProvider) {    
    return new InterstitialAdControllerInjector(analyticsProvider, storageProvider);
  }
}
