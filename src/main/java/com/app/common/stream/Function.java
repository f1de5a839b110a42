/*
 * Maps one argument of type T to a result of type U.
 */
package com.app.common.stream;

public interface Function<T, U> {
  public U apply(T argument);
}
