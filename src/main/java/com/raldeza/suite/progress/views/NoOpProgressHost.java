/*
 * Host that ignores cancel and completion, backing ProgressHost.NONE.
 */
package com.raldeza.suite.progress.views;

final class NoOpProgressHost implements ProgressHost {
  @Override
  public final void onCancel() {
  }

  @Override
  public final void onComplete() {
  }
}
