/*
 * Describes the gaussian effect as one stepped width parameter at index 0 with floats 0.3, 0 and
 * 1; other indexes return null, and each call builds a new object.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class GaussianSpec implements FxSpec {

    @Override public int parameterCount() {
        return 1;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            case 0: return new SteppedParameter(R.string.gaussian_width, 0.3f, 0f, 1f, 0.01f);
        }
        return null;
    }
}
