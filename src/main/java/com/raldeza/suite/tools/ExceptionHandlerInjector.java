package com.raldeza.suite.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets only analytics; audioModel and activity are not set here.
 */
public final class ExceptionHandlerInjector implements MembersInjector<ExceptionHandler> {
    private final Provider<AnalyticsTracker> analyticsProvider;

    private ExceptionHandlerInjector(Provider<AnalyticsTracker> provider) {
        // Checked only with assertions enabled.
        assert provider != null;
        this.analyticsProvider = provider;
    }

    public static MembersInjector<ExceptionHandler> create(Provider<AnalyticsTracker> provider) {
        return new ExceptionHandlerInjector(provider);
    }

    @Override
    public final void injectMembers(ExceptionHandler exceptionhandler) {
        if (exceptionhandler == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            exceptionhandler.analytics = this.analyticsProvider.get();
            return;
        }
    }
}
