/*
 * Times a screen named by the source object's class. startTracking begins timing and clear stops
 * it; clear does nothing if tracking never started.
 */
package com.raldeza.suite.base.mediator;

import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.Timing;

import javax.inject.Inject;

public class BaseFragmentMediator {

  @Inject
  AnalyticsTracker analytics;

  private Timing tracker;

  public void clear() {
    if (tracker != null) {
      tracker.stop();
    }
  }

  public final void startTracking(Object source) {
    tracker = analytics.trackScreen(source.getClass());
  }
}
