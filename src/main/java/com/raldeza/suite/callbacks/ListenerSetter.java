package com.raldeza.suite.callbacks;

/**
 * Listener registration abstraction
 */

public interface ListenerSetter<T> {

  /**
   * Installs the given listener; null handling is left to each implementation.
   */
  void setListener(T listener);
}
