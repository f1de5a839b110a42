package com.raldeza.suite.audio;

/**
 * Represents wave maximum and minimum values
 */
public final class WaveSample {

    /**
     * Sample index
     */
    public final int index;

    /**
     * Minimum value in the sample range
     */
    public final float min;

    /**
     * Maximum value in the sample range
     */
    public final float max;

    public WaveSample(final int index, final float min, final float max) {
        this.index = index;
        this.min = min;
        this.max = max;
    }
}
