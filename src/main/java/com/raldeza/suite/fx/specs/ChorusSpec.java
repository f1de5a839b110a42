/*
 * Describes the chorus effect as five stepped parameters, one per switch case, so parameterCount
 * must match the cases; other indexes return null and each call builds a new object.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class ChorusSpec implements FxSpec {

    @Override public int parameterCount() {
        return 5;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            // In each case the first float lies between the next two, e.g. 30 within 10 to 50 and
            // 3 within 1 to 20.
            case 0: return new SteppedParameter(R.string.max_delay, 30f, 10f, 50f, 1f);

            case 1: return new SteppedParameter(R.string.rate_hz, 10f, 1f, 100f, 1f);

            case 2: return new SteppedParameter(R.string.gain, 0.75f, 0f, 1f, 0.01f);

            case 3: return new SteppedParameter(R.string.chorus_voices_count, 3f, 1f, 20f, 1f);

            case 4: return new SteppedParameter(R.string.wet, 0.5f, 0f, 1f, 0.01f);
        }
        return null;
    }
}
