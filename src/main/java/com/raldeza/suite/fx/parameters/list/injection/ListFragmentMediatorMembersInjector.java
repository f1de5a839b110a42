/*
 * Dagger members injector for ListFragmentMediator. create is the only way to build one, because
 * the constructor is private. injectMembers rejects a null instance with NullPointerException,
 * then passes the analytics provider to BaseFragmentMediatorInjector.injectAnalytics.
 */
package com.raldeza.suite.fx.parameters.list.injection;

import com.raldeza.suite.base.mediator.BaseFragmentMediatorInjector;
import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.MembersInjector;

public final class ListFragmentMediatorMembersInjector implements MembersInjector<ListFragmentMediator> {
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  private ListFragmentMediatorMembersInjector(javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    // This null check only runs when the JVM has assertions enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ListFragmentMediator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMediatorInjector.injectAnalytics(instance, analyticsProvider);
  }

  public static MembersInjector<ListFragmentMediator> create(javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return new ListFragmentMediatorMembersInjector(analyticsProvider);
  }
}
