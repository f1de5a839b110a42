/*
 * Receives cancel and completion from the progress fragment; NONE ignores both.
 */
package com.raldeza.suite.progress.views;

public interface ProgressHost {
  ProgressHost NONE = new NoOpProgressHost();

  void onCancel();

  void onComplete();
}
