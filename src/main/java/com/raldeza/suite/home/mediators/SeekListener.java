/*
 * Turns a seek gesture into player calls: start suspends playback and starts an analytics timing,
 * each move sets the sample position, and stop resumes playback and ends the timing.
 */
package com.raldeza.suite.home.mediators;

import com.raldeza.suite.home.views.HomeListener;

final class SeekListener implements HomeListener {
    final HomeMediator mediator;

    SeekListener(final HomeMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onSeekStart() {
        mediator.audioPlayer.suspend();
        mediator.seekEvent = mediator.analytics.startTiming("Common", "Seek");
    }

    @Override
    public final void onSeek(final float normalized) {
        // For example, 0.5 on a 44100-sample source rounds to sample 22050.
        int samplePosition = Math.round(mediator.audioModel.currentSource.length * normalized);
        mediator.audioPlayer.setPosition(samplePosition);
    }

    @Override
    public final void onSeekStop() {
        mediator.audioPlayer.resume();
        if (mediator.seekEvent != null) mediator.seekEvent.stop();
    }
}
