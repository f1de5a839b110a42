/*
 * Stateless singleton consumer that sends state code 2 to a StateListener; AudioPlayer.pause
 * applies it to every state listener.
 */
package com.raldeza.suite.audio.player;

import com.app.common.stream.Consumer;

final class PausedStateDispatcher implements Consumer<StateListener> {
    private static final PausedStateDispatcher INSTANCE = new PausedStateDispatcher();

    private PausedStateDispatcher() { }

    public static Consumer<StateListener> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(StateListener stateListener) {
        stateListener.onStateChanged(2);
    }
}
