/*
 * Observer on the audio model that rebuilds the player's playback on any notification, whatever
 * its argument, resetting the position to zero.
 */
package com.raldeza.suite.audio.player;

import java.util.Observable;
import java.util.Observer;

final class PlayerObserver implements Observer {
    private final AudioPlayer player;

    private PlayerObserver(AudioPlayer player) {
        this.player = player;
    }

    public static Observer create(AudioPlayer player) {
        return new PlayerObserver(player);
    }

    @Override
    public final void update(Observable observable, Object o) {
        player.reinitialize();
    }
}
