/*
 * Callback for a dragged selection range, plus a shared no-op instance.
 */
package com.raldeza.suite.wave.callbacks;

public interface SelectionListener {
    final SelectionListener NO_OP_SELECTION = new NoOpSelectionListener();

    void onSelectionDrag(int start, int end);
}
