package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.a_2;

/**
 * Stateless singleton; any item that is not a LifecycleListener makes the cast throw.
 */
final class PauseAction implements a_2 {

  private static final PauseAction INSTANCE = new PauseAction();

  private PauseAction() {
  }

  public static a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void a(Object listener) {
    ((LifecycleListener) listener).onPause();
  }
}
