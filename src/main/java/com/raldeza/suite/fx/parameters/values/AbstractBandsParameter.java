/*
 * Holds a band array and flattens it into alternating frequency and gain floats; subclasses supply
 * the type and the reverse conversion.
 */
package com.raldeza.suite.fx.parameters.values;

public abstract class AbstractBandsParameter implements Parameter {


  public final Band[] bands;

  public AbstractBandsParameter(Band... bands) {
    // Keeps the caller's array itself, so writes into bands, such as those from
    // EqualizerAdapter.setItem, change this parameter.
    this.bands = bands;
  }

  @Override public final float[] toValues() {
    // Two floats per band, e.g. (100 Hz, 1) and (1000 Hz, 0.5) give [100, 1, 1000, 0.5].
    float[] values = new float[bands.length * 2];
    for (int i = 0; i < bands.length; ++i) {
      values[i * 2] = bands[i].frequency;
      values[i * 2 + 1] = bands[i].gain;
    }
    return values;
  }
}
