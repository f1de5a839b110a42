/*
 * Cancel hook given to the progress view; reset cancels the mediator's current task.
 */
package com.raldeza.suite.progress.mediators;

final class ProgressCancelListener implements com.raldeza.suite.files.views.ResetListener {
  final ProgressMediator mediator;

  ProgressCancelListener(ProgressMediator mediator) {
    this.mediator = mediator;
  }

  @Override
  public final void reset() {
    mediator.task.cancel();
  }
}
