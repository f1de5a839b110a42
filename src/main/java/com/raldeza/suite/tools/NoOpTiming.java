/*
 * Timing whose stop sends nothing; Timing.NO_OP refers to this single shared instance.
 */
package com.raldeza.suite.tools;

final class NoOpTiming implements Timing {
    private static final NoOpTiming INSTANCE =
            new NoOpTiming();

    private NoOpTiming() {
    }

    public static Timing get() {
        return INSTANCE;
    }

    @Override
    public final void stop() {
        // purposefully do nothing
    }
}
