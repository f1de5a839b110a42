/*
 * Turns audio-focus changes from the platform into pauses of the player, which it reaches through
 * the owning AudioFocusHandler.
 */
package com.raldeza.suite.audio.player;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Back-reference used only to reach the handler's player.
     */
    final AudioFocusHandler focusHandler;

    AudioFocusListener(AudioFocusHandler focusHandler) {
        this.focusHandler = focusHandler;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Permanent, transient and can-duck losses all pause. Focus gains are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                focusHandler.player.pause();
                break;
        }
    }
}
