/*
 * Dagger members injector for ActivityMonitor. Every injectMembers call assigns analytics and the
 * interstitial ad controller from their providers. context is left to the constructor.
 */
package com.raldeza.suite.tools;

import com.raldeza.suite.base.InterstitialAdController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMonitorInjector implements MembersInjector<ActivityMonitor> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<InterstitialAdController> controllerProvider;

    private ActivityMonitorInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<InterstitialAdController> controllerProvider) {
        // These asserts only run when assertions are enabled.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    public static MembersInjector<ActivityMonitor> create(Provider<AnalyticsTracker> analyticsProvider, Provider<InterstitialAdController> controllerProvider) {
        return new ActivityMonitorInjector(analyticsProvider, controllerProvider);
    }

    @Override
    public final void injectMembers(ActivityMonitor monitor) {
        // A null monitor throws NullPointerException before either provider is asked.
        if (monitor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        monitor.analytics = analyticsProvider.get();
        monitor.interstitialAdController = controllerProvider.get();
    }
}
