/*
 * Steps an IndexedIterable from index zero up to the size read at construction, calling get once
 * per element.
 */
package com.app.common.stream.array;

import java.util.Iterator;

final class IndexedIterator<T> implements Iterator<T> {

  final IndexedIterable<T> source;
  private final int length;

  private int index = 0;

  IndexedIterator(IndexedIterable<T> source) {
    this.source = source;
    // The size is read only here, so a later change in the source's size is not seen by hasNext.
    this.length = source.size();
    this.index = 0;
  }

  @Override
  public final boolean hasNext() {
    return index < length;
  }

  @Override
  public final T next() {
    return source.get(index++);
  }
}
