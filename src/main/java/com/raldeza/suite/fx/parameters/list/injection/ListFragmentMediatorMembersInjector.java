package com.raldeza.suite.fx.parameters.list.injection;

import com.raldeza.suite.base.mediator.BaseFragmentMediatorInjector;
import com.raldeza.suite.tools.AnalyticsTracker;

import dagger.MembersInjector;

public final class ListFragmentMediatorMembersInjector implements MembersInjector<ListFragmentMediator> {
  private final javax.inject.Provider<AnalyticsTracker> toolsProvider;

  private ListFragmentMediatorMembersInjector(javax.inject.Provider<AnalyticsTracker> toolsProvider) {
    // Checked only when assertions are enabled.
    assert toolsProvider != null;
    this.toolsProvider = toolsProvider;
  }

  @Override
  public void injectMembers(ListFragmentMediator instance) {
    // A null instance fails right here with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection of the analytics provider is delegated to the base class injector.
    BaseFragmentMediatorInjector.injectAnalytics(instance, toolsProvider);
  }

  public static MembersInjector<ListFragmentMediator> create(javax.inject.Provider<AnalyticsTracker> toolsProvider) {
    return new ListFragmentMediatorMembersInjector(toolsProvider);
  }
}
