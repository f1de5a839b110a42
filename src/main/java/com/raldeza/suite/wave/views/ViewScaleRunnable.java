package com.raldeza.suite.wave.views;

/**
 * Defers scrollSampleToX; position and scale are fixed when created, not read when run.
 */
final class ViewScaleRunnable implements Runnable {
    private final WaveDisplayView view;
    private final int position;
    private final float scale;

    private ViewScaleRunnable(WaveDisplayView view, int position, float scale) {
        this.view = view;
        this.position = position;
        this.scale = scale;
    }

    public static Runnable create(WaveDisplayView view, int position, float scale) {
        return new ViewScaleRunnable(view, position, scale);
    }

    @Override
    public final void run() {
        view.scrollSampleToX(position, scale);

    }
}
