package com.raldeza.suite.callbacks;

/**
 * Provides a value on request
 */

public interface ResultProvider<T> {

  /**
   * Same shape as ValueProvider; each call yields the requested result.
   */
  T get();
}
