/*
 * Defers a call to scrollToSample, fixing the sample index when the runnable is created, so the
 * call can be posted and run later.
 */
package com.raldeza.suite.wave.views;

final class ViewPositionRunnable implements Runnable {
    private final WaveDisplayView view;
    private final int position;

    private ViewPositionRunnable(WaveDisplayView view, int position) {
        this.view = view;
        this.position = position;
    }

    public static Runnable create(WaveDisplayView view, int position) {
        return new ViewPositionRunnable(view, position);
    }

    @Override
    public final void run() {
        view.scrollToSample(position);
    }
}
