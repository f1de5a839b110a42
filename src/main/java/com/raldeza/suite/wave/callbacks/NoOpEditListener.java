/*
 * Has empty bodies for crop, delete and zoom to selection, so calling them changes nothing.
 */
package com.raldeza.suite.wave.callbacks;

/**
 * Ignores every edit action; backs EditListener.NO_OP_EDIT.
 */
final class NoOpEditListener implements EditListener {
    @Override
    public final void onCrop() {
    }

    @Override
    public final void onDelete() {
    }

    @Override
    public final void onZoomToSelection() {
    }
}
