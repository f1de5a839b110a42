/*
 * Turns taps, double taps and long presses into sample indices through xToSample and reports them
 * to view.listener.
 */
package com.raldeza.suite.wave.views;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WaveGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WaveDisplayView view;

    WaveGestureListener(WaveDisplayView view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Both tap handlers truncate x to an int before converting it; the long press passes the
        // float.
        final int x = (int) e.getX();
        view.listener.onDoubleTap(view.xToSample(x));
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so GestureDetector keeps delivering its later events.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        view.listener.onLongClick(view.xToSample(e.getX()));
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        final int x = (int) e.getX();
        view.listener.onTap(view.xToSample(x));
        return true;
    }
}
