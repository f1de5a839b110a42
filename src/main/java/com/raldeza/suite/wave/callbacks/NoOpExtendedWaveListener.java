/*
 * Gives every ExtendedWaveListener method an empty final body, so NO_OP_EXTENDED can stand in
 * where no listener is wanted and callers skip null checks. The class is package-private, so
 * outside this package it is reached only through that constant.
 */
package com.raldeza.suite.wave.callbacks;

final class NoOpExtendedWaveListener implements ExtendedWaveListener {
    @Override
    public final void onScale() {
    }

    @Override
    public final void setZoom(float zoom) {
    }

    @Override
    public final void onTap(int position) {
    }

    @Override
    public final void onSelectionDrag(int start, int end) {
    }

    @Override
    public final void onError(Exception error) {
    }

    @Override
    public final void onCrop() {
    }

    @Override
    public final void onLongClick(int position) {
    }

    @Override
    public final void onDelete() {
    }

    @Override
    public final void onDoubleTap(int position) {
    }

    @Override
    public final void onZoomToSelection() {
    }

    @Override
    public final void onScroll(int position) {
    }
}
