/*
 * Holds the audio-focus and becoming-noisy handling for one AudioPlayer. It keeps the system
 * AudioManager, a focus listener that pauses the player when focus is lost, a receiver built
 * around this handler, and the filter for the noisy-audio broadcast. AudioPlayer calls unregister
 * on every pause and stop, and that call gives up focus and removes the receiver.
 */
package com.raldeza.suite.audio.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class AudioFocusHandler {
    public final Context context;
    final AudioPlayer player;
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioFocusListener(this);
    public final BroadcastReceiver becomingNoisyReceiver = new BecomingNoisyReceiver(this);
    public final IntentFilter intentFilter;
    /**
     * Guards unregister so focus is abandoned and the receiver removed only while this flag is
     * set, because unregistering a receiver that is not registered makes the platform throw.
     */
    public boolean registered = false;

    public AudioFocusHandler(Context context, AudioPlayer player) {
        this(context, player, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    private AudioFocusHandler(Context context, AudioPlayer player, IntentFilter intentFilter) {
        this.context = context;
        this.player = player;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.intentFilter = intentFilter;
    }

    final void unregister() {
        if (registered) {
            audioManager.abandonAudioFocus(focusChangeListener);
            context.unregisterReceiver(becomingNoisyReceiver);
            registered = false;
        }
    }
}
