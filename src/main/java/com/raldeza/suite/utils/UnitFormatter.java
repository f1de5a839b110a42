/*
 * Converts decibels to a linear ratio, clamps floats to a range and formats numbers with SI
 * prefixes.
 */
package com.raldeza.suite.utils;

import java.text.DecimalFormat;

public final class UnitFormatter {

    public static float dbToLinear(float db) {
        // Power ratio 10^(db/10): 10 dB gives 10, -10 dB gives 0.1 and 0 dB gives 1.
        return (float) Math.pow(10, db * 0.1f);
    }

    public static float clamp(float value, float min, float max) {
        // If min exceeds max, max wins: clamp(5, 10, 0) gives 0.
        float result = Math.max(value, min);
        result = Math.min(result, max);
        return result;
    }

    public static String formatWithSiPrefix(double value) {
        String result;
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        double absValue = Math.abs(value);
        // Picks the prefix from the magnitude but formats the signed value with up to two
        // decimals: 0.0025 gives 2.5m, -1500 gives -1.5k, and below 1e-9 the result is 0.
        if (absValue < 1.0) {
            if (absValue < 0.000001) {
                if (absValue < 0.000000001) {
                    result = "0";
                } else {
                    result = decimalFormat.format(value * 1000000000.0) + "n";
                }
            } else if (absValue < 0.001) {
                result = decimalFormat.format(value * 1000000.0) + "u";
            } else {
                result = decimalFormat.format(value * 1000.0) + "m";
            }
        } else {
            if (absValue < 1000000.0) {
                if (absValue < 1000.0) {
                    result = decimalFormat.format(value);
                } else {
                    result = decimalFormat.format(value * 0.001) + "k";
                }
            } else {
                // No larger prefix exists, so 2e9 gives 2000M.
                result = decimalFormat.format(value * 0.000001) + "M";
            }
        }
        return result;
    }

}
