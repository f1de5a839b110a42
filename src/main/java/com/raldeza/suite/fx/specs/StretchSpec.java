/*
 * Describes the stretch effect as one stepped ratio parameter with floats 1.3, 0.1, 9.9 and 0.1,
 * ignoring the index so no index returns null.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class StretchSpec implements FxSpec {

    @Override public int parameterCount() {
        return 1;
    }

    @Override public Parameter parameterAt(int index) {
        return new SteppedParameter(R.string.ratio, 1.3f, 0.1f, 9.9f, 0.1f);
    }
}
