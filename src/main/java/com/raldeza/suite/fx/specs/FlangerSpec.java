/*
 * Describes the flanger as three stepped parameters indexed 0 to 2; other indexes return null and
 * each call makes a new object.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class FlangerSpec implements FxSpec {

    @Override public int parameterCount() {
        return 3;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            case 0: return new SteppedParameter(R.string.period_seconds, 0.9f, 0.01f, 9.99f, 0.01f);

            case 1: return new SteppedParameter(R.string.depth, 0.6f, 0f, 1f, 0.01f);

            // Reuses the chorus effect's max_delay name, but with floats 1, 0.01, 9.99 and 0.1
            // instead of 30, 10, 50 and 1.
            case 2: return new SteppedParameter(R.string.max_delay, 1f, 0.01f, 9.99f, 0.1f);
        }
        return null;
    }
}
