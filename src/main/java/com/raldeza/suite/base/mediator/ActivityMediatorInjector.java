/*
 * Dagger members injector for ActivityMediator. create wraps four providers, and injectMembers
 * asks each one for a value and assigns it to the matching package-private field. Every
 * injectMembers call queries all providers again, so whether mediators share services depends on
 * what the providers return.
 */
package com.raldeza.suite.base.mediator;

import com.raldeza.suite.tools.ActivityMonitor;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.utils.HistoryUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMediatorInjector implements MembersInjector<ActivityMediator> {
  private final Provider<ExceptionHandler> exceptionHandlerProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ActivityMonitor> activityMonitorProvider;
  private final Provider<HistoryUtils> historyUtilsProvider;

  private ActivityMediatorInjector(Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ActivityMonitor> activityMonitorProvider, Provider<HistoryUtils> historyUtilsProvider) {  
    // These checks run only when assertions are enabled; without that, a null provider is stored
    // and fails at the first injection.
    assert exceptionHandlerProvider != null;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert activityMonitorProvider != null;
    this.activityMonitorProvider = activityMonitorProvider;
    assert historyUtilsProvider != null;
    this.historyUtilsProvider = historyUtilsProvider;
  }

  @Override
  public final void injectMembers(ActivityMediator instance) {
    // Throws before touching any provider, so a null instance leaves every provider unqueried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs exactly once per injection, in the same order as the constructor's
    // parameters.
    instance.exceptionHandler = exceptionHandlerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.activityMonitor = activityMonitorProvider.get();
    instance.historyUtils = historyUtilsProvider.get();
  }
  
  public static MembersInjector<ActivityMediator> create(Provider<ExceptionHandler> exceptionHandlerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ActivityMonitor> activityMonitorProvider, Provider<HistoryUtils> historyUtilsProvider) {    
    return new ActivityMediatorInjector(exceptionHandlerProvider, analyticsProvider, activityMonitorProvider, historyUtilsProvider);
  }
}
