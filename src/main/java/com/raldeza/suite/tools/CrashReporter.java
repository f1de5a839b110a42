package com.raldeza.suite.tools;

final class CrashReporter implements Thread.UncaughtExceptionHandler {
    final AnalyticsTracker analytics;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    private CrashReporter(AnalyticsTracker analytics, Thread.UncaughtExceptionHandler defaultHandler) {
        this.analytics = analytics;
        this.defaultHandler = defaultHandler;
    }

    /**
     * The byte argument is ignored; this only forwards.
     */
    CrashReporter(AnalyticsTracker analytics, Thread.UncaughtExceptionHandler defaultHandler, byte unused) {
        this(analytics, defaultHandler);
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Logged as critical before delegating, since the default handler may end the process.
        analytics.logException(throwable, true);
        defaultHandler.uncaughtException(thread, throwable);
    }
}
