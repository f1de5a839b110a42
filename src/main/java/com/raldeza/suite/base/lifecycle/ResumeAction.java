package com.raldeza.suite.base.lifecycle;

import com.app.common.stream.a_2;

/**
 * Single shared instance; a(...) casts each item to LifecycleListener and calls onResume.
 */
final class ResumeAction implements a_2 {

  private static final ResumeAction INSTANCE = new ResumeAction();

  private ResumeAction() {
  }

  public static a_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final void a(Object listener) {
    ((LifecycleListener) listener).onResume();
  }
}
