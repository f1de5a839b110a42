/*
 * Single shared consumer that casts each item to LifecycleListener and calls onPause; any other
 * item throws ClassCastException.
 */
package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.Consumer;

final class PauseAction implements Consumer {

  private static final PauseAction INSTANCE = new PauseAction();

  private PauseAction() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void accept(Object listener) {
    ((LifecycleListener) listener).onPause();
  }
}
