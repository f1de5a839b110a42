/*
 * ResetListener whose reset does nothing; it serves as ResetListener.DEFAULT.
 */
package com.raldeza.suite.files.views;

final class NoOpResetListener implements ResetListener {
    @Override
    public final void reset() {
        // ignore
    }
}
