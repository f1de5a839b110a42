/*
 * Follows the mediator's host through start and stop to detect when the app goes to the
 * background. onStart records and counts the host in a per-class ActivityRecord and notes the
 * orientation. onStop removes the host, and if the orientation is unchanged, the app is not
 * already marked as background, and no record satisfies HasListenersPredicate, it marks the app as
 * background, sends a "Background" event and clears the app state. onResume and onPause start and
 * stop a screen timer and set or clear the exception handler's current activity.
 */
package com.raldeza.suite.base.mediator;

import android.app.Activity;

import com.app.common.stream.Stream;
import com.raldeza.suite.ClearAppStateCommand;
import com.raldeza.suite.base.lifecycle.ActivityHost;
import com.raldeza.suite.base.lifecycle.LifecycleListener;
import com.raldeza.suite.tools.ActivityMonitor;
import com.raldeza.suite.tools.ActivityRecord;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.tools.HasListenersPredicate;

final class MediatorLifecycleListener implements LifecycleListener {

  final ActivityMediator mediator;

  MediatorLifecycleListener(ActivityMediator activityMediator) {
    mediator = activityMediator;
  }

  @Override
  public final void onStart() {
    ActivityMonitor activityMonitor = mediator.activityMonitor;
    ActivityHost host = mediator.host;

    // There is one record per activity class, created on that class's first start.
    ActivityRecord state = activityMonitor.stateByClass.get(host.getClass());
    if (state == null) {
      state = new ActivityRecord();
      activityMonitor.stateByClass.put(host.getClass(), state);
    }
    state.entries.add(host);
    // count only grows here, while entries shrinks again in onStop.
    state.count++;

    activityMonitor.inBackground = false;
    // The orientation at start, which onStop compares again.
    activityMonitor.startOrientation = activityMonitor.context.getResources().getConfiguration().orientation;
  }

  @Override
  public final void onResume() {
    // The cast requires the host to be an Activity; NONE would throw ClassCastException.
    mediator.exceptionHandler.activity = (Activity) mediator.host;
    mediator.screenTracker = mediator.analytics.trackScreen(mediator.host.getClass());
  }

  @Override
  public final void onPause() {
    if (mediator.screenTracker != null) {
      mediator.screenTracker.stop();
    }

    ExceptionHandler exceptionHandler = mediator.exceptionHandler;
    // Cleared only if it still points to this host, so a newer activity that has already replaced
    // it is left in place.
    if (mediator.host == exceptionHandler.activity) {
      exceptionHandler.activity = null;
    }
  }

  @Override
  public final void onStop() {
    ActivityMonitor activityMonitor = mediator.activityMonitor;
    ActivityHost host = mediator.host;

    activityMonitor.stateByClass.get(host.getClass()).entries.remove(host);

    // same orientation as at start, so this stop is not a configuration change
    if (activityMonitor.context.getResources().getConfiguration().orientation == activityMonitor.startOrientation
        && !activityMonitor.inBackground
        && !Stream.anyMatch(activityMonitor.stateByClass.values(), HasListenersPredicate.get())) {
      activityMonitor.inBackground = true;

      AnalyticsTracker analytics = activityMonitor.analytics;
      Class<? extends ActivityHost> activityClass = host.getClass();
      String screenName = host.getScreenName();
      // Example: a host of class MainActivity whose screen name is null sends "MainActivity null".
      analytics.sendEvent("Background", activityClass.getSimpleName() + " " + screenName, null);

      ClearAppStateCommand.create().clearState();
    }
  }
}
