/*
 * Engine interface AudioPlayer controls; NO_OP is held until a usable source exists, and PCMPlayer
 * implements it for real audio.
 */
package com.raldeza.suite.audio.player;

public interface Playback {
    Playback NO_OP = new NoOpPlayback();
    // query
    int getPosition();
    boolean isPlaying();
    // control
    void setPosition(int position);
    void setListener(PlayerListener playerListener);
    void play();
    void pause();
    void stop();
    void release();
}
