/*
 * Zooms the view during a pinch, pivoting on the focus point captured when the gesture began.
 */
package com.raldeza.suite.wave.views;

import android.view.ScaleGestureDetector;

final class WaveScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final WaveDisplayView view;
    float focusX = 0;

    WaveScaleListener(WaveDisplayView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // New zoom is the current zoom times the step factor, for example 2.0 times 1.1 gives 2.2.
        view.zoomAroundX(view.zoom * detector.getScaleFactor(), focusX);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        // The focus is kept fixed, so the pivot does not follow the fingers.
        focusX = detector.getFocusX();
        view.listener.onScale();
        return true;
    }
}
