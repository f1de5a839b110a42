package com.raldeza.suite.audio;

import java.util.Observable;
import java.util.Observer;

/**
 * Clears the divider's cached samples whenever the observed audio model changes.
 */
final class SampleDividerObserver implements Observer {

    /**
     * Held strongly, so the divider stays reachable while the model keeps this observer.
     */
    private final SampleDivider divider;

    private SampleDividerObserver(SampleDivider divider) {
        this.divider = divider;
    }

    public static Observer create(SampleDivider divider) {
        return new SampleDividerObserver(divider);
    }

    @Override
    public final void update(Observable o, Object arg) {
        // Clears on every notification, whatever the observable or the argument.
        divider.samples.clear();
    }
}
