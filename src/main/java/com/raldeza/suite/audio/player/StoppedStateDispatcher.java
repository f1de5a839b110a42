package com.raldeza.suite.audio.player;

import com.app.common.stream.a_2;

/**
 * Singleton used by AudioPlayer.stop(), and so also on reinitialize and completion; it reports
 * state 1.
 */
final class StoppedStateDispatcher implements a_2<StateListener> {
    private static final StoppedStateDispatcher INSTANCE = new StoppedStateDispatcher();

    private StoppedStateDispatcher() { }

    public static a_2<StateListener> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void a(StateListener stateListener) {
        stateListener.onStateChanged(1);
    }
}
