/*
 * Describes the delay effect as three stepped parameters indexed 0 to 2, with null for any other
 * index and a new object per call.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class DelaySpec implements FxSpec {

    @Override public int parameterCount() {
        return 3;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            // The last float here is 0.001, finer than the 0.01 used by the two gain parameters
            // below.
            case 0: return new SteppedParameter(R.string.time_seconds, 0.2f, 0.001f, 2f, 0.001f);

            case 1: return new SteppedParameter(R.string.delay_gain, 0.6f, 0f, 1f, 0.01f);

            case 2: return new SteppedParameter(R.string.feedback_gain, 0.4f, 0f, 1f, 0.01f);
        }
        return null;
    }
}
