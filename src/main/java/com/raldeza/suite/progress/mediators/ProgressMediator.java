/*
 * Ties a ProgressView to the shared TaskMonitor and the interstitial ad bookkeeping. register
 * attaches the cancel hook, stamps lastAdTime, clears adShowing and then subscribes
 * ProgressTaskCallback to task events. clear removes the subscription and the view link and, if an
 * ad was flagged during the session, sends an analytics event.
 */
package com.raldeza.suite.progress.mediators;

import com.raldeza.suite.base.InterstitialAdController;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.views.ResetListener;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.progress.views.ProgressView;
import com.raldeza.suite.task.TaskListener;
import com.raldeza.suite.task.TaskMonitor;
import com.raldeza.suite.task.TaskMonitorHolder;
import com.raldeza.suite.tools.ExceptionHandler;

import javax.inject.Inject;

public class ProgressMediator implements ListenerRegistry<ProgressView> {
  private final ResetListener cancelListener = new ProgressCancelListener(this);
  private final TaskListener taskCallback = new ProgressTaskCallback(this);
  @Inject ExceptionHandler exceptionHandler;
  @Inject InterstitialAdController interstitialAdController;

  /**
   * Shared monitor from TaskMonitorHolder, read by the cancel, stop and task callbacks through
   * this package-private field.
   */
  TaskMonitor task = TaskMonitorHolder.getInstance();
  ProgressView view = ProgressView.NONE;

  public ProgressMediator() {
    ComponentHolder.getComponent().inject(this);
  }

  @Override public final void clear() {
    task.removeListener(taskCallback);
    view.setListener(null);
    view = ProgressView.NONE;

    if (!interstitialAdController.adShowing) {
      return;
    }

    // Elapsed ms since register picks the event name: 5000 ms gives InterstitialNotShown, 150 ms
    // gives InterstitialShown, and the elapsed time is sent as the value.
    if (System.currentTimeMillis() - interstitialAdController.lastAdTime > 200) {
      interstitialAdController.analytics.sendEvent("Ads", "InterstitialNotShown", Long.valueOf(System.currentTimeMillis() - interstitialAdController.lastAdTime));
    } else {
      interstitialAdController.analytics.sendEvent("Ads", "InterstitialShown", Long.valueOf(System.currentTimeMillis() - interstitialAdController.lastAdTime));
    }
  }

  @Override public final void register(ProgressView view) {
    this.view = view;
    this.view.setListener(cancelListener);
    interstitialAdController.lastAdTime = System.currentTimeMillis();
    interstitialAdController.adShowing = false;
    this.task.addListener(taskCallback);
  }
}
