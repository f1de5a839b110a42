package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.a_2;

/**
 * Shared instance whose a(...) casts the item to LifecycleListener and calls onStop.
 */
final class StopAction implements a_2 {

  private static final StopAction INSTANCE = new StopAction();

  private StopAction() {
  }

  public static a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void a(Object listener) {
    ((LifecycleListener) listener).onStop();
  }
}
