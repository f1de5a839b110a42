/*
 * Empty WaveListener behind WaveListener.NO_OP: every tap, gesture and zoom callback does nothing,
 * and reported errors are dropped too.
 */
package com.raldeza.suite.wave.callbacks;

final class NoOpWaveListener implements WaveListener {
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
    public final void onError(Exception error) {
    }

    @Override
    public final void onLongClick(int position) {
    }

    @Override
    public final void onDoubleTap(int position) {
    }
}
