/*
 * Display contract the ProgressMediator drives: progress, maximum, completion, ad display and a
 * reset listener, with a no-op NONE.
 */
package com.raldeza.suite.progress.views;

import com.raldeza.suite.files.views.ResetListener;
import com.raldeza.suite.callbacks.ListenerSetter;

public interface ProgressView extends ListenerSetter<ResetListener> {
  ProgressView NONE = new NoOpProgressView();

  void setMaxProgress(int maxProgress);

  void complete();

  void setProgress(int progress);

  void showAd();
}
