/*
 * A Stream backed by a Collection that adds sorting and answers contains through the collection
 * itself instead of the linear scan in Stream.
 */
package com.app.common.stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CollectionStream<U> extends Stream<U> {

  protected final Collection<U> items;

  public CollectionStream(Collection<U> items) {
    super(items);
    this.items = items;
  }

  public final CollectionStream<U> sorted(Comparator<U> comparator) {
    // Sorts a copy, so the wrapped collection keeps its order; the new stream wraps that copy.
    List<U> list = new ArrayList<U>(items);
    Collections.sort(list, comparator);
    return new CollectionStream<U>(list);
  }

  public final Iterable<U> asIterable() {
    return items;
  }

  @Override
  public final boolean contains(Object item) {
    // Delegates to the collection, so a HashSet answers by hash lookup.
    return items.contains(item);
  }
}
