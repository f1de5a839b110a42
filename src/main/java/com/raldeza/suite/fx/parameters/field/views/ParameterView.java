/*
 * A view that shows a Parameter value and reports changes to a listener.
 */
package com.raldeza.suite.fx.parameters.field.views;

import com.raldeza.suite.fx.parameters.values.Parameter;

public interface ParameterView<T extends Parameter> {

    void setValue(T value);

    void setListener(ValueListener<T> listener);

}
