/*
 * Describes the equalizer as one parameter holding five bands, at 180, 500, 2000, 5000 and 15000
 * in ascending order.
 */
package com.raldeza.suite.fx.specs;

import com.raldeza.suite.fx.parameters.values.Band;
import com.raldeza.suite.fx.parameters.values.BandsParameter;
import com.raldeza.suite.fx.parameters.values.Parameter;

public final class EqualizerSpec implements FxSpec {

    @Override public int parameterCount() {
        return 1;
    }

    @Override public Parameter parameterAt(int index) {
        // The index is ignored, so unlike the switch-based specs, any index returns a new bands
        // parameter rather than null.
        return new BandsParameter(
                new Band(180f, 1f),
                new Band(500f, 1f),
                new Band(2000f, 1f),
                new Band(5000f, 1f),
                new Band(15000f, 1f)
        );
    }
}
