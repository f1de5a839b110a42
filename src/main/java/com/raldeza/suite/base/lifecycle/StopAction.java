package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.Consumer;

/**
 * Shared instance whose accept(...) casts the item to LifecycleListener and calls onStop.
 */
final class StopAction implements Consumer {

  private static final StopAction INSTANCE = new StopAction();

  private StopAction() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void accept(Object listener) {
    ((LifecycleListener) listener).onStop();
  }
}
