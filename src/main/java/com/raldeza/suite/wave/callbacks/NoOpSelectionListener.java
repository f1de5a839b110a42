/*
 * Empty selection callback behind SelectionListener.NO_OP_SELECTION that ignores every drag.
 */
package com.raldeza.suite.wave.callbacks;

final class NoOpSelectionListener implements SelectionListener {
    @Override
    public final void onSelectionDrag(int start, int end) {}
}
