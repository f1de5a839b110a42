/*
 * Describes the resonant filter as one filter parameter built from false and a band of 1000 and 1;
 * the index is ignored, so no call returns null.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Band;
import com.raldeza.suite.fx.parameters.values.FilterParameter;
import com.raldeza.suite.fx.parameters.values.Parameter;

public final class ResonantSpec implements FxSpec {

    @Override public int parameterCount() {
        return 1;
    }

    @Override public Parameter parameterAt(int index) {
        return new FilterParameter(false, new Band(1000f, 1f));
    }
}
