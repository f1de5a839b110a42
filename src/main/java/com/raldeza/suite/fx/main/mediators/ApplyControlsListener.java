/*
 * Turns seek gestures from the apply view into player calls. Playback is suspended while tracking,
 * each progress value is read as a percentage of the wave model's selection and becomes a player
 * position, and playback resumes when tracking stops.
 */
package com.raldeza.suite.fx.main.mediators;

import com.raldeza.suite.fx.main.views.FxApplyListener;

final class ApplyControlsListener implements FxApplyListener {
    final FxApplyMediator mediator;

    ApplyControlsListener(FxApplyMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void onTrackingStart() {
        mediator.audioPlayer.suspend();
    }

    @Override
    public final void onProgress(int progress) {
        // For example, with a selection from 1000 to 5000 and progress 25, the result is
        // round(0.25 × 4000) + 1000 = 2000. Progress 0 maps to the selection start and 100 maps to
        // its end.
        int position = Math.round((progress / 100f) *
                (mediator.waveModel.getSelectionEnd() - mediator.waveModel.getSelectionStart()))
                + mediator.waveModel.getSelectionStart();
        mediator.audioPlayer.setPosition(position);
    }

    @Override
    public final void onTrackingStop() {
        mediator.audioPlayer.resume();
    }
}
