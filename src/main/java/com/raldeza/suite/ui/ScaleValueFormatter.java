/*
 * Shows a discrete seek bar's int value as value times scale, using enough decimals for the
 * scale's step, while the numeric value passes through unchanged.
 */
package com.raldeza.suite.ui;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class ScaleValueFormatter extends DiscreteSeekBar.NumericTransformer {
    private final float scale;
    private final int decimalPlaces;
    public ScaleValueFormatter(float scale) {
        this.scale = scale;
        // For a scale of 0.01, 1/scale rounds to 100 and log10 gives 2, so two decimals are shown
        // and a value of 37 displays as 0.37.
        this.decimalPlaces = (int)Math.ceil(Math.log10(Math.round(1f / scale)));
    }

    @Override
    public final boolean useStringTransform() {
        return true;
    }

    @Override
    public final int transform(int value) {
        return value;
    }

    @Override
    public final String transformToString(int value) {
        final float fval = value * scale;
        return String.format("%." + decimalPlaces +"f", fval);
    }
}
