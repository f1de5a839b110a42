package com.raldeza.suite.fx.parameters.values;

/**
 * Filter parameter with an on/off switch and a band.
 */
public final class FilterParameter implements Parameter {

  public final boolean enabled;
  public final Band band;

  public FilterParameter(boolean enabled, Band band) {
    this.enabled = enabled;
    this.band = band;
  }

  @Override
  public final int getType() {
    return ParameterType.FILTER;
  }

  @Override
  public final Parameter fromValues(float[] values) {
    // This needs at least three values. Any positive third value means enabled.
    return new FilterParameter(values[2] > 0, new Band(values[0], values[1]));
  }

  @Override
  public final float[] toValues() {
    // The layout is frequency, gain, then 1 or 0 for enabled.
    return new float[]{band.frequency, band.gain, enabled ? 1 : 0};
  }

}
