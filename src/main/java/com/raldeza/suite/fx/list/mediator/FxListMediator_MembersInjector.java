/*
 * Fills a FxListMediator's injected fields from two providers: the analytics provider is handed to
 * the base mediator's helper, then the task monitor is taken from its own provider. Instances come
 * only from create, because the constructor is private.
 */
package com.raldeza.suite.fx.list.mediator;

import com.raldeza.suite.base.mediator.BaseFragmentMediatorInjector;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.tools.AnalyticsTracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FxListMediator_MembersInjector implements MembersInjector<FxListMediator> {
    @Override public void injectMembers(FxListMediator instance) {
        // A null target fails at once with a NullPointerException, before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragmentMediatorInjector.injectAnalytics(instance, analyticsProvider);
        // get() runs on every injection, so whether mediators share one monitor depends on how
        // that provider is scoped.
        instance.fxTaskMonitor = taskMonitorProvider.get();
    }

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<FxTaskMonitor> taskMonitorProvider;

    private FxListMediator_MembersInjector(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FxTaskMonitor> taskMonitorProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored unchecked.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert taskMonitorProvider != null;
        this.taskMonitorProvider = taskMonitorProvider;
    }

    public static MembersInjector<FxListMediator> create(
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<FxTaskMonitor> taskMonitorProvider) {
        return new FxListMediator_MembersInjector(analyticsProvider, taskMonitorProvider);
    }
}
