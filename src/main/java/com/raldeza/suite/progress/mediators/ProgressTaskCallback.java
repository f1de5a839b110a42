/*
 * Receives task events for a ProgressMediator and forwards them to its view, also deciding on each
 * progress update whether to show an interstitial ad.
 */
package com.raldeza.suite.progress.mediators;

import com.raldeza.suite.base.InterstitialAdController;

final class ProgressTaskCallback implements com.raldeza.suite.task.TaskListener {
  final ProgressMediator mediator;

  ProgressTaskCallback(ProgressMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void onProgress(int progress) {
    mediator.view.setProgress(progress);
    InterstitialAdController interstitialAdController = mediator.interstitialAdController;
    // Example: with "interval" stored at 0 and now at 200000 ms, the 180000 ms (three minute) gap
    // is passed. adShowing is then set even when the 200 ms check after register fails, and in
    // that case no ad shows.
    boolean showAd = System.currentTimeMillis() - interstitialAdController.preferences.getLong("interval") >= 180000;
    if (showAd) {
      interstitialAdController.adShowing = true;
      showAd = System.currentTimeMillis() - interstitialAdController.lastAdTime > 200;
    }

    if (!showAd) {
      return;
    }

    mediator.interstitialAdController.preferences.putLong("interval", System.currentTimeMillis());
    mediator.view.showAd();
  }

  @Override
  public final void onMaxProgress(int progress) {
    mediator.view.setMaxProgress(progress);
  }

  @Override
  public final void onComplete() {
    mediator.view.complete();
    mediator.task.reset();
  }

  @Override
  public final void onError(Exception e) {
    mediator.exceptionHandler.showError(e, false, ProgressStopRunnable.create(mediator));
  }
}
