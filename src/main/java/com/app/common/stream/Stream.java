/*
 * Wraps any Iterable and runs linear passes over it. forEach feeds every element to a consumer,
 * findFirst returns the first element a predicate accepts, and contains scans for an equal
 * element. The static helpers build a throwaway Stream over the given items and run one pass. Each
 * pass asks the source for a new iterator, so the same stream can be walked again as often as its
 * Iterable allows.
 */
package com.app.common.stream;

import java.util.Iterator;

public class Stream<T> {

  public final Iterable<T> source;

  public Stream(Iterable<T> source) {
    this.source = source;
  }

  public static <T> Stream<? extends T> forEachOf(Iterable<? extends T> items, Consumer<? super T> consumer) {
    return new Stream<>(items).forEach(consumer);
  }

  private T findFirst(final Predicate<? super T> predicate) {
    Iterator<T> iter = source.iterator();
    while(iter.hasNext()) {
      T next = iter.next();
      if(predicate.test(next)) {
        return next;
      }
    }
    // Also reached for an empty source.
    return null;
  }

  public static <T> T findIn(Iterable<? extends T> items, Predicate<? super T> predicate) {
    return new Stream<>(items).findFirst(predicate);
  }

  public static <T> boolean anyMatch(Iterable<T> items, Predicate<? super T> predicate) {
    // A null result counts as no match, so a predicate that accepts only a null element yields
    // false.
    return new Stream<T>(items).findFirst(predicate) != null;
  }

  public final Stream<T> forEach(final Consumer<? super T> consumer) {
    Iterator<T> iter = source.iterator();
    while(iter.hasNext()) {
      consumer.accept(iter.next());
    }
    // Returns the same stream so calls can be chained.
    return this;
  }

  public boolean contains(Object item) {
    // The hash is computed once before the scan; null maps to 0, and a null item is then found by
    // identity in indexOf.
    int hash = item == null ? 0 : item.hashCode();
    int index = indexOf(item, hash);
    return index >= 0;
  }

  // Position of the first element that is the value itself, or equal to it with the same hash code; -1 if none.
  private int indexOf(Object value, int hash) {
    int i = 0;
    Iterator<T> iterator = this.source.iterator();
    while(iterator.hasNext()) {
      T item = iterator.next();
      if(item == value)
        return i;

      if(item != null && item.equals(value) && item.hashCode() == hash)
        return i;

      i++;
    }
    return -1;
  }

}
