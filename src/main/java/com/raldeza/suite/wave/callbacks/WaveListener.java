/*
 * Gesture, error and zoom callbacks for a wave display, with NO_OP ignoring them all.
 */
package com.raldeza.suite.wave.callbacks;

public interface WaveListener {
    void onTap(int position);
    void onLongClick(int position);
    void onDoubleTap(int position);
    void onError(Exception error);
    void onScale();
    void setZoom(float zoom);

    final WaveListener NO_OP = new NoOpWaveListener();
}
