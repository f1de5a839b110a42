/*
 * Connects the apply view to the audio player within the wave model's current selection. register
 * attaches ApplyControlsListener so the view's gestures move the player, and adds a position
 * listener that stops and rewinds playback past the selection end and sends percentage progress
 * back to the view. clear removes both links and returns the view to FxApplyView.NONE.
 */
package com.raldeza.suite.fx.main.mediators;

import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.audio.player.PositionListener;
import com.raldeza.suite.base.mediator.BaseFragmentMediator;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.fx.main.views.FxApplyListener;
import com.raldeza.suite.fx.main.views.FxApplyView;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.wave.models.WaveModel;

import javax.inject.Inject;

public class FxApplyMediator extends BaseFragmentMediator
        implements ListenerRegistry<FxApplyView> {
    @Inject AudioPlayer audioPlayer;
    @Inject WaveModel waveModel;

    /**
     * Starts as NONE so the position listener has a target even before register.
     */
    private FxApplyView view = FxApplyView.NONE;
    private final FxApplyListener controls = new ApplyControlsListener(this);
    private final PositionListener positionListener = (currentPosition) -> {
        // Stop playing when exceeding selection.
        if (currentPosition > waveModel.getSelectionEnd()) {
            audioPlayer.stop();
            audioPlayer.setPosition(waveModel.getSelectionStart());
        }

        // This is the inverse of ApplyControlsListener. With a selection from 1000 to 5000 and a
        // position of 2000, it gives round(100 × 1000 / 4000) = 25.
        int progress = Math.round(
                100f * (currentPosition - waveModel.getSelectionStart()) / (float)
                        (waveModel.getSelectionEnd() - waveModel.getSelectionStart()));
        view.setProgress(progress);
    };

    public FxApplyMediator() {
        // Injection runs in the constructor, so every @Inject field is set before register or clear
        // can be called.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    public final void clear() {
        // The position listener is removed first, so it cannot push progress to the view after it
        // has been detached.
        audioPlayer.removePositionListener(positionListener);
        view.setListener(null);
        view = FxApplyView.NONE;
        super.clear();
    }

    @Override
    public final void register(FxApplyView view) {
        // The view is handed to the base class's tracking before this mediator stores and wires
        // it.
        super.startTracking(view);
        this.view = view;

        view.setListener(controls);
        // The position listener is added before the rewind below, so it also sees the position
        // change to the selection start.
        audioPlayer.addPositionListener(positionListener);
        // Registering always rewinds playback to the selection start.
        audioPlayer.setPosition(waveModel.getSelectionStart());
    }
}
