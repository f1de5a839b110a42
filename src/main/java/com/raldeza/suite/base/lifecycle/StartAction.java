package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.a_2;

/**
 * Stateless singleton; a(...) casts, so every item must be a LifecycleListener.
 */
final class StartAction implements a_2 {

  private static final StartAction INSTANCE = new StartAction();

  private StartAction() {
  }

  public static a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void a(Object listener) {
    ((LifecycleListener) listener).onStart();
  }
}
