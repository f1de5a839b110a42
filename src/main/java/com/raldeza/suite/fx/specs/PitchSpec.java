/*
 * Describes pitch shift as one stepped half-tone parameter with floats 0, -12, 12 and 1; it
 * ignores the index, so no index yields null.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class PitchSpec implements FxSpec {

    @Override public int parameterCount() {
        return 1;
    }

    @Override public Parameter parameterAt(int index) {
        return new SteppedParameter(R.string.pitch_half_tones, 0f, -12f, 12f, 1f);
    }
}
