/*
 * Walks the array of an ArrayIterable from index zero, returning each element once in order.
 */
package com.app.common.stream;

import java.util.Iterator;

final class ArrayIterator<T> implements Iterator<T> {

  final ArrayIterable<T> source;
  private final int length;

  private int index = 0;

  ArrayIterator(ArrayIterable<T> source) {
    this.source = source;
    // The length is captured once, so hasNext compares against this fixed bound.
    this.length = source.items.length;
    this.index = 0;
  }

  @Override
  public final boolean hasNext() {
    return index < length;
  }

  @Override
  public final T next() {
    // Calling past the end throws ArrayIndexOutOfBoundsException.
    return source.items[index++];
  }
}
