/*
 * Base for random-access sources: subclasses supply get and size, and each iterator call returns a
 * new IndexedIterator.
 */
package com.app.common.stream.array;

import java.util.Iterator;

abstract class IndexedIterable<T> implements Iterable<T> {

  abstract public T get(int index);

  abstract int size();

  @Override
  public Iterator<T> iterator() {
    return new IndexedIterator<T>(this);
  }
}
