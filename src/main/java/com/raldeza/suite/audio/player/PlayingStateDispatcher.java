/*
 * Stateless singleton consumer that sends state code 3 to each StateListener it is applied to;
 * unlike the dispatchers for code 1 and code 2, this class is public.
 */
package com.raldeza.suite.audio.player;

import com.app.common.stream.Consumer;

public final class PlayingStateDispatcher implements Consumer<StateListener> {
    private static final PlayingStateDispatcher INSTANCE = new PlayingStateDispatcher();

    private PlayingStateDispatcher() { }

    public static Consumer<StateListener> getInstance() {
        return INSTANCE;
    }

    @Override
    public final void accept(StateListener stateListener) {
        stateListener.onStateChanged(3);
    }
}
