/*
 * Shared do-nothing Observer. The private constructor and static get give every caller the same
 * single instance, and its update ignores both arguments.
 */
package com.raldeza.suite;

import java.util.Observable;
import java.util.Observer;

final class NoOpObserver implements Observer {

    private static final NoOpObserver
            INSTANCE = new NoOpObserver();

    private NoOpObserver() {
    }

    static Observer get() {
        return INSTANCE;
    }

    @Override
    public final void update(Observable o, Object arg) {
        // does nothing
    }
}
