package com.raldeza.suite.audio.player;

/**
 * Playback used while no audio is loaded: position 0, never playing, every control ignored.
 */
final class NoOpPlayback implements Playback {
    @Override
    public final int getPosition() {
        return 0;
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final void setPosition(int position) { }

    @Override
    public final void setListener(PlayerListener playerListener) { }

    @Override
    public final void play() { }

    @Override
    public final void pause() { }

    @Override
    public final void stop() { }

    @Override
    public final void release() { }
}
