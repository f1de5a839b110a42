/*
 * Finishes the view and resets the monitor, the same steps as onComplete, wrapped as a Runnable
 * that onError hands to showError.
 */
package com.raldeza.suite.progress.mediators;

final class ProgressStopRunnable implements Runnable {
  private final ProgressMediator mediator;

  private ProgressStopRunnable(ProgressMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void run() {
    mediator.view.complete();
    mediator.task.reset();
  }

  public static Runnable create(ProgressMediator mediator) {
    return new ProgressStopRunnable(mediator);
  }
}
