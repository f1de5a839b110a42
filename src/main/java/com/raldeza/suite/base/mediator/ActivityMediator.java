/*
 * Holds the services that its lifecycle listener needs, injected in an instance initializer, along
 * with the current host and the running screen timer. MediatedActivity sets and resets host, and
 * the listener reads every field.
 */
package com.raldeza.suite.base.mediator;

import com.raldeza.suite.base.lifecycle.ActivityHost;
import com.raldeza.suite.base.lifecycle.LifecycleListener;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.ActivityMonitor;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.Timing;
import com.raldeza.suite.utils.HistoryUtils;

import javax.inject.Inject;

public class ActivityMediator {

  @Inject
  AnalyticsTracker analytics;

  @Inject
  ActivityMonitor activityMonitor;

  public final LifecycleListener lifecycleListener = new MediatorLifecycleListener(this);
  @Inject
  ExceptionHandler exceptionHandler;

  /**
   * Stays NONE until MediatedActivity attaches itself in onCreate.
   */
  public ActivityHost host = ActivityHost.NONE;

  Timing screenTracker;

  @Inject
  HistoryUtils historyUtils;

  {
    ComponentHolder.getComponent().inject(this);
  }
}
