/*
 * Holds app-wide activity state: a record per activity class, whether the app is in the background
 * (starting as true) and a start orientation. It also holds the injected analytics and ad
 * controller.
 */
package com.raldeza.suite.tools;

import android.content.Context;

import com.raldeza.suite.base.InterstitialAdController;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ActivityMonitor {
    private static final DebugLog LOG = new DebugLog(ActivityMonitor.class);
    public final Context context;
    @Inject public AnalyticsTracker analytics;
    @Inject InterstitialAdController interstitialAdController;
    /**
     * Keyed by activity class; HasListenersPredicate can test each record for registered hosts.
     */
    public final Map<Class, ActivityRecord> stateByClass = new HashMap<Class, ActivityRecord>();
    public boolean inBackground = true;
    public int startOrientation = 0;

    public ActivityMonitor(Context context) {
        this.context = context;
        ComponentHolder.getComponent().inject(this);
    }
}
