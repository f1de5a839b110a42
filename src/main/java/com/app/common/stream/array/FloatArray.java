/*
 * Exposes a float array as an Iterable of boxed Float values; IndexedIterable supplies iteration
 * by reading size once and calling get for each step.
 */
package com.app.common.stream.array;

import java.util.Iterator;

public final class FloatArray extends IndexedIterable<Float> implements Iterable<Float> {
  private final float[] values;
  public FloatArray(float[] values) {
    super();
    this.values = values;
  }

  @Override
  public final int size() {
    return values.length;
  }

  @Override
  public final Float get(int index) {
    // Autoboxes each read; an index outside 0 to length minus 1 throws
    // ArrayIndexOutOfBoundsException.
    return values[index];
  }

  @Override
  public final Iterator<Float> iterator() {
    return super.iterator();
  }
}
