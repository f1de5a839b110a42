/*
 * Detached default host: listener changes are ignored and the screen name is null.
 */
package com.raldeza.suite.base.lifecycle;

final class NoOpActivityHost implements ActivityHost {

  @Override
  public final void addListener(LifecycleListener listener) {
  }

  @Override
  public final void removeListener(LifecycleListener listener) {
  }

  @Override
  public final String getScreenName() {
    return null;
  }
}
