/*
 * Describes the compressor as three stepped parameters indexed 0 to 2, with null for any other
 * index and a new object per call.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Parameter;
import com.raldeza.suite.fx.parameters.values.SteppedParameter;
import com.raldeza.suite_ad.R;

public final class CompressorSpec implements FxSpec {

    @Override public int parameterCount() {
        return 3;
    }

    @Override public Parameter parameterAt(int index) {
        switch (index) {
            case 0: return new SteppedParameter(R.string.threshold, 0.5f, 0f, 1f, 0.001f);

            // Shares its name resource R.string.ratio with the stretch effect's only parameter.
            case 1: return new SteppedParameter(R.string.ratio, 3f, 1f, 60f, 1f);

            case 2: return new SteppedParameter(R.string.compressor_attack_release_time, 0.2f, 0.1f, 9.99f, 0.01f);
        }
        return null;
    }
}
