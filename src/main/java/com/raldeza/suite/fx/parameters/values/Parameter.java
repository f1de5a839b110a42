/*
 * Values that can be written out with toValues and rebuilt with fromValues.
 */
package com.raldeza.suite.fx.parameters.values;

/**
 * Parameter value object.
 */
public interface Parameter {

  int getType();

  float[] toValues();

  Parameter fromValues(float[] values);
}
