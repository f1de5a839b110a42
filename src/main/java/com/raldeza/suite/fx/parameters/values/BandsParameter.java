/*
 * The equalizer parameter type. It rebuilds bands from the alternating frequency and gain floats
 * produced by toValues.
 */
package com.raldeza.suite.fx.parameters.values;

public final class BandsParameter extends AbstractBandsParameter {

  public BandsParameter(Band... bands) {
    super(bands);
  }

  @Override public final int getType() {
    return ParameterType.BANDS;
  }

  @Override
  public final Parameter fromValues(float[] values) {
    // An odd-length array makes the last pair read past the end and throw
    // ArrayIndexOutOfBoundsException.
    Band[] bands = new Band[values.length / 2];
    int i = 0, j = 0;
    while (i < values.length) {
      // Java evaluates arguments left to right, so the first float of each pair becomes the
      // frequency and the second becomes the gain.
      bands[j++] = new Band(values[i++], values[i++]);
    }
    return new BandsParameter(bands);
  }
}
