package com.raldeza.suite.wave.views;

import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;

/**
 * Every call does nothing: getWaveWidth returns 0, and post returns false without running the
 * action.
 */
final class NullWaveViewListener implements WaveViewListener {
    @Override
    public final void onScaleStart() {

    }

    @Override
    public final void onScale(float scaleFactor) {

    }

    @Override
    public final void onZoomAt(float scaleFactor, int focusX) {

    }

    @Override
    public final void onTap(int position) {

    }

    @Override
    public final void onSelect(int selectionMode, int position) {

    }

    @Override
    public final int getWaveWidth() {
        return 0;
    }

    @Override
    public final boolean post(Runnable action) {
        return false;
    }

    @Override
    public final void crop() {

    }

    @Override
    public final void setZoom(float zoom) {

    }

    @Override
    public final void onLongPress(int sample) {

    }

    @Override
    public final void onSelectRange(int selectStart, int selectEnd) {

    }

    @Override
    public final void deleteSelection() {

    }

    @Override
    public final void scrollBy(float distanceX) {

    }

    @Override
    public final void onDoubleTap(int sample) {

    }

    @Override
    public final void zoomToSelection() {

    }

    @Override
    public final void setPosition(int position) {

    }

    /**
     * Ignores the listener, so setting one here has no effect.
     */
    @Override
    public final void setListener(ExtendedWaveListener listener) {

    }
}
