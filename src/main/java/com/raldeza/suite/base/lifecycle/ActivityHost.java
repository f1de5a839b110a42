/*
 * Host that takes lifecycle listeners and gives a screen name; NONE ignores everything.
 */
package com.raldeza.suite.base.lifecycle;

public interface ActivityHost {

  void addListener(LifecycleListener listener);

  void removeListener(LifecycleListener listener);

  String getScreenName();

  ActivityHost NONE = new NoOpActivityHost();
}
