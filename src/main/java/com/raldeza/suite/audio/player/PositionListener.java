/*
 * Receives the value of AudioPlayer.getPosition on seeks, pauses, reloads and progress ticks.
 */
package com.raldeza.suite.audio.player;

public interface PositionListener {
    void onPositionChanged(int pos);
}
