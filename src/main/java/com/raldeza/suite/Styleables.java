package com.raldeza.suite;

import com.raldeza.suite_ad.R;

/**
 * Attribute arrays for obtainStyledAttributes, read by index. res/values/attrs.xml declares each
 * group in the order the views read it, with names that sort the same way, so aapt's arrays
 * (sorted by attribute id) keep that order.
 */
public final class Styleables {
    /** borderWidth, edgePadding, fillColor, markerColor, outlineColor, outlineOpacity */
    public static final int[] WaveDisplayView = R.styleable.WaveDisplayView;
    /** color, handleLeft, handleRight, indicatorSize, padding, shift; set on the WaveDisplayView */
    public static final int[] HorizontalSelectionDrawer = R.styleable.HorizontalSelectionDrawer;
    /**
     * gridColor, gridWidth, labelSize, labelTint, padding, paddingLeft, paddingRight, paddingTop,
     * spacingBottom, tickLength, traceColor, traceWidth
     */
    public static final int[] GraphParameterView = R.styleable.GraphParameterView;
    /** aspectHeight, aspectWidth */
    public static final int[] AspectHorizontalScrollView = R.styleable.AspectHorizontalScrollView;

    private Styleables() {
    }
}
