/*
 * Describes the tremolo as two stepped parameters, period at index 0 and gain at index 1; other
 * indexes return null and each call makes a new object.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class TremoloSpec implements FxSpec {

    @Override public int parameterCount() {
        return 2;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            // Shares R.string.period_seconds with the flanger, but uses floats 0.1, 0.001, 2 and
            // 0.001.
            case 0: return new SteppedParameter(R.string.period_seconds, 0.1f, 0.001f, 2f, 0.001f);

            case 1: return new SteppedParameter(R.string.gain, 0.3f, 0f, 1f, 0.01f);
        }
        return null;
    }
}
