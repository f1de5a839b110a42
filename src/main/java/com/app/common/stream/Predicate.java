/*
 * Yes-or-no test on one item, used by the Stream search helpers.
 */
package com.app.common.stream;

public interface Predicate<T> {
  boolean test(final T item);
}
