/*
 * Receives an analytics tracker and a preference store factory by injection in its constructor. It
 * then opens a preference store for its own class and, if the value stored under "interval" is
 * zero, seeds it with a timestamp.
 */
package com.raldeza.suite.base;

import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.PreferenceStore;
import com.raldeza.suite.tools.PreferenceStoreFactory;
import com.raldeza.suite.utils.DebugLog;

import javax.inject.Inject;

/**
 * Controller for interstitial ads
 */

public class InterstitialAdController {

    private static final DebugLog logger = new DebugLog(InterstitialAdController.class);

    @Inject
    public AnalyticsTracker analytics;

    @Inject
    PreferenceStoreFactory persistentStorageBridge;

    public long lastAdTime;

    public boolean adShowing = false;
    public final PreferenceStore preferences;

    public InterstitialAdController() {
        // Must run before the next line, which reads the injected storage factory and would
        // otherwise see null.
        ComponentHolder.getComponent().inject(this);
        preferences = persistentStorageBridge.forClass(getClass());

        // seed the stored timestamp on first use
        if (preferences.getLong("interval") == 0L) {
            // Example: with the clock at 1,000,000 ms this stores 850,000, which is 150,000 ms
            // before now.
            preferences.putLong("interval", System.currentTimeMillis() - 180000L + 30000L);
        }
    }
}
