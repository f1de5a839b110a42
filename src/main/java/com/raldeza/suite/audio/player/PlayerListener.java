/*
 * Error and completion callbacks a Playback sends; AudioPlayer implements them, and NO_OP ignores
 * both.
 */
package com.raldeza.suite.audio.player;

interface PlayerListener {
    PlayerListener NO_OP = new NoOpPlayerListener();
    void onError(Exception e);
    void onComplete();
}
