package com.raldeza.suite.fx.parameters.values;

public final class SteppedParameter implements Parameter {

  public final int key;
  public final float minValue;
  public final float maxValue;
  public final float defaultValue;
  /**
   * Unlike the other fields, value is not final.
   */
  public float value;

  public SteppedParameter(int nameResourceId, float value, float minValue,
      float maxValue, float defaultValue) {

    this.key = nameResourceId;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.defaultValue = defaultValue;
    this.value = value;
  }

  @Override public final int getType() {
    return ParameterType.STEPPED;
  }

  @Override
  public final Parameter fromValues(float[] values) {
    // The name key and bounds are carried over. Only values[0] is used, and it is not clamped to
    // minValue and maxValue.
    return new SteppedParameter(key, values[0], minValue, maxValue, defaultValue);
  }

  @Override public final float[] toValues() {
    // The array holds a single element.
    return new float[]{value};
  }
}
