/*
 * One progress tick: notifies the position listeners, then, if playback is still playing, queues a
 * ProgressScheduler 30 ms later, which queues the next tick. The first tick after playback stops
 * ends the chain.
 */
package com.raldeza.suite.audio.player;

final class ProgressNotifier implements Runnable {
    private final AudioPlayer player;

    private ProgressNotifier(AudioPlayer player) {
        this.player = player;
    }

    public static Runnable create(AudioPlayer player) {
        return new ProgressNotifier(player);
    }

    @Override
    public final void run() {
        player.notifyPositionListeners();

        if (player.playback.isPlaying()) {
            player.handler.postDelayed(ProgressScheduler.create(player), AudioPlayer.TIMER_INTERVAL);
        }
    }
}
