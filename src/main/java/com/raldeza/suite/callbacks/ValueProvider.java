package com.raldeza.suite.callbacks;

/**
 * Supplies a value
 */

public interface ValueProvider<T> {

  /**
   * Returns the supplied value; the contract says nothing about caching or null.
   */
  T get();
}
