/*
 * Shared singleton ValueListener for FilterParameter whose onValueChanged does nothing;
 * getInstance returns the one instance, because the private constructor allows no other.
 */
package com.raldeza.suite.fx.parameters.field.views;

import com.raldeza.suite.fx.parameters.values.FilterParameter;

final class ResonantFilterListener implements ValueListener<FilterParameter> {
    private static final ResonantFilterListener INSTANCE = new ResonantFilterListener();

    private ResonantFilterListener() {

    }

    public static ValueListener<FilterParameter> getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the value passed in.
     */
    @Override
    public final void onValueChanged(final FilterParameter value) {
    }
}
