/*
 * Function that returns each argument unchanged and keeps the Stream it was built with.
 */
package com.app.common.stream;

public final class Identity<T> implements Function<T, T> {

  final Stream<T> source;

  public Identity(final Stream<T> source) {
    this.source = source;
  }

  @Override
  public final T apply(T item) {
    return item;
  }
}
