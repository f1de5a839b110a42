/*
 * Callback that receives a changed value of type T.
 */
package com.raldeza.suite.fx.parameters.field.views;

public interface ValueListener<T> {

    void onValueChanged(T value);
}
