/*
 * On any AudioModel update, clears the selection of its one WaveModel (unless locked) and resets
 * zoom to 1, both with notifications, and then sets position to 0.
 */
package com.raldeza.suite.wave.models;

import java.util.Observable;
import java.util.Observer;

final class WaveModelObserver implements Observer {
    private final WaveModel model;

    private WaveModelObserver(WaveModel model) {
        this.model = model;
    }

    public static Observer create(WaveModel model) {
        return new WaveModelObserver(model);
    }

    @Override
    public final void update(Observable observable, Object data) {
        this.model.resetSelection();
        this.model.setZoom(1);
        // reset without notifying observers
        this.model.position = 0;
    }
}
