/*
 * Dagger members injector that sets BaseFragmentMediator's analytics field from one provider,
 * either through an instance built by create or through the static injectAnalytics.
 */
package com.raldeza.suite.base.mediator;

import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMediatorInjector implements MembersInjector<BaseFragmentMediator> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Unlike the other injectors, there is no null assertion here, so a null provider fails only at
   * the first injection.
   */
  private BaseFragmentMediatorInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final void injectMembers(BaseFragmentMediator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<BaseFragmentMediator> create(Provider<AnalyticsTracker> analyticsProvider) {
    return new BaseFragmentMediatorInjector(analyticsProvider);
  }
  
  /**
   * Static form with no null check: a null instance throws NullPointerException on assignment.
   */
  public static void injectAnalytics(BaseFragmentMediator instance, Provider<AnalyticsTracker> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
