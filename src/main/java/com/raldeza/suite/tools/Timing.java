/*
 * A started measurement that stop reports; NO_OP is the shared instance that does nothing.
 */
package com.raldeza.suite.tools;

public interface Timing {
    Timing NO_OP = NoOpTiming.get();

    void stop();
}
