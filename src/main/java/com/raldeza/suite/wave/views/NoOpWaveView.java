/*
 * Implements WaveView with empty bodies. Zoom, selection, menu, time, cursor, gesture tip,
 * position and audio length calls are dropped, and nothing is stored.
 */
package com.raldeza.suite.wave.views;

import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;

/**
 * Every call does nothing: getWaveWidth returns 0, and post returns false without running the
 * action.
 */
final class NoOpWaveView implements WaveView {
    @Override
    public final void hideSelection() {

    }

    @Override
    public final void setZoom(float zoom) {

    }

    @Override
    public final void zoomAt(float zoom, int sample) {

    }

    @Override
    public final void setAudioLength(int length) {

    }

    @Override
    public final void showSelection(int start, int end) {

    }

    @Override
    public final int getWaveWidth() {
        // Nothing is stored, so the result is 0 whatever length or zoom was set before.
        return 0;
    }

    @Override
    public final boolean post(Runnable action) {
        // The action is not kept, so it will not run later either.
        return false;
    }

    @Override
    public final void showMenu() {

    }

    @Override
    public final void setCurrentTime(float time) {

    }

    @Override
    public final void setCursorPosition(int sample) {

    }

    @Override
    public final void zoomToRange(int start, int end) {

    }

    @Override
    public final void hideMenu() {

    }

    @Override
    public final void setTotalTime(float time) {

    }

    @Override
    public final void showGestureTip(int tip) {

    }

    @Override
    public final void hideGestureTip() {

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
