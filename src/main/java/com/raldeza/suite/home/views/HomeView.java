/*
 * The home view contract: it accepts a HomeListener and shows playback progress as a normalized
 * fraction.
 */
package com.raldeza.suite.home.views;

import com.raldeza.suite.callbacks.ListenerSetter;

public interface HomeView extends ListenerSetter<HomeListener> {
    // NULL OBJECT IMPLEMENTATION
    HomeView EMPTY = new NoOpHomeView();

    void setPlayProgress(float normalized);
}
