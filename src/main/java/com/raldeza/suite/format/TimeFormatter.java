package com.raldeza.suite.format;

import java.util.Locale;

/**
 * Time Formatter
 * <p>
 * Formats times given in seconds as minutes and seconds.
 */
public final class TimeFormatter {

    /**
     * Format a precise time value
     *
     * @param time time in seconds as a double
     * @return a formatted string of mm:ss.sss
     */
    public static String formatPrecise(double time) {
        // Negative times are clamped, so -3.2 prints "00:00.000". Rounding to whole milliseconds
        // first carries 59.9996 seconds into the next minute.
        time = time < 0 ? 0 : Math.round(time * 1000) / 1000.0;
        //noinspection NumericCastThatLosesPrecision
        final int intTime = (int) time;
        final int minutes = intTime / 60;
        // Locale.UK keeps '.' as the separator. The width of 6 includes the dot. For example,
        // 125.5 gives "02:05.500", and minutes are not capped.
        return String.format(Locale.UK, "%02d:%06.3f", minutes, intTime % 60 + (time - intTime));
    }

    /**
     * Format a rough time value
     *
     * @param time time in seconds
     * @return a formatted string of mm:ss
     */
    @SuppressWarnings("NonBooleanMethodNameMustStartWithQuestion")
    public static String formatTime(int time) {
        time = time < 0 ? 0 : time;
        final int minutes = time / 60;
        final int seconds = time % 60;
        // For example, 3725 gives "62:05".
        return String.format(Locale.UK, "%02d:%02d", minutes, seconds);
    }
}
