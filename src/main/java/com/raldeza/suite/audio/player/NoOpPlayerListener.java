/*
 * Ignores every error and completion; PlayerListener.NO_OP is an instance of this.
 */
package com.raldeza.suite.audio.player;

final class NoOpPlayerListener implements PlayerListener {
    @Override
    public final void onError(Exception e) { }

    @Override
    public final void onComplete() { }
}
