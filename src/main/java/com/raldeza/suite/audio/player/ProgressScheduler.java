/*
 * Only calls scheduleProgressUpdate, which puts the next tick 30 ms later, so consecutive ticks
 * land about 60 ms apart.
 */
package com.raldeza.suite.audio.player;

final class ProgressScheduler implements Runnable {
    private final AudioPlayer player;

    private ProgressScheduler(AudioPlayer player) {
        this.player = player;
    }

    public static Runnable create(AudioPlayer player) {
        return new ProgressScheduler(player);
    }

    @Override
    public final void run() {
        player.scheduleProgressUpdate();
    }
}
