/*
 * Callback that takes one value and returns nothing, as used by Stream.forEach.
 */
package com.app.common.stream;

public interface Consumer<T> {
  public void accept(T argument);
}
