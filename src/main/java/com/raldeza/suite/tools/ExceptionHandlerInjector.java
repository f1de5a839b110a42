/*
 * Dagger members injector for ExceptionHandler that sets only analytics from its provider;
 * audioModel and activity are assigned elsewhere. A null handler throws NullPointerException, and
 * the constructor's assert runs only when assertions are enabled.
 */
package com.raldeza.suite.tools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExceptionHandlerInjector implements MembersInjector<ExceptionHandler> {
    private final Provider<AnalyticsTracker> analyticsProvider;

    private ExceptionHandlerInjector(Provider<AnalyticsTracker> analyticsProvider) {
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ExceptionHandler> create(Provider<AnalyticsTracker> analyticsProvider) {
        return new ExceptionHandlerInjector(analyticsProvider);
    }

    @Override
    public final void injectMembers(ExceptionHandler handler) {
        if (handler == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        handler.analytics = analyticsProvider.get();
    }
}
