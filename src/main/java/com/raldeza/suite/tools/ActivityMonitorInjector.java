package com.raldeza.suite.tools;

import com.raldeza.suite.base.InterstitialAdController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets analytics and interstitialAdController on ActivityMonitor.
 */
public final class ActivityMonitorInjector implements MembersInjector<ActivityMonitor> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<InterstitialAdController> controllerProvider;

    private ActivityMonitorInjector(Provider<AnalyticsTracker> provider, Provider<InterstitialAdController> provider2) {
        // Checked only with assertions enabled; otherwise a null provider fails later in
        // injectMembers.
        assert provider != null;
        this.analyticsProvider = provider;
        assert provider2 != null;
        this.controllerProvider = provider2;
    }

    public static MembersInjector<ActivityMonitor> create(Provider<AnalyticsTracker> provider, Provider<InterstitialAdController> provider2) {
        return new ActivityMonitorInjector(provider, provider2);
    }

    @Override
    public final void injectMembers(ActivityMonitor activitymonitor) {
        if (activitymonitor == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            activitymonitor.analytics = this.analyticsProvider.get();
            activitymonitor.interstitialAdController = this.controllerProvider.get();
            return;
        }
    }
}
