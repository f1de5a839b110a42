/*
 * Receives integer state codes: 1 from stop, 2 from pause, and 3 from PlayingStateDispatcher.
 */
package com.raldeza.suite.audio.player;

public interface StateListener {
    void onStateChanged(int state);
}
