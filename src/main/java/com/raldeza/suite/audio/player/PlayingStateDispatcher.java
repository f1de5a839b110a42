package com.raldeza.suite.audio.player;

import com.app.common.stream.a_2;

/**
 * Singleton that reports state 3 to a listener; pause() and stop() use codes 2 and 1.
 */
public final class PlayingStateDispatcher implements a_2<StateListener> {
    private static final PlayingStateDispatcher INSTANCE = new PlayingStateDispatcher();

    private PlayingStateDispatcher() { }

    public static a_2<StateListener> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(StateListener stateListener) {
        stateListener.onStateChanged(3);
    }
}
