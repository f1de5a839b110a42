/*
 * Callbacks for crop, delete and zoom-to-selection edits, plus a shared no-op instance.
 */
package com.raldeza.suite.wave.callbacks;

public interface EditListener {
    void onCrop();
    void onDelete();
    void onZoomToSelection();

    final EditListener NO_OP_EDIT = new NoOpEditListener();
}
