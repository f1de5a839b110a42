/*
 * Stateless singleton consumer that sends state code 1 to a StateListener; AudioPlayer.stop
 * applies it to every state listener before resetting the position.
 */
package com.raldeza.suite.audio.player;

import com.app.common.stream.Consumer;

final class StoppedStateDispatcher implements Consumer<StateListener> {
    private static final StoppedStateDispatcher INSTANCE = new StoppedStateDispatcher();

    private StoppedStateDispatcher() { }

    public static Consumer<StateListener> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(StateListener stateListener) {
        stateListener.onStateChanged(1);
    }
}
