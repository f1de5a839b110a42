/*
 * A shared do-nothing ValueListener. It is declared raw so one instance can be the default
 * listener for any parameter type.
 */
package com.raldeza.suite.fx.parameters.field.views;

final class NoopParameterListener implements ValueListener {

  private static final NoopParameterListener INSTANCE = new NoopParameterListener();

  public static ValueListener getInstance() {
    return INSTANCE;
  }

  private NoopParameterListener() {

  }

  @Override public final void onValueChanged(Object value) {

  }
}
