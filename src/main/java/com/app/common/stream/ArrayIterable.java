/*
 * Wraps an array as an Iterable; each iterator call starts a fresh ArrayIterator over the same
 * array.
 */
package com.app.common.stream;

import java.util.Iterator;

public final class ArrayIterable<T> implements Iterable<T> {

  final T[] items;

  public ArrayIterable(T[] items) {
    this.items = items;
  }

  @Override
  public final Iterator<T> iterator() {
    return new ArrayIterator<T>(this);
  }
}
