/*
 * Describes the amplify effect as one stepped gain parameter at index 0; any other index returns
 * null, and each call builds a new parameter object.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class AmplifySpec implements FxSpec {

    @Override public int parameterCount() {
        return 1;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            case 0: return new SteppedParameter(R.string.gain, 1f, 0f, 10f, 0.001f);
        }
        return null;
    }
}
