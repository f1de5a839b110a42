package com.raldeza.suite.fx.parameters.values;

/**
 * Filter parameter with a low-pass or high-pass mode and a band.
 */
public final class FilterParameter implements Parameter {

  public final boolean highPass;
  public final Band band;

  public FilterParameter(boolean highPass, Band band) {
    this.highPass = highPass;
    this.band = band;
  }

  @Override
  public final int getType() {
    return ParameterType.FILTER;
  }

  @Override
  public final Parameter fromValues(float[] values) {
    // This needs at least three values. Any positive third value means high-pass.
    return new FilterParameter(values[2] > 0, new Band(values[0], values[1]));
  }

  @Override
  public final float[] toValues() {
    // The layout is frequency, gain, then 1 for high-pass or 0 for low-pass.
    return new float[]{band.frequency, band.gain, highPass ? 1 : 0};
  }

}
