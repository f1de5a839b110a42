/*
 * Single reset callback; DEFAULT is an implementation that does nothing.
 */
package com.raldeza.suite.files.views;

public interface ResetListener {
    ResetListener DEFAULT = new NoOpResetListener();

    void reset();
}
