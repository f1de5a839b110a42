package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.Consumer;

/**
 * Stateless singleton; accept(...) casts, so every item must be a LifecycleListener.
 */
final class StartAction implements Consumer {

  private static final StartAction INSTANCE = new StartAction();

  private StartAction() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void accept(Object listener) {
    ((LifecycleListener) listener).onStart();
  }
}
