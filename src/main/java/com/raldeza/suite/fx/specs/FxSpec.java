package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;

/**
 * A caller of parameterAt() should stay within 0 to parameterCount() - 1, because outside that
 * range some specs return null.
 */
public interface FxSpec {

    int parameterCount();

    Parameter parameterAt(int index);
}
