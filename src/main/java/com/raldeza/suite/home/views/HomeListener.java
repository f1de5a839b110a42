/*
 * Seek callbacks from the home view: start, each position, then stop.
 */
package com.raldeza.suite.home.views;

public interface HomeListener {
    HomeListener EMPTY = new NoOpHomeListener();

    void onSeekStart();

    void onSeek(float normalized);

    void onSeekStop();
}
