package com.raldeza.suite.audio.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered with the handler's filter for ACTION_AUDIO_BECOMING_NOISY, so it pauses the player
 * before audio switches to the speaker, e.g. when headphones are unplugged.
 */
final class BecomingNoisyReceiver extends BroadcastReceiver {
    final AudioFocusHandler focusHandler;

    BecomingNoisyReceiver(AudioFocusHandler focusHandler) {
        this.focusHandler = focusHandler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        focusHandler.player.pause();
    }
}
