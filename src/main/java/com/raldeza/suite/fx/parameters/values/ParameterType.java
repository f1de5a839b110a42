package com.raldeza.suite.fx.parameters.values;

/**
 * Type codes returned by Parameter.getType(). They are 1-based.
 */
public final class ParameterType {

  public static final int STEPPED = 1;
  public static final int FILTER = 2;
  public static final int BANDS = 3;

  private ParameterType() {
  }

  public static int[] values() {
    return new int[]{STEPPED, FILTER, BANDS};
  }
}
