package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.Consumer;

/**
 * Single shared instance; accept(...) casts each item to LifecycleListener and calls onResume.
 */
final class ResumeAction implements Consumer {

  private static final ResumeAction INSTANCE = new ResumeAction();

  private ResumeAction() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public final void accept(Object listener) {
    ((LifecycleListener) listener).onResume();
  }
}
