/*
 * Times one running measurement. stop sends the category plus "End", together with the label and
 * the whole seconds elapsed since startTime.
 */
package com.raldeza.suite.tools;

final class ActiveTiming implements Timing {
    private final AnalyticsTracker analytics;
    private final String category;
    private final String label;
    private final long startTime;

    private ActiveTiming(AnalyticsTracker analytics, String category, String label, long startTime) {
        this.analytics = analytics;
        this.category = category;
        this.label = label;
        this.startTime = startTime;
    }

    public static Timing create(AnalyticsTracker analytics, String category, String label, long startTime) {
        return new ActiveTiming(analytics, category, label, startTime);
    }

    @Override
    public final void stop() {
        // Integer division truncates: 2500 ms elapsed reports 2, and anything under one second
        // reports 0. Every call to stop sends another event.
        analytics.sendEvent(category + "End", label, (System.currentTimeMillis() - startTime) / 1000);
    }
}
