/*
 * Null-object ProgressView whose methods all do nothing, so the mediator can call its view before
 * register and after clear without checks.
 */
package com.raldeza.suite.progress.views;

import com.raldeza.suite.files.views.ResetListener;

final class NoOpProgressView implements ProgressView {
  @Override
  public final void setMaxProgress(int maxProgress) {
  }

  @Override
  public final void complete() {
  }

  @Override
  public final void setProgress(int progress) {
  }

  @Override
  public final void setListener(ResetListener listener) {
  }

  @Override
  public final void showAd() {
  }
}
