/*
 * Uncaught-exception handler that logs the throwable as critical through AnalyticsTracker. It then
 * passes the throwable to the handler that was the default before, so normal crash handling still
 * runs.
 */
package com.raldeza.suite.tools;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
    final AnalyticsTracker analytics;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    CrashReporter(AnalyticsTracker analytics, Thread.UncaughtExceptionHandler defaultHandler) {
        this.analytics = analytics;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        analytics.logException(throwable, true);
        defaultHandler.uncaughtException(thread, throwable);
    }
}
