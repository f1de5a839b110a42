package com.raldeza.suite.fx.parameters.values;

public final class SteppedParameter implements Parameter {

  public final int nameRes;
  public final float minValue;
  public final float maxValue;
  public final float stepSize;
  /**
   * Unlike the other fields, value is not final.
   */
  public float value;

  public SteppedParameter(int nameRes, float value, float minValue,
      float maxValue, float stepSize) {

    this.nameRes = nameRes;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.stepSize = stepSize;
    this.value = value;
  }

  @Override public final int getType() {
    return ParameterType.STEPPED;
  }

  @Override
  public final Parameter fromValues(float[] values) {
    // The name and bounds are carried over. Only values[0] is used, and it is not clamped to
    // minValue and maxValue.
    return new SteppedParameter(nameRes, values[0], minValue, maxValue, stepSize);
  }

  @Override public final float[] toValues() {
    // The array holds a single element.
    return new float[]{value};
  }
}
