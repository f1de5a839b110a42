package com.raldeza.suite.audio.player;

import com.app.common.stream.a_2;

/**
 * Singleton used by AudioPlayer.pause(); it reports state 2 to each listener.
 */
final class PausedStateDispatcher implements a_2<StateListener> {
    private static final PausedStateDispatcher INSTANCE = new PausedStateDispatcher();

    private PausedStateDispatcher() { }

    public static a_2<StateListener> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(StateListener stateListener) {
        stateListener.onStateChanged(2);
    }
}
