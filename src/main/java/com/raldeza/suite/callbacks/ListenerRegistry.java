/*
 * Collects ListenerSetter items one at a time and clears them all at once.
 */
package com.raldeza.suite.callbacks;

/**
 * Set of listeners
 */

public interface ListenerRegistry<T extends ListenerSetter> {

  void register(T listener);

  void clear();
}
