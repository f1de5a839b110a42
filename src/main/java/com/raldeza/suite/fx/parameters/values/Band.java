/*
 * An immutable frequency and gain pair whose text form rounds the frequency to whole hertz and
 * shows the gain to three decimals.
 */
package com.raldeza.suite.fx.parameters.values;

import java.util.Locale;

/**
 * Band of parametric equalizer.
 */
public final class Band {

  public final float frequency;
  public final float gain;

  public Band(float frequency, float gain) {
    this.frequency = frequency;
    this.gain = gain;
  }

  @Override public final String toString() {
    // e.g. Band(440.4f, 0.5f) prints "(440Hz, 0.500)"; the UK locale keeps the decimal point a
    // period.
    return String.format(Locale.UK, "(%.0fHz, %.3f)", frequency, gain);
  }

}
